// Stand-in for the GIS server's SOAP client: exported map image.
package com.esri.arcgisws;

/** SOAP value type: exported map image. */
public class MapImage extends ImageResult implements java.io.Serializable
{
  private Envelope extent;

  public MapImage()
  {
  }

  public Envelope getExtent()
  {
    return extent;
  }

  public void setExtent(Envelope extent)
  {
    this.extent = extent;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(MapImage.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "MapImage"));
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
