// Stand-in for the GIS server's generated SOAP client: the GPServer port.
package com.esri.arcgisws;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** Operations of a geoprocessing service. */
public interface GPServerPort extends Remote
{
  String getResultMapServerName() throws RemoteException;

  GPToolInfo getToolInfo(String toolName) throws RemoteException;

  GPResult execute(String toolName, GPValue[] values, GPResultOptions options) throws RemoteException;

  String submitJob(String toolName, GPValue[] values) throws RemoteException;

  EsriJobStatus getJobStatus(String jobID) throws RemoteException;

  GPResult getJobResult(String jobID, String[] outputParameters, GPResultOptions options) throws RemoteException;

  JobMessage[] getJobMessages(String jobID) throws RemoteException;
}
