// Stand-in for the GIS server's SOAP client: simple fill symbol.
package com.esri.arcgisws;

/** SOAP value type: simple fill symbol. */
public class SimpleFillSymbol extends Symbol implements java.io.Serializable
{
  private Color color;
  private SimpleLineSymbol outline;

  public SimpleFillSymbol()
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

  public SimpleLineSymbol getOutline()
  {
    return outline;
  }

  public void setOutline(SimpleLineSymbol outline)
  {
    this.outline = outline;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(SimpleFillSymbol.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "SimpleFillSymbol"));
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
      e.setFieldName("outline");
      e.setXmlName(new javax.xml.namespace.QName("", "Outline"));
      e.setXmlType(Types.xmlType(SimpleLineSymbol.class));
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
