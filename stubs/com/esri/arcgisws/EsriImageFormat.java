// Stand-in for the GIS server's SOAP client: enumeration of image formats.
package com.esri.arcgisws;

/** SOAP enumeration of image formats. */
public class EsriImageFormat implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriImageFormat(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriImageFormat esriImageNone = new EsriImageFormat("esriImageNone");
  public static final EsriImageFormat esriImageBMP = new EsriImageFormat("esriImageBMP");
  public static final EsriImageFormat esriImageJPG = new EsriImageFormat("esriImageJPG");
  public static final EsriImageFormat esriImageDIB = new EsriImageFormat("esriImageDIB");
  public static final EsriImageFormat esriImageTIFF = new EsriImageFormat("esriImageTIFF");
  public static final EsriImageFormat esriImagePNG = new EsriImageFormat("esriImagePNG");
  public static final EsriImageFormat esriImagePNG24 = new EsriImageFormat("esriImagePNG24");
  public static final EsriImageFormat esriImageEMF = new EsriImageFormat("esriImageEMF");
  public static final EsriImageFormat esriImagePS = new EsriImageFormat("esriImagePS");
  public static final EsriImageFormat esriImagePDF = new EsriImageFormat("esriImagePDF");
  public static final EsriImageFormat esriImageAI = new EsriImageFormat("esriImageAI");
  public static final EsriImageFormat esriImageGIF = new EsriImageFormat("esriImageGIF");
  public static final EsriImageFormat esriImageSVG = new EsriImageFormat("esriImageSVG");

  public String getValue()
  {
    return value;
  }

  public static EsriImageFormat fromValue(String value) throws IllegalArgumentException
  {
    EsriImageFormat e = (EsriImageFormat)table.get(value);
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriImageFormat fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriImageFormat && value.equals(((EsriImageFormat)obj).value));
  }

  public int hashCode()
  {
    return value.hashCode();
  }

  public String toString()
  {
    return value;
  }

  public Object readResolve() throws java.io.ObjectStreamException
  {
    return fromValue(value);
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriImageFormat.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriImageFormat"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
