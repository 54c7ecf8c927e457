// Stand-in for the GIS server's SOAP client: enumeration of spatial relations.
package com.esri.arcgisws;

/** SOAP enumeration of spatial relations. */
public class EsriSpatialRelEnum implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriSpatialRelEnum(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriSpatialRelEnum esriSpatialRelUndefined = new EsriSpatialRelEnum("esriSpatialRelUndefined");
  public static final EsriSpatialRelEnum esriSpatialRelIntersects = new EsriSpatialRelEnum("esriSpatialRelIntersects");
  public static final EsriSpatialRelEnum esriSpatialRelEnvelopeIntersects = new EsriSpatialRelEnum("esriSpatialRelEnvelopeIntersects");
  public static final EsriSpatialRelEnum esriSpatialRelTouches = new EsriSpatialRelEnum("esriSpatialRelTouches");
  public static final EsriSpatialRelEnum esriSpatialRelOverlaps = new EsriSpatialRelEnum("esriSpatialRelOverlaps");
  public static final EsriSpatialRelEnum esriSpatialRelCrosses = new EsriSpatialRelEnum("esriSpatialRelCrosses");
  public static final EsriSpatialRelEnum esriSpatialRelWithin = new EsriSpatialRelEnum("esriSpatialRelWithin");
  public static final EsriSpatialRelEnum esriSpatialRelContains = new EsriSpatialRelEnum("esriSpatialRelContains");

  public String getValue()
  {
    return value;
  }

  public static EsriSpatialRelEnum fromValue(String value) throws IllegalArgumentException
  {
    EsriSpatialRelEnum e = (EsriSpatialRelEnum)table.get(value);
    // This stub registers no esriSpatialRelIndexIntersects or esriSpatialRelRelation instance, so
    // those strings end up in this throw, whereas the server's spatial relation enumeration
    // defines both values.
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriSpatialRelEnum fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriSpatialRelEnum && value.equals(((EsriSpatialRelEnum)obj).value));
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

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriSpatialRelEnum.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriSpatialRelEnum"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
