// Stand-in for the GIS server's SOAP client: map layer description.
package com.esri.arcgisws;

/** SOAP value type: map layer description. */
public class MapLayerInfo implements java.io.Serializable
{
  private String name;
  private int layerID;
  private String layerType;
  private String displayField;
  private Fields fields;
  private int[] subLayerIDs;
  private double minScale;
  private double maxScale;
  private boolean isFeatureLayer;
  private String copyrightText;
  private int parentLayerID;
  private Envelope extent;

  public MapLayerInfo()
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

  public int getLayerID()
  {
    return layerID;
  }

  public void setLayerID(int layerID)
  {
    this.layerID = layerID;
  }

  public String getLayerType()
  {
    return layerType;
  }

  public void setLayerType(String layerType)
  {
    this.layerType = layerType;
  }

  public String getDisplayField()
  {
    return displayField;
  }

  public void setDisplayField(String displayField)
  {
    this.displayField = displayField;
  }

  public Fields getFields()
  {
    return fields;
  }

  public void setFields(Fields fields)
  {
    this.fields = fields;
  }

  public int[] getSubLayerIDs()
  {
    return subLayerIDs;
  }

  public void setSubLayerIDs(int[] subLayerIDs)
  {
    this.subLayerIDs = subLayerIDs;
  }

  public double getMinScale()
  {
    return minScale;
  }

  public void setMinScale(double minScale)
  {
    this.minScale = minScale;
  }

  public double getMaxScale()
  {
    return maxScale;
  }

  public void setMaxScale(double maxScale)
  {
    this.maxScale = maxScale;
  }

  public boolean isIsFeatureLayer()
  {
    return isFeatureLayer;
  }

  public void setIsFeatureLayer(boolean isFeatureLayer)
  {
    this.isFeatureLayer = isFeatureLayer;
  }

  public String getCopyrightText()
  {
    return copyrightText;
  }

  public void setCopyrightText(String copyrightText)
  {
    this.copyrightText = copyrightText;
  }

  public int getParentLayerID()
  {
    return parentLayerID;
  }

  public void setParentLayerID(int parentLayerID)
  {
    this.parentLayerID = parentLayerID;
  }

  public Envelope getExtent()
  {
    return extent;
  }

  public void setExtent(Envelope extent)
  {
    this.extent = extent;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(MapLayerInfo.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "MapLayerInfo"));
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
      e.setFieldName("layerID");
      e.setXmlName(new javax.xml.namespace.QName("", "LayerID"));
      e.setXmlType(Types.xmlType(int.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("layerType");
      e.setXmlName(new javax.xml.namespace.QName("", "LayerType"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("displayField");
      e.setXmlName(new javax.xml.namespace.QName("", "DisplayField"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("fields");
      e.setXmlName(new javax.xml.namespace.QName("", "Fields"));
      e.setXmlType(Types.xmlType(Fields.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("subLayerIDs");
      e.setXmlName(new javax.xml.namespace.QName("", "SubLayerIDs"));
      e.setXmlType(Types.xmlType(int[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "int"));
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("minScale");
      e.setXmlName(new javax.xml.namespace.QName("", "MinScale"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("maxScale");
      e.setXmlName(new javax.xml.namespace.QName("", "MaxScale"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("isFeatureLayer");
      e.setXmlName(new javax.xml.namespace.QName("", "IsFeatureLayer"));
      e.setXmlType(Types.xmlType(boolean.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("copyrightText");
      e.setXmlName(new javax.xml.namespace.QName("", "CopyrightText"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("parentLayerID");
      e.setXmlName(new javax.xml.namespace.QName("", "ParentLayerID"));
      e.setXmlType(Types.xmlType(int.class));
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
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
