// Stand-in for the GIS server's SOAP client: base type of all geometries.
package com.esri.arcgisws;

/** SOAP value type: base type of all geometries. */
public abstract class Geometry implements java.io.Serializable
{

  public Geometry()
  {
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Geometry.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "Geometry"));
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
