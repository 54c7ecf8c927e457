// Stand-in for the GIS server's SOAP client: spatial query filter.
package com.esri.arcgisws;

/** SOAP value type: spatial query filter. */
public class SpatialFilter extends QueryFilter implements java.io.Serializable
{
  private Geometry filterGeometry;
  private String geometryFieldName;
  private EsriSearchOrder searchOrder;
  private EsriSpatialRelEnum spatialRel;
  private String spatialRelDescription;

  public SpatialFilter()
  {
  }

  public Geometry getFilterGeometry()
  {
    return filterGeometry;
  }

  public void setFilterGeometry(Geometry filterGeometry)
  {
    this.filterGeometry = filterGeometry;
  }

  public String getGeometryFieldName()
  {
    return geometryFieldName;
  }

  public void setGeometryFieldName(String geometryFieldName)
  {
    this.geometryFieldName = geometryFieldName;
  }

  public EsriSearchOrder getSearchOrder()
  {
    return searchOrder;
  }

  public void setSearchOrder(EsriSearchOrder searchOrder)
  {
    this.searchOrder = searchOrder;
  }

  public EsriSpatialRelEnum getSpatialRel()
  {
    return spatialRel;
  }

  public void setSpatialRel(EsriSpatialRelEnum spatialRel)
  {
    this.spatialRel = spatialRel;
  }

  public String getSpatialRelDescription()
  {
    return spatialRelDescription;
  }

  public void setSpatialRelDescription(String spatialRelDescription)
  {
    this.spatialRelDescription = spatialRelDescription;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(SpatialFilter.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "SpatialFilter"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("filterGeometry");
      e.setXmlName(new javax.xml.namespace.QName("", "FilterGeometry"));
      e.setXmlType(Types.xmlType(Geometry.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("geometryFieldName");
      e.setXmlName(new javax.xml.namespace.QName("", "GeometryFieldName"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("searchOrder");
      e.setXmlName(new javax.xml.namespace.QName("", "SearchOrder"));
      e.setXmlType(Types.xmlType(EsriSearchOrder.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("spatialRel");
      e.setXmlName(new javax.xml.namespace.QName("", "SpatialRel"));
      e.setXmlType(Types.xmlType(EsriSpatialRelEnum.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("spatialRelDescription");
      e.setXmlName(new javax.xml.namespace.QName("", "SpatialRelDescription"));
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
