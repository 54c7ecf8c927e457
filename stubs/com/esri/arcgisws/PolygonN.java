// Stand-in for the GIS server's SOAP client: polygon made of rings.
package com.esri.arcgisws;

/** SOAP value type: polygon made of rings. */
public class PolygonN extends Polygon implements java.io.Serializable
{
  private Envelope extent;
  private Ring[] ringArray;
  private SpatialReference spatialReference;

  public PolygonN()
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

  public Ring[] getRingArray()
  {
    return ringArray;
  }

  public void setRingArray(Ring[] ringArray)
  {
    this.ringArray = ringArray;
  }

  public SpatialReference getSpatialReference()
  {
    return spatialReference;
  }

  public void setSpatialReference(SpatialReference spatialReference)
  {
    this.spatialReference = spatialReference;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(PolygonN.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "PolygonN"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("extent");
      e.setXmlName(new javax.xml.namespace.QName("", "Extent"));
      e.setXmlType(Types.xmlType(Envelope.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("ringArray");
      e.setXmlName(new javax.xml.namespace.QName("", "RingArray"));
      e.setXmlType(Types.xmlType(Ring[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "Ring"));
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("spatialReference");
      e.setXmlName(new javax.xml.namespace.QName("", "SpatialReference"));
      e.setXmlType(Types.xmlType(SpatialReference.class));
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
