// Stand-in for the GIS server's SOAP client: image format description.
package com.esri.arcgisws;

/** SOAP value type: image format description. */
public class ImageType implements java.io.Serializable
{
  private EsriImageFormat imageFormat;
  private EsriImageReturnType imageReturnType;

  public ImageType()
  {
  }

  public EsriImageFormat getImageFormat()
  {
    return imageFormat;
  }

  public void setImageFormat(EsriImageFormat imageFormat)
  {
    this.imageFormat = imageFormat;
  }

  public EsriImageReturnType getImageReturnType()
  {
    return imageReturnType;
  }

  public void setImageReturnType(EsriImageReturnType imageReturnType)
  {
    this.imageReturnType = imageReturnType;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ImageType.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "ImageType"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("imageFormat");
      e.setXmlName(new javax.xml.namespace.QName("", "ImageFormat"));
      e.setXmlType(Types.xmlType(EsriImageFormat.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("imageReturnType");
      e.setXmlName(new javax.xml.namespace.QName("", "ImageReturnType"));
      e.setXmlType(Types.xmlType(EsriImageReturnType.class));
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
