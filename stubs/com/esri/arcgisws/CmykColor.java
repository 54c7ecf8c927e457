// Stand-in for the GIS server's SOAP client: CMYK color.
package com.esri.arcgisws;

/** SOAP value type: CMYK color. */
public class CmykColor extends Color implements java.io.Serializable
{
  private short cyan;
  private short magenta;
  private short yellow;
  private short black;

  public CmykColor()
  {
  }

  public short getCyan()
  {
    return cyan;
  }

  public void setCyan(short cyan)
  {
    this.cyan = cyan;
  }

  public short getMagenta()
  {
    return magenta;
  }

  public void setMagenta(short magenta)
  {
    this.magenta = magenta;
  }

  public short getYellow()
  {
    return yellow;
  }

  public void setYellow(short yellow)
  {
    this.yellow = yellow;
  }

  public short getBlack()
  {
    return black;
  }

  public void setBlack(short black)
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
      e.setXmlType(Types.xmlType(short.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("magenta");
      e.setXmlName(new javax.xml.namespace.QName("", "Magenta"));
      e.setXmlType(Types.xmlType(short.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("yellow");
      e.setXmlName(new javax.xml.namespace.QName("", "Yellow"));
      e.setXmlType(Types.xmlType(short.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("black");
      e.setXmlName(new javax.xml.namespace.QName("", "Black"));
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
