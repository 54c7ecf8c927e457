// Stand-in for the GIS server's generated SOAP client: the Axis 1.4 client stub of the GPServer port.
package com.esri.arcgisws;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

/** Calls the operations of a geoprocessing service over SOAP. */
public class GPServerBindingStub extends ServiceBindingStub implements GPServerPort
{
  public GPServerBindingStub() throws AxisFault
  {
    this(null, null);
  }

  public GPServerBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws AxisFault
  {
    super(endpointURL, service);
  }

  public String getResultMapServerName() throws RemoteException
  {
    return (String)invoke("GetResultMapServerName", new String[0], new Object[0], String.class);
  }

  public GPToolInfo getToolInfo(String toolName) throws RemoteException
  {
    return (GPToolInfo)invoke("GetToolInfo", new String[] {"ToolName"}, new Object[] {toolName}, GPToolInfo.class);
  }

  public GPResult execute(String toolName, GPValue[] values, GPResultOptions options) throws RemoteException
  {
    return (GPResult)invoke("Execute", new String[] {"ToolName", "Values", "Options"},
      new Object[] {toolName, values, options}, GPResult.class);
  }

  public String submitJob(String toolName, GPValue[] values) throws RemoteException
  {
    return (String)invoke("SubmitJob", new String[] {"ToolName", "Values"}, new Object[] {toolName, values},
      String.class);
  }

  public EsriJobStatus getJobStatus(String jobID) throws RemoteException
  {
    return (EsriJobStatus)invoke("GetJobStatus", new String[] {"JobID"}, new Object[] {jobID}, EsriJobStatus.class);
  }

  public GPResult getJobResult(String jobID, String[] outputParameters, GPResultOptions options)
    throws RemoteException
  {
    return (GPResult)invoke("GetJobResult", new String[] {"JobID", "OutputParameters", "Options"},
      new Object[] {jobID, outputParameters, options}, GPResult.class);
  }

  public JobMessage[] getJobMessages(String jobID) throws RemoteException
  {
    return (JobMessage[])invoke("GetJobMessages", new String[] {"JobID"}, new Object[] {jobID}, JobMessage[].class);
  }
}
