// Stand-in for the GIS server's SOAP client: geoprocessing string value.
package com.esri.arcgisws;

/** SOAP value type: geoprocessing string value. */
public class GPString extends GPValue implements java.io.Serializable
{
  private String value;

  public GPString()
  {
  }

  public String getValue()
  {
    return value;
  }

  public void setValue(String value)
  {
    this.value = value;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(GPString.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "GPString"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("value");
      e.setXmlName(new javax.xml.namespace.QName("", "Value"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
