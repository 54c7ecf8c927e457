// Stand-in for the GIS server's SOAP client: map description.
package com.esri.arcgisws;

/** SOAP value type: map description. */
public class MapDescription implements java.io.Serializable
{
  private String name;
  private MapArea mapArea;
  private double rotation;
  private LayerDescription[] layerDescriptions;
  private SpatialReference spatialReference;
  private Color selectionColor;
  private Color transparentColor;

  public MapDescription()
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

  public MapArea getMapArea()
  {
    return mapArea;
  }

  public void setMapArea(MapArea mapArea)
  {
    this.mapArea = mapArea;
  }

  public double getRotation()
  {
    return rotation;
  }

  public void setRotation(double rotation)
  {
    this.rotation = rotation;
  }

  public LayerDescription[] getLayerDescriptions()
  {
    return layerDescriptions;
  }

  public void setLayerDescriptions(LayerDescription[] layerDescriptions)
  {
    this.layerDescriptions = layerDescriptions;
  }

  public SpatialReference getSpatialReference()
  {
    return spatialReference;
  }

  public void setSpatialReference(SpatialReference spatialReference)
  {
    this.spatialReference = spatialReference;
  }

  public Color getSelectionColor()
  {
    return selectionColor;
  }

  public void setSelectionColor(Color selectionColor)
  {
    this.selectionColor = selectionColor;
  }

  public Color getTransparentColor()
  {
    return transparentColor;
  }

  public void setTransparentColor(Color transparentColor)
  {
    this.transparentColor = transparentColor;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(MapDescription.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "MapDescription"));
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
      e.setFieldName("mapArea");
      e.setXmlName(new javax.xml.namespace.QName("", "MapArea"));
      e.setXmlType(Types.xmlType(MapArea.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("rotation");
      e.setXmlName(new javax.xml.namespace.QName("", "Rotation"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("layerDescriptions");
      e.setXmlName(new javax.xml.namespace.QName("", "LayerDescriptions"));
      e.setXmlType(Types.xmlType(LayerDescription[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "LayerDescription"));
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
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("selectionColor");
      e.setXmlName(new javax.xml.namespace.QName("", "SelectionColor"));
      e.setXmlType(Types.xmlType(Color.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("transparentColor");
      e.setXmlName(new javax.xml.namespace.QName("", "TransparentColor"));
      e.setXmlType(Types.xmlType(Color.class));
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
