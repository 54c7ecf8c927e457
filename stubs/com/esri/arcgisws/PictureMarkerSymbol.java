// Stand-in for the GIS server's SOAP client: picture marker symbol.
package com.esri.arcgisws;

/** SOAP value type: picture marker symbol. */
public class PictureMarkerSymbol extends Symbol implements java.io.Serializable
{
  private byte[] picture;
  private double size;

  public PictureMarkerSymbol()
  {
  }

  public byte[] getPicture()
  {
    return picture;
  }

  public void setPicture(byte[] picture)
  {
    this.picture = picture;
  }

  public double getSize()
  {
    return size;
  }

  public void setSize(double size)
  {
    this.size = size;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(PictureMarkerSymbol.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "PictureMarkerSymbol"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("picture");
      e.setXmlName(new javax.xml.namespace.QName("", "Picture"));
      e.setXmlType(Types.xmlType(byte[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("size");
      e.setXmlName(new javax.xml.namespace.QName("", "Size"));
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
