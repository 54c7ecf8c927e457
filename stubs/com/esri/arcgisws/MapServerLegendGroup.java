// Stand-in for the GIS server's SOAP client: legend group.
package com.esri.arcgisws;

/** SOAP value type: legend group. */
public class MapServerLegendGroup implements java.io.Serializable
{
  private String heading;
  private MapServerLegendClass[] legendClasses;

  public MapServerLegendGroup()
  {
  }

  public String getHeading()
  {
    return heading;
  }

  public void setHeading(String heading)
  {
    this.heading = heading;
  }

  public MapServerLegendClass[] getLegendClasses()
  {
    return legendClasses;
  }

  public void setLegendClasses(MapServerLegendClass[] legendClasses)
  {
    this.legendClasses = legendClasses;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(MapServerLegendGroup.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "MapServerLegendGroup"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("heading");
      e.setXmlName(new javax.xml.namespace.QName("", "Heading"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("legendClasses");
      e.setXmlName(new javax.xml.namespace.QName("", "LegendClasses"));
      e.setXmlType(Types.xmlType(MapServerLegendClass[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "MapServerLegendClass"));
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
