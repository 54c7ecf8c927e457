// Stand-in for the GIS server's SOAP client: tile cache description.
package com.esri.arcgisws;

/** SOAP value type: tile cache description. */
public class TileCacheInfo implements java.io.Serializable
{
  private SpatialReference spatialReference;
  private Point tileOrigin;
  private int tileCols;
  private int tileRows;
  private int _DPI;
  private LODInfo[] _LODInfos;

  public TileCacheInfo()
  {
  }

  public SpatialReference getSpatialReference()
  {
    return spatialReference;
  }

  public void setSpatialReference(SpatialReference spatialReference)
  {
    this.spatialReference = spatialReference;
  }

  public Point getTileOrigin()
  {
    return tileOrigin;
  }

  public void setTileOrigin(Point tileOrigin)
  {
    this.tileOrigin = tileOrigin;
  }

  public int getTileCols()
  {
    return tileCols;
  }

  public void setTileCols(int tileCols)
  {
    this.tileCols = tileCols;
  }

  public int getTileRows()
  {
    return tileRows;
  }

  public void setTileRows(int tileRows)
  {
    this.tileRows = tileRows;
  }

  public int getDPI()
  {
    return _DPI;
  }

  public void setDPI(int _DPI)
  {
    this._DPI = _DPI;
  }

  public LODInfo[] getLODInfos()
  {
    return _LODInfos;
  }

  public void setLODInfos(LODInfo[] _LODInfos)
  {
    this._LODInfos = _LODInfos;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(TileCacheInfo.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "TileCacheInfo"));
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
      e.setFieldName("tileOrigin");
      e.setXmlName(new javax.xml.namespace.QName("", "TileOrigin"));
      e.setXmlType(Types.xmlType(Point.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("tileCols");
      e.setXmlName(new javax.xml.namespace.QName("", "TileCols"));
      e.setXmlType(Types.xmlType(int.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("tileRows");
      e.setXmlName(new javax.xml.namespace.QName("", "TileRows"));
      e.setXmlType(Types.xmlType(int.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("DPI");
      e.setXmlName(new javax.xml.namespace.QName("", "DPI"));
      e.setXmlType(Types.xmlType(int.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("LODInfos");
      e.setXmlName(new javax.xml.namespace.QName("", "LODInfos"));
      e.setXmlType(Types.xmlType(LODInfo[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "LODInfo"));
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
