// Stand-in for the GIS server's SOAP client: enumeration of direction string types.
package com.esri.arcgisws;

/** SOAP enumeration of direction string types. */
public class EsriDirectionsStringType implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriDirectionsStringType(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriDirectionsStringType esriDSTGeneral = new EsriDirectionsStringType("esriDSTGeneral");
  public static final EsriDirectionsStringType esriDSTDepart = new EsriDirectionsStringType("esriDSTDepart");
  public static final EsriDirectionsStringType esriDSTArrive = new EsriDirectionsStringType("esriDSTArrive");
  public static final EsriDirectionsStringType esriDSTLength = new EsriDirectionsStringType("esriDSTLength");
  public static final EsriDirectionsStringType esriDSTTime = new EsriDirectionsStringType("esriDSTTime");
  public static final EsriDirectionsStringType esriDSTSummary = new EsriDirectionsStringType("esriDSTSummary");
  public static final EsriDirectionsStringType esriDSTCumulativeLength = new EsriDirectionsStringType("esriDSTCumulativeLength");
  public static final EsriDirectionsStringType esriDSTStreetName = new EsriDirectionsStringType("esriDSTStreetName");

  public String getValue()
  {
    return value;
  }

  public static EsriDirectionsStringType fromValue(String value) throws IllegalArgumentException
  {
    EsriDirectionsStringType e = (EsriDirectionsStringType)table.get(value);
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriDirectionsStringType fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriDirectionsStringType && value.equals(((EsriDirectionsStringType)obj).value));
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

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriDirectionsStringType.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriDirectionsStringType"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
