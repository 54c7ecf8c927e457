// Stand-in for the GIS server's SOAP client: image size description.
package com.esri.arcgisws;

/** SOAP value type: image size description. */
public class ImageDisplay implements java.io.Serializable
{
  private int imageWidth;
  private int imageHeight;
  private double imageDPI;

  public ImageDisplay()
  {
  }

  public int getImageWidth()
  {
    return imageWidth;
  }

  public void setImageWidth(int imageWidth)
  {
    this.imageWidth = imageWidth;
  }

  public int getImageHeight()
  {
    return imageHeight;
  }

  public void setImageHeight(int imageHeight)
  {
    this.imageHeight = imageHeight;
  }

  public double getImageDPI()
  {
    return imageDPI;
  }

  public void setImageDPI(double imageDPI)
  {
    this.imageDPI = imageDPI;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ImageDisplay.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "ImageDisplay"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("imageWidth");
      e.setXmlName(new javax.xml.namespace.QName("", "ImageWidth"));
      e.setXmlType(Types.xmlType(int.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("imageHeight");
      e.setXmlName(new javax.xml.namespace.QName("", "ImageHeight"));
      e.setXmlType(Types.xmlType(int.class));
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
