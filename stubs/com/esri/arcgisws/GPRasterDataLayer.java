// Stand-in for the GIS server's SOAP client: geoprocessing raster layer value.
package com.esri.arcgisws;

/** SOAP value type: geoprocessing raster layer value. */
public class GPRasterDataLayer extends GPValue implements java.io.Serializable
{
  private GDSData data;

  public GPRasterDataLayer()
  {
  }

  public GDSData getData()
  {
    return data;
  }

  public void setData(GDSData data)
  {
    this.data = data;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(GPRasterDataLayer.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "GPRasterDataLayer"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("data");
      e.setXmlName(new javax.xml.namespace.QName("", "Data"));
      e.setXmlType(Types.xmlType(GDSData.class));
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
