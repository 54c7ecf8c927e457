// Stand-in for the GIS server's SOAP client: geoprocessing tool description.
package com.esri.arcgisws;

/** SOAP value type: geoprocessing tool description. */
public class GPToolInfo implements java.io.Serializable
{
  private String name;
  private GPParameterInfo[] parameterInfo;
  private String help;

  public GPToolInfo()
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

  public GPParameterInfo[] getParameterInfo()
  {
    return parameterInfo;
  }

  public void setParameterInfo(GPParameterInfo[] parameterInfo)
  {
    this.parameterInfo = parameterInfo;
  }

  public String getHelp()
  {
    return help;
  }

  public void setHelp(String help)
  {
    this.help = help;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(GPToolInfo.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "GPToolInfo"));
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
      e.setFieldName("parameterInfo");
      e.setXmlName(new javax.xml.namespace.QName("", "ParameterInfo"));
      e.setXmlType(Types.xmlType(GPParameterInfo[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "GPParameterInfo"));
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("help");
      e.setXmlName(new javax.xml.namespace.QName("", "Help"));
      e.setXmlType(Types.xmlType(String.class));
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
