// Stand-in for the GIS server's SOAP client: enumeration of marker styles.
package com.esri.arcgisws;

/** SOAP enumeration of marker styles. */
public class EsriSimpleMarkerStyle implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriSimpleMarkerStyle(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriSimpleMarkerStyle esriSMSCircle = new EsriSimpleMarkerStyle("esriSMSCircle");
  public static final EsriSimpleMarkerStyle esriSMSSquare = new EsriSimpleMarkerStyle("esriSMSSquare");
  public static final EsriSimpleMarkerStyle esriSMSCross = new EsriSimpleMarkerStyle("esriSMSCross");
  public static final EsriSimpleMarkerStyle esriSMSX = new EsriSimpleMarkerStyle("esriSMSX");
  public static final EsriSimpleMarkerStyle esriSMSDiamond = new EsriSimpleMarkerStyle("esriSMSDiamond");

  public String getValue()
  {
    return value;
  }

  public static EsriSimpleMarkerStyle fromValue(String value) throws IllegalArgumentException
  {
    EsriSimpleMarkerStyle e = (EsriSimpleMarkerStyle)table.get(value);
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriSimpleMarkerStyle fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriSimpleMarkerStyle && value.equals(((EsriSimpleMarkerStyle)obj).value));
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

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriSimpleMarkerStyle.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriSimpleMarkerStyle"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
