// Stand-in for the GIS server's SOAP client: enumeration of find options.
package com.esri.arcgisws;

/** SOAP enumeration of find options. */
public class EsriFindOption implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriFindOption(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriFindOption esriFindAllLayers = new EsriFindOption("esriFindAllLayers");
  public static final EsriFindOption esriFindVisibleLayers = new EsriFindOption("esriFindVisibleLayers");

  public String getValue()
  {
    return value;
  }

  public static EsriFindOption fromValue(String value) throws IllegalArgumentException
  {
    EsriFindOption e = (EsriFindOption)table.get(value);
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriFindOption fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriFindOption && value.equals(((EsriFindOption)obj).value));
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

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriFindOption.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriFindOption"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
