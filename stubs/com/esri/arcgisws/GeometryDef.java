// Stand-in for the GIS server's SOAP client: geometry definition of a field.
package com.esri.arcgisws;

/** SOAP value type: geometry definition of a field. */
public class GeometryDef implements java.io.Serializable
{
  private EsriGeometryType geometryType;
  private SpatialReference spatialReference;

  public GeometryDef()
  {
  }

  public EsriGeometryType getGeometryType()
  {
    return geometryType;
  }

  public void setGeometryType(EsriGeometryType geometryType)
  {
    this.geometryType = geometryType;
  }

  public SpatialReference getSpatialReference()
  {
    return spatialReference;
  }

  public void setSpatialReference(SpatialReference spatialReference)
  {
    this.spatialReference = spatialReference;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(GeometryDef.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "GeometryDef"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("geometryType");
      e.setXmlName(new javax.xml.namespace.QName("", "GeometryType"));
      e.setXmlType(Types.xmlType(EsriGeometryType.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("spatialReference");
      e.setXmlName(new javax.xml.namespace.QName("", "SpatialReference"));
      e.setXmlType(Types.xmlType(SpatialReference.class));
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
