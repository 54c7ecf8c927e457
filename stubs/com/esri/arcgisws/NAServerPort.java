// Stand-in for the GIS server's generated SOAP client: the NAServer port.
package com.esri.arcgisws;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** Operations of a network analysis service. */
public interface NAServerPort extends Remote
{
  String[] getNALayerNames(EsriNAServerLayerType naLayerType) throws RemoteException;

  NAServerSolverParams getSolverParameters(String naLayerName) throws RemoteException;

  NAServerSolverResults solve(NAServerSolverParams solverParams) throws RemoteException;
}
