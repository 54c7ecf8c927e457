// Stand-in for the GIS server's SOAP client: simple line symbol.
package com.esri.arcgisws;

/** SOAP value type: simple line symbol. */
public class SimpleLineSymbol extends Symbol implements java.io.Serializable
{
  private Color color;
  private EsriSimpleLineStyle style;
  private double width;

  public SimpleLineSymbol()
  {
  }

  public Color getColor()
  {
    return color;
  }

  public void setColor(Color color)
  {
    this.color = color;
  }

  public EsriSimpleLineStyle getStyle()
  {
    return style;
  }

  public void setStyle(EsriSimpleLineStyle style)
  {
    this.style = style;
  }

  public double getWidth()
  {
    return width;
  }

  public void setWidth(double width)
  {
    this.width = width;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(SimpleLineSymbol.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "SimpleLineSymbol"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("color");
      e.setXmlName(new javax.xml.namespace.QName("", "Color"));
      e.setXmlType(Types.xmlType(Color.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("style");
      e.setXmlName(new javax.xml.namespace.QName("", "Style"));
      e.setXmlType(Types.xmlType(EsriSimpleLineStyle.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("width");
      e.setXmlName(new javax.xml.namespace.QName("", "Width"));
      e.setXmlType(Types.xmlType(double.class));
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
