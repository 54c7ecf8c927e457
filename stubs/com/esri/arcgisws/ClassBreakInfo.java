// Stand-in for the GIS server's SOAP client: class break of a class breaks renderer.
package com.esri.arcgisws;

/** SOAP value type: class break of a class breaks renderer. */
public class ClassBreakInfo implements java.io.Serializable
{
  private double classMaximumValue;
  private String label;
  private Symbol symbol;
  private String description;

  public ClassBreakInfo()
  {
  }

  public double getClassMaximumValue()
  {
    return classMaximumValue;
  }

  public void setClassMaximumValue(double classMaximumValue)
  {
    this.classMaximumValue = classMaximumValue;
  }

  public String getLabel()
  {
    return label;
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  public Symbol getSymbol()
  {
    return symbol;
  }

  public void setSymbol(Symbol symbol)
  {
    this.symbol = symbol;
  }

  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ClassBreakInfo.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "ClassBreakInfo"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("classMaximumValue");
      e.setXmlName(new javax.xml.namespace.QName("", "ClassMaximumValue"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("label");
      e.setXmlName(new javax.xml.namespace.QName("", "Label"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("symbol");
      e.setXmlName(new javax.xml.namespace.QName("", "Symbol"));
      e.setXmlType(Types.xmlType(Symbol.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("description");
      e.setXmlName(new javax.xml.namespace.QName("", "Description"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    // As in the symbol stub, equals and hashCode are not overridden, so two breaks with the same
    // values are unequal here, unlike an Axis-generated bean. There are also no serializer or
    // deserializer factories.
    return typeDesc;
  }
}
