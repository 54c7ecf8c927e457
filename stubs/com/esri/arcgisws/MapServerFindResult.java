// Stand-in for the GIS server's SOAP client: find result.
package com.esri.arcgisws;

/** SOAP value type: find result. */
public class MapServerFindResult implements java.io.Serializable
{
  private int layerID;
  private String fieldName;
  private String value;
  private PropertySet properties;
  private Geometry shape;

  public MapServerFindResult()
  {
  }

  public int getLayerID()
  {
    return layerID;
  }

  public void setLayerID(int layerID)
  {
    this.layerID = layerID;
  }

  public String getFieldName()
  {
    return fieldName;
  }

  public void setFieldName(String fieldName)
  {
    this.fieldName = fieldName;
  }

  public String getValue()
  {
    return value;
  }

  public void setValue(String value)
  {
    this.value = value;
  }

  public PropertySet getProperties()
  {
    return properties;
  }

  public void setProperties(PropertySet properties)
  {
    this.properties = properties;
  }

  public Geometry getShape()
  {
    return shape;
  }

  public void setShape(Geometry shape)
  {
    this.shape = shape;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(MapServerFindResult.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "MapServerFindResult"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("layerID");
      e.setXmlName(new javax.xml.namespace.QName("", "LayerID"));
      e.setXmlType(Types.xmlType(int.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("fieldName");
      e.setXmlName(new javax.xml.namespace.QName("", "FieldName"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("value");
      e.setXmlName(new javax.xml.namespace.QName("", "Value"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("properties");
      e.setXmlName(new javax.xml.namespace.QName("", "Properties"));
      e.setXmlType(Types.xmlType(PropertySet.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("shape");
      e.setXmlName(new javax.xml.namespace.QName("", "Shape"));
      e.setXmlType(Types.xmlType(Geometry.class));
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
