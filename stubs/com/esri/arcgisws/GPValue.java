// Stand-in for the GIS server's SOAP client: base type of geoprocessing values.
package com.esri.arcgisws;

/** SOAP value type: base type of geoprocessing values. */
public abstract class GPValue implements java.io.Serializable
{

  public GPValue()
  {
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(GPValue.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "GPValue"));
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
