// Stand-in for the GIS server's SOAP client: property set.
package com.esri.arcgisws;

/** SOAP value type: property set. */
public class PropertySet implements java.io.Serializable
{
  private PropertySetProperty[] propertyArray;

  public PropertySet()
  {
  }

  public PropertySetProperty[] getPropertyArray()
  {
    return propertyArray;
  }

  public void setPropertyArray(PropertySetProperty[] propertyArray)
  {
    this.propertyArray = propertyArray;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(PropertySet.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "PropertySet"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("propertyArray");
      e.setXmlName(new javax.xml.namespace.QName("", "PropertyArray"));
      e.setXmlType(Types.xmlType(PropertySetProperty[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "PropertySetProperty"));
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
