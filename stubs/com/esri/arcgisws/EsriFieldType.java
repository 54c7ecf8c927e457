// Stand-in for the GIS server's SOAP client: enumeration of field types.
package com.esri.arcgisws;

/** SOAP enumeration of field types. */
public class EsriFieldType implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriFieldType(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriFieldType esriFieldTypeSmallInteger = new EsriFieldType("esriFieldTypeSmallInteger");
  public static final EsriFieldType esriFieldTypeInteger = new EsriFieldType("esriFieldTypeInteger");
  public static final EsriFieldType esriFieldTypeSingle = new EsriFieldType("esriFieldTypeSingle");
  public static final EsriFieldType esriFieldTypeDouble = new EsriFieldType("esriFieldTypeDouble");
  public static final EsriFieldType esriFieldTypeString = new EsriFieldType("esriFieldTypeString");
  public static final EsriFieldType esriFieldTypeDate = new EsriFieldType("esriFieldTypeDate");
  public static final EsriFieldType esriFieldTypeOID = new EsriFieldType("esriFieldTypeOID");
  public static final EsriFieldType esriFieldTypeGeometry = new EsriFieldType("esriFieldTypeGeometry");
  public static final EsriFieldType esriFieldTypeBlob = new EsriFieldType("esriFieldTypeBlob");

  public String getValue()
  {
    return value;
  }

  public static EsriFieldType fromValue(String value) throws IllegalArgumentException
  {
    EsriFieldType e = (EsriFieldType)table.get(value);
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriFieldType fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriFieldType && value.equals(((EsriFieldType)obj).value));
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

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriFieldType.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriFieldType"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
