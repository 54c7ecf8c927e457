// Stand-in for the GIS server's SOAP client: HSV color.
package com.esri.arcgisws;

/** SOAP value type: HSV color. */
public class HsvColor extends Color implements java.io.Serializable
{
  private short hue;
  private org.apache.axis.types.UnsignedByte saturation;
  private org.apache.axis.types.UnsignedByte value;

  public HsvColor()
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

  public org.apache.axis.types.UnsignedByte getSaturation()
  {
    return saturation;
  }

  public void setSaturation(org.apache.axis.types.UnsignedByte saturation)
  {
    this.saturation = saturation;
  }

  public org.apache.axis.types.UnsignedByte getValue()
  {
    return value;
  }

  public void setValue(org.apache.axis.types.UnsignedByte value)
  {
    this.value = value;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(HsvColor.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "HsvColor"));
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
      e.setFieldName("saturation");
      e.setXmlName(new javax.xml.namespace.QName("", "Saturation"));
      e.setXmlType(Types.xmlType(org.apache.axis.types.UnsignedByte.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("value");
      e.setXmlName(new javax.xml.namespace.QName("", "Value"));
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
