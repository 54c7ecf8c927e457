// Stand-in for the GIS server's SOAP client: enumeration of data transport types.
package com.esri.arcgisws;

/** SOAP enumeration of data transport types. */
public class EsriGDSTransportType implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriGDSTransportType(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriGDSTransportType esriGDSTransportTypeEmbedded = new EsriGDSTransportType("esriGDSTransportTypeEmbedded");
  public static final EsriGDSTransportType esriGDSTransportTypeUrl = new EsriGDSTransportType("esriGDSTransportTypeUrl");

  public String getValue()
  {
    return value;
  }

  public static EsriGDSTransportType fromValue(String value) throws IllegalArgumentException
  {
    EsriGDSTransportType e = (EsriGDSTransportType)table.get(value);
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriGDSTransportType fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriGDSTransportType && value.equals(((EsriGDSTransportType)obj).value));
  }

  public int hashCode()
  {
    return value.hashCode();
  }

  public String toString()
  {
    return value;
  }

  public Object readResolve() throws java.io.ObjectStreamException
  {
    return fromValue(value);
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriGDSTransportType.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriGDSTransportType"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
