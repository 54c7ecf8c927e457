// Stand-in for the GIS server's SOAP client: enumeration of line styles.
package com.esri.arcgisws;

/** SOAP enumeration of line styles. */
public class EsriSimpleLineStyle implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriSimpleLineStyle(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriSimpleLineStyle esriSLSSolid = new EsriSimpleLineStyle("esriSLSSolid");
  public static final EsriSimpleLineStyle esriSLSDash = new EsriSimpleLineStyle("esriSLSDash");
  public static final EsriSimpleLineStyle esriSLSDot = new EsriSimpleLineStyle("esriSLSDot");
  public static final EsriSimpleLineStyle esriSLSDashDot = new EsriSimpleLineStyle("esriSLSDashDot");
  public static final EsriSimpleLineStyle esriSLSDashDotDot = new EsriSimpleLineStyle("esriSLSDashDotDot");
  public static final EsriSimpleLineStyle esriSLSNull = new EsriSimpleLineStyle("esriSLSNull");
  public static final EsriSimpleLineStyle esriSLSInsideFrame = new EsriSimpleLineStyle("esriSLSInsideFrame");

  public String getValue()
  {
    return value;
  }

  public static EsriSimpleLineStyle fromValue(String value) throws IllegalArgumentException
  {
    EsriSimpleLineStyle e = (EsriSimpleLineStyle)table.get(value);
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriSimpleLineStyle fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriSimpleLineStyle && value.equals(((EsriSimpleLineStyle)obj).value));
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

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriSimpleLineStyle.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriSimpleLineStyle"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
