// Stand-in for the GIS server's SOAP client: character marker symbol.
package com.esri.arcgisws;

/** SOAP value type: character marker symbol. */
public class CharacterMarkerSymbol extends Symbol implements java.io.Serializable
{
  private double angle;
  private int characterIndex;
  private Color color;
  private String fontName;
  private boolean fontItalic;
  private double size;

  public CharacterMarkerSymbol()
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

  public int getCharacterIndex()
  {
    return characterIndex;
  }

  public void setCharacterIndex(int characterIndex)
  {
    this.characterIndex = characterIndex;
  }

  public Color getColor()
  {
    return color;
  }

  public void setColor(Color color)
  {
    this.color = color;
  }

  public String getFontName()
  {
    return fontName;
  }

  public void setFontName(String fontName)
  {
    this.fontName = fontName;
  }

  public boolean getFontItalic()
  {
    return fontItalic;
  }

  public void setFontItalic(boolean fontItalic)
  {
    this.fontItalic = fontItalic;
  }

  public double getSize()
  {
    return size;
  }

  public void setSize(double size)
  {
    this.size = size;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(CharacterMarkerSymbol.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "CharacterMarkerSymbol"));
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
      e.setFieldName("characterIndex");
      e.setXmlName(new javax.xml.namespace.QName("", "CharacterIndex"));
      e.setXmlType(Types.xmlType(int.class));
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
      e.setFieldName("fontName");
      e.setXmlName(new javax.xml.namespace.QName("", "FontName"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("fontItalic");
      e.setXmlName(new javax.xml.namespace.QName("", "FontItalic"));
      e.setXmlType(Types.xmlType(boolean.class));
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
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    // Only the type description is given here; an Axis-generated bean also has static
    // getSerializer and getDeserializer factories and field-by-field equals and hashCode, so two
    // symbols with the same values compare unequal in this stub.
    return typeDesc;
  }
}
