// Stand-in for the GIS server's SOAP client: image description.
package com.esri.arcgisws;

/** SOAP value type: image description. */
public class ImageDescription implements java.io.Serializable
{
  private ImageDisplay imageDisplay;
  private ImageType imageType;

  public ImageDescription()
  {
  }

  public ImageDisplay getImageDisplay()
  {
    return imageDisplay;
  }

  public void setImageDisplay(ImageDisplay imageDisplay)
  {
    this.imageDisplay = imageDisplay;
  }

  public ImageType getImageType()
  {
    return imageType;
  }

  public void setImageType(ImageType imageType)
  {
    this.imageType = imageType;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ImageDescription.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "ImageDescription"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("imageDisplay");
      e.setXmlName(new javax.xml.namespace.QName("", "ImageDisplay"));
      e.setXmlType(Types.xmlType(ImageDisplay.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("imageType");
      e.setXmlName(new javax.xml.namespace.QName("", "ImageType"));
      e.setXmlType(Types.xmlType(ImageType.class));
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
