// Stand-in for the GIS server's SOAP client: RGB color.
package com.esri.arcgisws;

/** SOAP value type: RGB color. */
public class RgbColor extends Color implements java.io.Serializable
{
  private short red;
  private short green;
  private short blue;

  public RgbColor()
  {
  }

  public short getRed()
  {
    return red;
  }

  public void setRed(short red)
  {
    this.red = red;
  }

  public short getGreen()
  {
    return green;
  }

  public void setGreen(short green)
  {
    this.green = green;
  }

  public short getBlue()
  {
    return blue;
  }

  public void setBlue(short blue)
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
      e.setXmlType(Types.xmlType(short.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("green");
      e.setXmlName(new javax.xml.namespace.QName("", "Green"));
      e.setXmlType(Types.xmlType(short.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("blue");
      e.setXmlName(new javax.xml.namespace.QName("", "Blue"));
      e.setXmlType(Types.xmlType(short.class));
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
