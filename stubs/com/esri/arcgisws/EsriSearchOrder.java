// Stand-in for the GIS server's SOAP client: enumeration of query search orders.
package com.esri.arcgisws;

/** SOAP enumeration of query search orders. */
public class EsriSearchOrder implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriSearchOrder(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriSearchOrder esriSearchOrderSpatial = new EsriSearchOrder("esriSearchOrderSpatial");
  public static final EsriSearchOrder esriSearchOrderAttribute = new EsriSearchOrder("esriSearchOrderAttribute");

  public String getValue()
  {
    return value;
  }

  public static EsriSearchOrder fromValue(String value) throws IllegalArgumentException
  {
    EsriSearchOrder e = (EsriSearchOrder)table.get(value);
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriSearchOrder fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriSearchOrder && value.equals(((EsriSearchOrder)obj).value));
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

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriSearchOrder.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriSearchOrder"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
