// Stand-in for the GIS server's SOAP client: enumeration of geoprocessing job message types.
package com.esri.arcgisws;

/** SOAP enumeration of geoprocessing job message types. */
public class EsriJobMessageType implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriJobMessageType(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriJobMessageType esriJobMessageTypeInformative = new EsriJobMessageType("esriJobMessageTypeInformative");
  public static final EsriJobMessageType esriJobMessageTypeProcessDefinition = new EsriJobMessageType("esriJobMessageTypeProcessDefinition");
  public static final EsriJobMessageType esriJobMessageTypeProcessStart = new EsriJobMessageType("esriJobMessageTypeProcessStart");
  public static final EsriJobMessageType esriJobMessageTypeProcessStop = new EsriJobMessageType("esriJobMessageTypeProcessStop");
  public static final EsriJobMessageType esriJobMessageTypeWarning = new EsriJobMessageType("esriJobMessageTypeWarning");
  public static final EsriJobMessageType esriJobMessageTypeError = new EsriJobMessageType("esriJobMessageTypeError");
  public static final EsriJobMessageType esriJobMessageTypeEmpty = new EsriJobMessageType("esriJobMessageTypeEmpty");
  public static final EsriJobMessageType esriJobMessageTypeAbort = new EsriJobMessageType("esriJobMessageTypeAbort");

  public String getValue()
  {
    return value;
  }

  public static EsriJobMessageType fromValue(String value) throws IllegalArgumentException
  {
    EsriJobMessageType e = (EsriJobMessageType)table.get(value);
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriJobMessageType fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriJobMessageType && value.equals(((EsriJobMessageType)obj).value));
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

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriJobMessageType.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriJobMessageType"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
