// Stand-in for the GIS server's SOAP client: legend patch size.
package com.esri.arcgisws;

/** SOAP value type: legend patch size. */
public class MapServerLegendPatch implements java.io.Serializable
{
  private double width;
  private double height;
  private double imageDPI;

  public MapServerLegendPatch()
  {
  }

  public double getWidth()
  {
    return width;
  }

  public void setWidth(double width)
  {
    this.width = width;
  }

  public double getHeight()
  {
    return height;
  }

  public void setHeight(double height)
  {
    this.height = height;
  }

  public double getImageDPI()
  {
    return imageDPI;
  }

  public void setImageDPI(double imageDPI)
  {
    this.imageDPI = imageDPI;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(MapServerLegendPatch.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "MapServerLegendPatch"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("width");
      e.setXmlName(new javax.xml.namespace.QName("", "Width"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("height");
      e.setXmlName(new javax.xml.namespace.QName("", "Height"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("imageDPI");
      e.setXmlName(new javax.xml.namespace.QName("", "ImageDPI"));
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
