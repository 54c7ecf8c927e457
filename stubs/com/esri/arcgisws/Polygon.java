// Stand-in for the GIS server's SOAP client: base type of polygons.
package com.esri.arcgisws;

/** SOAP value type: base type of polygons. */
public abstract class Polygon extends Geometry implements java.io.Serializable
{

  public Polygon()
  {
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Polygon.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "Polygon"));
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
