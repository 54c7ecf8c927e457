// Stand-in for the GIS server's SOAP client: base type of network locations.
package com.esri.arcgisws;

/** SOAP value type: base type of network locations. */
public abstract class NALocations implements java.io.Serializable
{

  public NALocations()
  {
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(NALocations.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "NALocations"));
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
