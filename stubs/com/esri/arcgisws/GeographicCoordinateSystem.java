// Stand-in for the GIS server's SOAP client: geographic coordinate system.
package com.esri.arcgisws;

/** SOAP value type: geographic coordinate system. */
public class GeographicCoordinateSystem extends SpatialReference implements java.io.Serializable
{

  public GeographicCoordinateSystem()
  {
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(GeographicCoordinateSystem.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "GeographicCoordinateSystem"));
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
