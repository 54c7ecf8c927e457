// Stand-in for the GIS server's SOAP client: geoprocessing result.
package com.esri.arcgisws;

/** SOAP value type: geoprocessing result. */
public class GPResult implements java.io.Serializable
{
  private GPValue[] values;
  private JobMessage[] messages;

  public GPResult()
  {
  }

  public GPValue[] getValues()
  {
    return values;
  }

  public void setValues(GPValue[] values)
  {
    this.values = values;
  }

  public JobMessage[] getMessages()
  {
    return messages;
  }

  public void setMessages(JobMessage[] messages)
  {
    this.messages = messages;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(GPResult.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "GPResult"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("values");
      e.setXmlName(new javax.xml.namespace.QName("", "Values"));
      e.setXmlType(Types.xmlType(GPValue[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "GPValue"));
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("messages");
      e.setXmlName(new javax.xml.namespace.QName("", "Messages"));
      e.setXmlType(Types.xmlType(JobMessage[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "JobMessage"));
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
