// Stand-in for the GIS server's SOAP client: data transported embedded or by URL.
package com.esri.arcgisws;

/** SOAP value type: data transported embedded or by URL. */
public class GDSData implements java.io.Serializable
{
  private EsriGDSTransportType transportType;
  private byte[] embeddedData;
  private String _URL;

  public GDSData()
  {
  }

  public EsriGDSTransportType getTransportType()
  {
    return transportType;
  }

  public void setTransportType(EsriGDSTransportType transportType)
  {
    this.transportType = transportType;
  }

  public byte[] getEmbeddedData()
  {
    return embeddedData;
  }

  public void setEmbeddedData(byte[] embeddedData)
  {
    this.embeddedData = embeddedData;
  }

  public String getURL()
  {
    return _URL;
  }

  public void setURL(String _URL)
  {
    this._URL = _URL;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(GDSData.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "GDSData"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("transportType");
      e.setXmlName(new javax.xml.namespace.QName("", "TransportType"));
      e.setXmlType(Types.xmlType(EsriGDSTransportType.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("embeddedData");
      e.setXmlName(new javax.xml.namespace.QName("", "EmbeddedData"));
      e.setXmlType(Types.xmlType(byte[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("URL");
      e.setXmlName(new javax.xml.namespace.QName("", "URL"));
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
