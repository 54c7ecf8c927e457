// Stand-in for the GIS server's generated SOAP client: the Axis 1.4 client stub of the NAServer port.
package com.esri.arcgisws;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

/** Calls the operations of a network analysis service over SOAP. */
public class NAServerBindingStub extends ServiceBindingStub implements NAServerPort
{
  public NAServerBindingStub() throws AxisFault
  {
    this(null, null);
  }

  public NAServerBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws AxisFault
  {
    super(endpointURL, service);
  }

  public String[] getNALayerNames(EsriNAServerLayerType naLayerType) throws RemoteException
  {
    return (String[])invoke("GetNALayerNames", new String[] {"NALayerType"}, new Object[] {naLayerType},
      String[].class);
  }

  public NAServerSolverParams getSolverParameters(String naLayerName) throws RemoteException
  {
    return (NAServerSolverParams)invoke("GetSolverParameters", new String[] {"NALayerName"},
      new Object[] {naLayerName}, NAServerSolverParams.class);
  }

  public NAServerSolverResults solve(NAServerSolverParams solverParams) throws RemoteException
  {
    return (NAServerSolverResults)invoke("Solve", new String[] {"SolverParams"}, new Object[] {solverParams},
      NAServerSolverResults.class);
  }
}
