// Stand-in for the GIS server's SOAP client: base type of layer drawing descriptions.
package com.esri.arcgisws;

/** SOAP value type: base type of layer drawing descriptions. */
public abstract class LayerDrawingDescription implements java.io.Serializable
{

  public LayerDrawingDescription()
  {
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(LayerDrawingDescription.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "LayerDrawingDescription"));
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
