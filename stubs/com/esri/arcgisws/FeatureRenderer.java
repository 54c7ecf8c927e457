// Stand-in for the GIS server's SOAP client: base type of feature renderers.
package com.esri.arcgisws;

/** SOAP value type: base type of feature renderers. */
public abstract class FeatureRenderer implements java.io.Serializable
{

  public FeatureRenderer()
  {
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(FeatureRenderer.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "FeatureRenderer"));
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
