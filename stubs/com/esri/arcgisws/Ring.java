// Stand-in for the GIS server's SOAP client: ring of a polygon.
package com.esri.arcgisws;

/** SOAP value type: ring of a polygon. */
public class Ring extends Geometry implements java.io.Serializable
{
  private Point[] pointArray;

  public Ring()
  {
  }

  public Point[] getPointArray()
  {
    return pointArray;
  }

  public void setPointArray(Point[] pointArray)
  {
    this.pointArray = pointArray;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Ring.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "Ring"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("pointArray");
      e.setXmlName(new javax.xml.namespace.QName("", "PointArray"));
      e.setXmlType(Types.xmlType(Point[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "Point"));
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
