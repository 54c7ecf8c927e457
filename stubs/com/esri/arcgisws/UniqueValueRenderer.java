// Stand-in for the GIS server's SOAP client: unique value renderer.
package com.esri.arcgisws;

/** SOAP value type: unique value renderer. */
public class UniqueValueRenderer extends FeatureRenderer implements java.io.Serializable
{
  private String field1;
  private String field2;
  private String field3;
  private String fieldDelimiter;
  private Symbol defaultSymbol;
  private String defaultLabel;
  private UniqueValueInfo[] uniqueValueInfos;

  public UniqueValueRenderer()
  {
  }

  public String getField1()
  {
    return field1;
  }

  public void setField1(String field1)
  {
    this.field1 = field1;
  }

  public String getField2()
  {
    return field2;
  }

  public void setField2(String field2)
  {
    this.field2 = field2;
  }

  public String getField3()
  {
    return field3;
  }

  public void setField3(String field3)
  {
    this.field3 = field3;
  }

  public String getFieldDelimiter()
  {
    return fieldDelimiter;
  }

  public void setFieldDelimiter(String fieldDelimiter)
  {
    this.fieldDelimiter = fieldDelimiter;
  }

  public Symbol getDefaultSymbol()
  {
    return defaultSymbol;
  }

  public void setDefaultSymbol(Symbol defaultSymbol)
  {
    this.defaultSymbol = defaultSymbol;
  }

  public String getDefaultLabel()
  {
    return defaultLabel;
  }

  public void setDefaultLabel(String defaultLabel)
  {
    this.defaultLabel = defaultLabel;
  }

  public UniqueValueInfo[] getUniqueValueInfos()
  {
    return uniqueValueInfos;
  }

  public void setUniqueValueInfos(UniqueValueInfo[] uniqueValueInfos)
  {
    this.uniqueValueInfos = uniqueValueInfos;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(UniqueValueRenderer.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "UniqueValueRenderer"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("field1");
      e.setXmlName(new javax.xml.namespace.QName("", "Field1"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("field2");
      e.setXmlName(new javax.xml.namespace.QName("", "Field2"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("field3");
      e.setXmlName(new javax.xml.namespace.QName("", "Field3"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("fieldDelimiter");
      e.setXmlName(new javax.xml.namespace.QName("", "FieldDelimiter"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("defaultSymbol");
      e.setXmlName(new javax.xml.namespace.QName("", "DefaultSymbol"));
      e.setXmlType(Types.xmlType(Symbol.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("defaultLabel");
      e.setXmlName(new javax.xml.namespace.QName("", "DefaultLabel"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("uniqueValueInfos");
      e.setXmlName(new javax.xml.namespace.QName("", "UniqueValueInfos"));
      e.setXmlType(Types.xmlType(UniqueValueInfo[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "UniqueValueInfo"));
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
