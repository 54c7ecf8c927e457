// Stand-in for the GIS server's SOAP client: enumeration of units.
package com.esri.arcgisws;

/** SOAP enumeration of units. */
public class EsriUnits implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriUnits(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriUnits esriUnknownUnits = new EsriUnits("esriUnknownUnits");
  public static final EsriUnits esriInches = new EsriUnits("esriInches");
  public static final EsriUnits esriPoints = new EsriUnits("esriPoints");
  public static final EsriUnits esriFeet = new EsriUnits("esriFeet");
  public static final EsriUnits esriYards = new EsriUnits("esriYards");
  public static final EsriUnits esriMiles = new EsriUnits("esriMiles");
  public static final EsriUnits esriNauticalMiles = new EsriUnits("esriNauticalMiles");
  public static final EsriUnits esriMillimeters = new EsriUnits("esriMillimeters");
  public static final EsriUnits esriCentimeters = new EsriUnits("esriCentimeters");
  public static final EsriUnits esriMeters = new EsriUnits("esriMeters");
  public static final EsriUnits esriKilometers = new EsriUnits("esriKilometers");
  public static final EsriUnits esriDecimalDegrees = new EsriUnits("esriDecimalDegrees");
  public static final EsriUnits esriDecimeters = new EsriUnits("esriDecimeters");

  public String getValue()
  {
    return value;
  }

  public static EsriUnits fromValue(String value) throws IllegalArgumentException
  {
    EsriUnits e = (EsriUnits)table.get(value);
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriUnits fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriUnits && value.equals(((EsriUnits)obj).value));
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

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriUnits.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriUnits"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
