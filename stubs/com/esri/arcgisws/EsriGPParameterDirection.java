// Stand-in for the GIS server's SOAP client: enumeration of geoprocessing parameter directions.
package com.esri.arcgisws;

/** SOAP enumeration of geoprocessing parameter directions. */
public class EsriGPParameterDirection implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriGPParameterDirection(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriGPParameterDirection esriGPParameterDirectionInput = new EsriGPParameterDirection("esriGPParameterDirectionInput");
  public static final EsriGPParameterDirection esriGPParameterDirectionOutput = new EsriGPParameterDirection("esriGPParameterDirectionOutput");

  public String getValue()
  {
    return value;
  }

  public static EsriGPParameterDirection fromValue(String value) throws IllegalArgumentException
  {
    EsriGPParameterDirection e = (EsriGPParameterDirection)table.get(value);
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriGPParameterDirection fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriGPParameterDirection && value.equals(((EsriGPParameterDirection)obj).value));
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

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriGPParameterDirection.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriGPParameterDirection"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
