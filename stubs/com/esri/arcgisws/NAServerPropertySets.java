// Stand-in for the GIS server's SOAP client: network locations as property sets.
package com.esri.arcgisws;

/** SOAP value type: network locations as property sets. */
public class NAServerPropertySets extends NALocations implements java.io.Serializable
{
  private PropertySet[] propertySets;

  public NAServerPropertySets()
  {
  }

  public NAServerPropertySets(PropertySet[] propertySets)
  {
    this.propertySets = propertySets;
  }

  public PropertySet[] getPropertySets()
  {
    return propertySets;
  }

  public void setPropertySets(PropertySet[] propertySets)
  {
    this.propertySets = propertySets;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(NAServerPropertySets.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "NAServerPropertySets"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("propertySets");
      e.setXmlName(new javax.xml.namespace.QName("", "PropertySets"));
      e.setXmlType(Types.xmlType(PropertySet[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "PropertySet"));
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
