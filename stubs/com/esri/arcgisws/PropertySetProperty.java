// Stand-in for the GIS server's SOAP client: key/value pair of a property set.
package com.esri.arcgisws;

/** SOAP value type: key/value pair of a property set. */
public class PropertySetProperty implements java.io.Serializable
{
  private String key;
  private Object value;

  public PropertySetProperty()
  {
  }

  public String getKey()
  {
    return key;
  }

  public void setKey(String key)
  {
    this.key = key;
  }

  public Object getValue()
  {
    return value;
  }

  public void setValue(Object value)
  {
    this.value = value;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(PropertySetProperty.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "PropertySetProperty"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("key");
      e.setXmlName(new javax.xml.namespace.QName("", "Key"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("value");
      e.setXmlName(new javax.xml.namespace.QName("", "Value"));
      e.setXmlType(Types.xmlType(Object.class));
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
