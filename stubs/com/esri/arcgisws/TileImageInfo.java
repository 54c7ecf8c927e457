// Stand-in for the GIS server's SOAP client: tile image description.
package com.esri.arcgisws;

/** SOAP value type: tile image description. */
public class TileImageInfo implements java.io.Serializable
{
  private String cacheTileFormat;
  private int compressionQuality;

  public TileImageInfo()
  {
  }

  public String getCacheTileFormat()
  {
    return cacheTileFormat;
  }

  public void setCacheTileFormat(String cacheTileFormat)
  {
    this.cacheTileFormat = cacheTileFormat;
  }

  public int getCompressionQuality()
  {
    return compressionQuality;
  }

  public void setCompressionQuality(int compressionQuality)
  {
    this.compressionQuality = compressionQuality;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TileImageInfo.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "TileImageInfo"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("cacheTileFormat");
      e.setXmlName(new javax.xml.namespace.QName("", "CacheTileFormat"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("compressionQuality");
      e.setXmlName(new javax.xml.namespace.QName("", "CompressionQuality"));
      e.setXmlType(Types.xmlType(int.class));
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
