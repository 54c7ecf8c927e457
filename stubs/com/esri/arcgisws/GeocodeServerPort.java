// Stand-in for the GIS server's generated SOAP client: the GeocodeServer port.
package com.esri.arcgisws;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** Operations of a geocode service. */
public interface GeocodeServerPort extends Remote
{
  PropertySet getLocatorProperties() throws RemoteException;

  Fields getResultFields(PropertySet propMods) throws RemoteException;
}
