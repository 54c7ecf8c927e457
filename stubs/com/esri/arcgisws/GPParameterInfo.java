// Stand-in for the GIS server's SOAP client: geoprocessing parameter description.
package com.esri.arcgisws;

/** SOAP value type: geoprocessing parameter description. */
public class GPParameterInfo implements java.io.Serializable
{
  private String name;
  private String displayName;
  private String dataType;
  private EsriGPParameterDirection direction;
  private GPValue value;
  private String[] choiceList;

  public GPParameterInfo()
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

  public String getDisplayName()
  {
    return displayName;
  }

  public void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }

  public String getDataType()
  {
    return dataType;
  }

  public void setDataType(String dataType)
  {
    this.dataType = dataType;
  }

  public EsriGPParameterDirection getDirection()
  {
    return direction;
  }

  public void setDirection(EsriGPParameterDirection direction)
  {
    this.direction = direction;
  }

  public GPValue getValue()
  {
    return value;
  }

  public void setValue(GPValue value)
  {
    this.value = value;
  }

  public String[] getChoiceList()
  {
    return choiceList;
  }

  public void setChoiceList(String[] choiceList)
  {
    this.choiceList = choiceList;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(GPParameterInfo.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "GPParameterInfo"));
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
      e.setFieldName("displayName");
      e.setXmlName(new javax.xml.namespace.QName("", "DisplayName"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("dataType");
      e.setXmlName(new javax.xml.namespace.QName("", "DataType"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("direction");
      e.setXmlName(new javax.xml.namespace.QName("", "Direction"));
      e.setXmlType(Types.xmlType(EsriGPParameterDirection.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("value");
      e.setXmlName(new javax.xml.namespace.QName("", "Value"));
      e.setXmlType(Types.xmlType(GPValue.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("choiceList");
      e.setXmlName(new javax.xml.namespace.QName("", "ChoiceList"));
      e.setXmlType(Types.xmlType(String[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "String"));
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
