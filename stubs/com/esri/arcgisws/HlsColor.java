// Stand-in for the GIS server's SOAP client: HLS color.
package com.esri.arcgisws;

/** SOAP value type: HLS color. */
public class HlsColor extends Color implements java.io.Serializable
{
  private short hue;
  private org.apache.axis.types.UnsignedByte lightness;
  private org.apache.axis.types.UnsignedByte saturation;

  public HlsColor()
  {
  }

  public short getHue()
  {
    return hue;
  }

  public void setHue(short hue)
  {
    this.hue = hue;
  }

  public org.apache.axis.types.UnsignedByte getLightness()
  {
    return lightness;
  }

  public void setLightness(org.apache.axis.types.UnsignedByte lightness)
  {
    this.lightness = lightness;
  }

  public org.apache.axis.types.UnsignedByte getSaturation()
  {
    return saturation;
  }

  public void setSaturation(org.apache.axis.types.UnsignedByte saturation)
  {
    this.saturation = saturation;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(HlsColor.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "HlsColor"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("hue");
      e.setXmlName(new javax.xml.namespace.QName("", "Hue"));
      e.setXmlType(Types.xmlType(short.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("lightness");
      e.setXmlName(new javax.xml.namespace.QName("", "Lightness"));
      e.setXmlType(Types.xmlType(org.apache.axis.types.UnsignedByte.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("saturation");
      e.setXmlName(new javax.xml.namespace.QName("", "Saturation"));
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
