// Stand-in for the GIS server's SOAP client: enumeration of network analysis layer types.
package com.esri.arcgisws;

/** SOAP enumeration of network analysis layer types. */
public class EsriNAServerLayerType implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriNAServerLayerType(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriNAServerLayerType esriNAServerRouteLayer = new EsriNAServerLayerType("esriNAServerRouteLayer");
  public static final EsriNAServerLayerType esriNAServerClosestFacilityLayer = new EsriNAServerLayerType("esriNAServerClosestFacilityLayer");
  public static final EsriNAServerLayerType esriNAServerServiceAreaLayer = new EsriNAServerLayerType("esriNAServerServiceAreaLayer");

  public String getValue()
  {
    return value;
  }

  public static EsriNAServerLayerType fromValue(String value) throws IllegalArgumentException
  {
    EsriNAServerLayerType e = (EsriNAServerLayerType)table.get(value);
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriNAServerLayerType fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriNAServerLayerType && value.equals(((EsriNAServerLayerType)obj).value));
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

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriNAServerLayerType.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriNAServerLayerType"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
