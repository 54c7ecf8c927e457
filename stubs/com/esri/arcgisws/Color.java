// Stand-in for the GIS server's SOAP client: base type of colors.
package com.esri.arcgisws;

/** SOAP value type: base type of colors. */
public abstract class Color implements java.io.Serializable
{
  private org.apache.axis.types.UnsignedByte alphaValue;

  public Color()
  {
  }

  public org.apache.axis.types.UnsignedByte getAlphaValue()
  {
    return alphaValue;
  }

  public void setAlphaValue(org.apache.axis.types.UnsignedByte alphaValue)
  {
    this.alphaValue = alphaValue;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Color.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "Color"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("alphaValue");
      e.setXmlName(new javax.xml.namespace.QName("", "AlphaValue"));
      e.setXmlType(Types.xmlType(org.apache.axis.types.UnsignedByte.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
