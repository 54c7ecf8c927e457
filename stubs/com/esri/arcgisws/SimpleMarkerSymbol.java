// Stand-in for the GIS server's SOAP client: simple marker symbol.
package com.esri.arcgisws;

/** SOAP value type: simple marker symbol. */
public class SimpleMarkerSymbol extends Symbol implements java.io.Serializable
{
  private double angle;
  private Color color;
  private Color outlineColor;
  private double outlineSize;
  private double size;
  private EsriSimpleMarkerStyle style;
  private double _XOffset;
  private double _YOffset;

  public SimpleMarkerSymbol()
  {
  }

  public double getAngle()
  {
    return angle;
  }

  public void setAngle(double angle)
  {
    this.angle = angle;
  }

  public Color getColor()
  {
    return color;
  }

  public void setColor(Color color)
  {
    this.color = color;
  }

  public Color getOutlineColor()
  {
    return outlineColor;
  }

  public void setOutlineColor(Color outlineColor)
  {
    this.outlineColor = outlineColor;
  }

  public double getOutlineSize()
  {
    return outlineSize;
  }

  public void setOutlineSize(double outlineSize)
  {
    this.outlineSize = outlineSize;
  }

  public double getSize()
  {
    return size;
  }

  public void setSize(double size)
  {
    this.size = size;
  }

  public EsriSimpleMarkerStyle getStyle()
  {
    return style;
  }

  public void setStyle(EsriSimpleMarkerStyle style)
  {
    this.style = style;
  }

  public double getXOffset()
  {
    return _XOffset;
  }

  public void setXOffset(double _XOffset)
  {
    this._XOffset = _XOffset;
  }

  public double getYOffset()
  {
    return _YOffset;
  }

  public void setYOffset(double _YOffset)
  {
    this._YOffset = _YOffset;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(SimpleMarkerSymbol.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "SimpleMarkerSymbol"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("angle");
      e.setXmlName(new javax.xml.namespace.QName("", "Angle"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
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
      e.setFieldName("outlineColor");
      e.setXmlName(new javax.xml.namespace.QName("", "OutlineColor"));
      e.setXmlType(Types.xmlType(Color.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("outlineSize");
      e.setXmlName(new javax.xml.namespace.QName("", "OutlineSize"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("size");
      e.setXmlName(new javax.xml.namespace.QName("", "Size"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("style");
      e.setXmlName(new javax.xml.namespace.QName("", "Style"));
      e.setXmlType(Types.xmlType(EsriSimpleMarkerStyle.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("XOffset");
      e.setXmlName(new javax.xml.namespace.QName("", "XOffset"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("YOffset");
      e.setXmlName(new javax.xml.namespace.QName("", "YOffset"));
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
