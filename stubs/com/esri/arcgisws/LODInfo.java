// Stand-in for the GIS server's SOAP client: level of detail of a tile cache.
package com.esri.arcgisws;

/** SOAP value type: level of detail of a tile cache. */
public class LODInfo implements java.io.Serializable
{
  private int levelID;
  private double scale;
  private double resolution;

  public LODInfo()
  {
  }

  public int getLevelID()
  {
    return levelID;
  }

  public void setLevelID(int levelID)
  {
    this.levelID = levelID;
  }

  public double getScale()
  {
    return scale;
  }

  public void setScale(double scale)
  {
    this.scale = scale;
  }

  public double getResolution()
  {
    return resolution;
  }

  public void setResolution(double resolution)
  {
    this.resolution = resolution;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(LODInfo.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "LODInfo"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("levelID");
      e.setXmlName(new javax.xml.namespace.QName("", "LevelID"));
      e.setXmlType(Types.xmlType(int.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("scale");
      e.setXmlName(new javax.xml.namespace.QName("", "Scale"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("resolution");
      e.setXmlName(new javax.xml.namespace.QName("", "Resolution"));
      e.setXmlType(Types.xmlType(double.class));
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
