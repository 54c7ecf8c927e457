// Stand-in for the GIS server's SOAP client: enumeration of image return types.
package com.esri.arcgisws;

/** SOAP enumeration of image return types. */
public class EsriImageReturnType implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriImageReturnType(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriImageReturnType esriImageReturnURL = new EsriImageReturnType("esriImageReturnURL");
  public static final EsriImageReturnType esriImageReturnMimeData = new EsriImageReturnType("esriImageReturnMimeData");

  public String getValue()
  {
    return value;
  }

  public static EsriImageReturnType fromValue(String value) throws IllegalArgumentException
  {
    EsriImageReturnType e = (EsriImageReturnType)table.get(value);
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriImageReturnType fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriImageReturnType && value.equals(((EsriImageReturnType)obj).value));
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

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriImageReturnType.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriImageReturnType"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
