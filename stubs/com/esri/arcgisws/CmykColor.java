// Stand-in for the GIS server's SOAP client: CMYK color.
package com.esri.arcgisws;

/** SOAP value type: CMYK color. */
public class CmykColor extends Color implements java.io.Serializable
{
  private org.apache.axis.types.UnsignedByte cyan;
  private org.apache.axis.types.UnsignedByte magenta;
  private org.apache.axis.types.UnsignedByte yellow;
  private org.apache.axis.types.UnsignedByte black;

  public CmykColor()
  {
  }

  public org.apache.axis.types.UnsignedByte getCyan()
  {
    return cyan;
  }

  public void setCyan(org.apache.axis.types.UnsignedByte cyan)
  {
    this.cyan = cyan;
  }

  public org.apache.axis.types.UnsignedByte getMagenta()
  {
    return magenta;
  }

  public void setMagenta(org.apache.axis.types.UnsignedByte magenta)
  {
    this.magenta = magenta;
  }

  public org.apache.axis.types.UnsignedByte getYellow()
  {
    return yellow;
  }

  public void setYellow(org.apache.axis.types.UnsignedByte yellow)
  {
    this.yellow = yellow;
  }

  public org.apache.axis.types.UnsignedByte getBlack()
  {
    return black;
  }

  public void setBlack(org.apache.axis.types.UnsignedByte black)
  {
    this.black = black;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(CmykColor.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "CmykColor"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("cyan");
      e.setXmlName(new javax.xml.namespace.QName("", "Cyan"));
      e.setXmlType(Types.xmlType(org.apache.axis.types.UnsignedByte.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("magenta");
      e.setXmlName(new javax.xml.namespace.QName("", "Magenta"));
      e.setXmlType(Types.xmlType(org.apache.axis.types.UnsignedByte.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("yellow");
      e.setXmlName(new javax.xml.namespace.QName("", "Yellow"));
      e.setXmlType(Types.xmlType(org.apache.axis.types.UnsignedByte.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("black");
      e.setXmlName(new javax.xml.namespace.QName("", "Black"));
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
