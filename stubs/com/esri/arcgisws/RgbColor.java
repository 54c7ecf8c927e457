// Stand-in for the GIS server's SOAP client: RGB color.
package com.esri.arcgisws;

/** SOAP value type: RGB color. */
public class RgbColor extends Color implements java.io.Serializable
{
  private org.apache.axis.types.UnsignedByte red;
  private org.apache.axis.types.UnsignedByte green;
  private org.apache.axis.types.UnsignedByte blue;

  public RgbColor()
  {
  }

  public org.apache.axis.types.UnsignedByte getRed()
  {
    return red;
  }

  public void setRed(org.apache.axis.types.UnsignedByte red)
  {
    this.red = red;
  }

  public org.apache.axis.types.UnsignedByte getGreen()
  {
    return green;
  }

  public void setGreen(org.apache.axis.types.UnsignedByte green)
  {
    this.green = green;
  }

  public org.apache.axis.types.UnsignedByte getBlue()
  {
    return blue;
  }

  public void setBlue(org.apache.axis.types.UnsignedByte blue)
  {
    this.blue = blue;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(RgbColor.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "RgbColor"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("red");
      e.setXmlName(new javax.xml.namespace.QName("", "Red"));
      e.setXmlType(Types.xmlType(org.apache.axis.types.UnsignedByte.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("green");
      e.setXmlName(new javax.xml.namespace.QName("", "Green"));
      e.setXmlType(Types.xmlType(org.apache.axis.types.UnsignedByte.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("blue");
      e.setXmlName(new javax.xml.namespace.QName("", "Blue"));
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
