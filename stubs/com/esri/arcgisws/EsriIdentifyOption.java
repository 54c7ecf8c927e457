// Stand-in for the GIS server's SOAP client: enumeration of identify options.
package com.esri.arcgisws;

/** SOAP enumeration of identify options. */
public class EsriIdentifyOption implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriIdentifyOption(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriIdentifyOption esriIdentifyTopmost = new EsriIdentifyOption("esriIdentifyTopmost");
  public static final EsriIdentifyOption esriIdentifyVisibleLayers = new EsriIdentifyOption("esriIdentifyVisibleLayers");
  public static final EsriIdentifyOption esriIdentifyAllLayers = new EsriIdentifyOption("esriIdentifyAllLayers");

  public String getValue()
  {
    return value;
  }

  public static EsriIdentifyOption fromValue(String value) throws IllegalArgumentException
  {
    EsriIdentifyOption e = (EsriIdentifyOption)table.get(value);
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriIdentifyOption fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriIdentifyOption && value.equals(((EsriIdentifyOption)obj).value));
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

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriIdentifyOption.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriIdentifyOption"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
