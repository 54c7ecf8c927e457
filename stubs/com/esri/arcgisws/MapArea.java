// Stand-in for the GIS server's SOAP client: map area of a map description.
package com.esri.arcgisws;

/** SOAP value type: map area of a map description. */
public class MapArea implements java.io.Serializable
{
  private Envelope extent;

  public MapArea()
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

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(MapArea.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "MapArea"));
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
