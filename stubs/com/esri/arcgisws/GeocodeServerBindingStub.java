// Stand-in for the GIS server's generated SOAP client: the Axis 1.4 client stub of the GeocodeServer port.
package com.esri.arcgisws;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

/** Calls the operations of a geocode service over SOAP. */
public class GeocodeServerBindingStub extends ServiceBindingStub implements GeocodeServerPort
{
  public GeocodeServerBindingStub() throws AxisFault
  {
    this(null, null);
  }

  public GeocodeServerBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws AxisFault
  {
    super(endpointURL, service);
  }

  public PropertySet getLocatorProperties() throws RemoteException
  {
    return (PropertySet)invoke("GetLocatorProperties", new String[0], new Object[0], PropertySet.class);
  }

  public Fields getResultFields(PropertySet propMods) throws RemoteException
  {
    return (Fields)invoke("GetResultFields", new String[] {"PropMods"}, new Object[] {propMods}, Fields.class);
  }
}
