// Stand-in for the GIS server's SOAP client: image returned by the map server.
package com.esri.arcgisws;

/** SOAP value type: image returned by the map server. */
public class ImageResult implements java.io.Serializable
{
  private byte[] imageData;
  private String imageURL;

  public ImageResult()
  {
  }

  public byte[] getImageData()
  {
    return imageData;
  }

  public void setImageData(byte[] imageData)
  {
    this.imageData = imageData;
  }

  public String getImageURL()
  {
    return imageURL;
  }

  public void setImageURL(String imageURL)
  {
    this.imageURL = imageURL;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ImageResult.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "ImageResult"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("imageData");
      e.setXmlName(new javax.xml.namespace.QName("", "ImageData"));
      e.setXmlType(Types.xmlType(byte[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("imageURL");
      e.setXmlName(new javax.xml.namespace.QName("", "ImageURL"));
      e.setXmlType(Types.xmlType(String.class));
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
