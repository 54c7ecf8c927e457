// Stand-in for the GIS server's SOAP client: base type of points.
package com.esri.arcgisws;

/** SOAP value type: base type of points. */
public abstract class Point extends Geometry implements java.io.Serializable
{

  public Point()
  {
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Point.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "Point"));
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
