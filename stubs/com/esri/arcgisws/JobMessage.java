// Stand-in for the GIS server's SOAP client: geoprocessing job message.
package com.esri.arcgisws;

/** SOAP value type: geoprocessing job message. */
public class JobMessage implements java.io.Serializable
{
  private EsriJobMessageType messageType;
  private String messageDesc;

  public JobMessage()
  {
  }

  public EsriJobMessageType getMessageType()
  {
    return messageType;
  }

  public void setMessageType(EsriJobMessageType messageType)
  {
    this.messageType = messageType;
  }

  public String getMessageDesc()
  {
    return messageDesc;
  }

  public void setMessageDesc(String messageDesc)
  {
    this.messageDesc = messageDesc;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(JobMessage.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "JobMessage"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("messageType");
      e.setXmlName(new javax.xml.namespace.QName("", "MessageType"));
      e.setXmlType(Types.xmlType(EsriJobMessageType.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("messageDesc");
      e.setXmlName(new javax.xml.namespace.QName("", "MessageDesc"));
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
