// Stand-in for the GIS server's SOAP client: enumeration of geometry types.
package com.esri.arcgisws;

/** SOAP enumeration of geometry types. */
public class EsriGeometryType implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriGeometryType(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriGeometryType esriGeometryNull = new EsriGeometryType("esriGeometryNull");
  public static final EsriGeometryType esriGeometryPoint = new EsriGeometryType("esriGeometryPoint");
  public static final EsriGeometryType esriGeometryMultipoint = new EsriGeometryType("esriGeometryMultipoint");
  public static final EsriGeometryType esriGeometryPolyline = new EsriGeometryType("esriGeometryPolyline");
  public static final EsriGeometryType esriGeometryPolygon = new EsriGeometryType("esriGeometryPolygon");
  public static final EsriGeometryType esriGeometryEnvelope = new EsriGeometryType("esriGeometryEnvelope");
  public static final EsriGeometryType esriGeometryMultiPatch = new EsriGeometryType("esriGeometryMultiPatch");

  public String getValue()
  {
    return value;
  }

  public static EsriGeometryType fromValue(String value) throws IllegalArgumentException
  {
    EsriGeometryType e = (EsriGeometryType)table.get(value);
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriGeometryType fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriGeometryType && value.equals(((EsriGeometryType)obj).value));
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

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriGeometryType.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriGeometryType"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
