// Stand-in for the GIS server's SOAP client: legend of a layer.
package com.esri.arcgisws;

/** SOAP value type: legend of a layer. */
public class MapServerLegendInfo implements java.io.Serializable
{
  private int layerID;
  private String name;
  private MapServerLegendGroup[] legendGroups;

  public MapServerLegendInfo()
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

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public MapServerLegendGroup[] getLegendGroups()
  {
    return legendGroups;
  }

  public void setLegendGroups(MapServerLegendGroup[] legendGroups)
  {
    this.legendGroups = legendGroups;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(MapServerLegendInfo.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "MapServerLegendInfo"));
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
      e.setFieldName("name");
      e.setXmlName(new javax.xml.namespace.QName("", "Name"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("legendGroups");
      e.setXmlName(new javax.xml.namespace.QName("", "LegendGroups"));
      e.setXmlType(Types.xmlType(MapServerLegendGroup[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "MapServerLegendGroup"));
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
