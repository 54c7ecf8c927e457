// Stand-in for the GIS server's SOAP client: field description.
package com.esri.arcgisws;

/** SOAP value type: field description. */
public class Field implements java.io.Serializable
{
  private String name;
  private EsriFieldType type;
  private String aliasName;
  private int length;
  private GeometryDef geometryDef;
  private Object defaultValue;
  private boolean isNullable;

  public Field()
  {
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public EsriFieldType getType()
  {
    return type;
  }

  public void setType(EsriFieldType type)
  {
    this.type = type;
  }

  public String getAliasName()
  {
    return aliasName;
  }

  public void setAliasName(String aliasName)
  {
    this.aliasName = aliasName;
  }

  public int getLength()
  {
    return length;
  }

  public void setLength(int length)
  {
    this.length = length;
  }

  public GeometryDef getGeometryDef()
  {
    return geometryDef;
  }

  public void setGeometryDef(GeometryDef geometryDef)
  {
    this.geometryDef = geometryDef;
  }

  public Object getDefaultValue()
  {
    return defaultValue;
  }

  public void setDefaultValue(Object defaultValue)
  {
    this.defaultValue = defaultValue;
  }

  public boolean isIsNullable()
  {
    return isNullable;
  }

  public void setIsNullable(boolean isNullable)
  {
    this.isNullable = isNullable;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Field.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "Field"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("name");
      e.setXmlName(new javax.xml.namespace.QName("", "Name"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("type");
      e.setXmlName(new javax.xml.namespace.QName("", "Type"));
      e.setXmlType(Types.xmlType(EsriFieldType.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("aliasName");
      e.setXmlName(new javax.xml.namespace.QName("", "AliasName"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("length");
      e.setXmlName(new javax.xml.namespace.QName("", "Length"));
      e.setXmlType(Types.xmlType(int.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("geometryDef");
      e.setXmlName(new javax.xml.namespace.QName("", "GeometryDef"));
      e.setXmlType(Types.xmlType(GeometryDef.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("defaultValue");
      e.setXmlName(new javax.xml.namespace.QName("", "DefaultValue"));
      e.setXmlType(Types.xmlType(Object.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("isNullable");
      e.setXmlName(new javax.xml.namespace.QName("", "IsNullable"));
      e.setXmlType(Types.xmlType(boolean.class));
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
