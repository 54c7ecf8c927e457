// Stand-in for the GIS server's SOAP client: map server description.
package com.esri.arcgisws;

/** SOAP value type: map server description. */
public class MapServerInfo implements java.io.Serializable
{
  private String name;
  private MapDescription defaultMapDescription;
  private Envelope extent;
  private Envelope fullExtent;
  private MapLayerInfo[] mapLayerInfos;
  private Color backgroundColor;
  private SpatialReference spatialReference;

  public MapServerInfo()
  {
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public MapDescription getDefaultMapDescription()
  {
    return defaultMapDescription;
  }

  public void setDefaultMapDescription(MapDescription defaultMapDescription)
  {
    this.defaultMapDescription = defaultMapDescription;
  }

  public Envelope getExtent()
  {
    return extent;
  }

  public void setExtent(Envelope extent)
  {
    this.extent = extent;
  }

  public Envelope getFullExtent()
  {
    return fullExtent;
  }

  public void setFullExtent(Envelope fullExtent)
  {
    this.fullExtent = fullExtent;
  }

  public MapLayerInfo[] getMapLayerInfos()
  {
    return mapLayerInfos;
  }

  public void setMapLayerInfos(MapLayerInfo[] mapLayerInfos)
  {
    this.mapLayerInfos = mapLayerInfos;
  }

  public Color getBackgroundColor()
  {
    return backgroundColor;
  }

  public void setBackgroundColor(Color backgroundColor)
  {
    this.backgroundColor = backgroundColor;
  }

  public SpatialReference getSpatialReference()
  {
    return spatialReference;
  }

  public void setSpatialReference(SpatialReference spatialReference)
  {
    this.spatialReference = spatialReference;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(MapServerInfo.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "MapServerInfo"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("name");
      e.setXmlName(new javax.xml.namespace.QName("", "Name"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("defaultMapDescription");
      e.setXmlName(new javax.xml.namespace.QName("", "DefaultMapDescription"));
      e.setXmlType(Types.xmlType(MapDescription.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("extent");
      e.setXmlName(new javax.xml.namespace.QName("", "Extent"));
      e.setXmlType(Types.xmlType(Envelope.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("fullExtent");
      e.setXmlName(new javax.xml.namespace.QName("", "FullExtent"));
      e.setXmlType(Types.xmlType(Envelope.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("mapLayerInfos");
      e.setXmlName(new javax.xml.namespace.QName("", "MapLayerInfos"));
      e.setXmlType(Types.xmlType(MapLayerInfo[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "MapLayerInfo"));
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("backgroundColor");
      e.setXmlName(new javax.xml.namespace.QName("", "BackgroundColor"));
      e.setXmlType(Types.xmlType(Color.class));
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
