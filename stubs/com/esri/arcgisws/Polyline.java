// Stand-in for the GIS server's SOAP client: base type of polylines.
package com.esri.arcgisws;

/** SOAP value type: base type of polylines. */
public abstract class Polyline extends Geometry implements java.io.Serializable
{

  public Polyline()
  {
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Polyline.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "Polyline"));
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
