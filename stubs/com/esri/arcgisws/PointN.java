// Stand-in for the GIS server's SOAP client: point with coordinates.
package com.esri.arcgisws;

/** SOAP value type: point with coordinates. */
public class PointN extends Point implements java.io.Serializable
{
  private double x;
  private double y;
  private Double z;
  private Double m;
  private Integer _ID;
  private SpatialReference spatialReference;

  public PointN()
  {
  }

  public PointN(double x, double y, Double z, Double m, Integer _ID, SpatialReference spatialReference)
  {
    this.x = x;
    this.y = y;
    this.z = z;
    this.m = m;
    this._ID = _ID;
    this.spatialReference = spatialReference;
  }

  public double getX()
  {
    return x;
  }

  public void setX(double x)
  {
    this.x = x;
  }

  public double getY()
  {
    return y;
  }

  public void setY(double y)
  {
    this.y = y;
  }

  public Double getZ()
  {
    return z;
  }

  public void setZ(Double z)
  {
    this.z = z;
  }

  public Double getM()
  {
    return m;
  }

  public void setM(Double m)
  {
    this.m = m;
  }

  public Integer getID()
  {
    return _ID;
  }

  public void setID(Integer _ID)
  {
    this._ID = _ID;
  }

  public SpatialReference getSpatialReference()
  {
    return spatialReference;
  }

  public void setSpatialReference(SpatialReference spatialReference)
  {
    this.spatialReference = spatialReference;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(PointN.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "PointN"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("x");
      e.setXmlName(new javax.xml.namespace.QName("", "X"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("y");
      e.setXmlName(new javax.xml.namespace.QName("", "Y"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("z");
      e.setXmlName(new javax.xml.namespace.QName("", "Z"));
      e.setXmlType(Types.xmlType(Double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("m");
      e.setXmlName(new javax.xml.namespace.QName("", "M"));
      e.setXmlType(Types.xmlType(Double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("ID");
      e.setXmlName(new javax.xml.namespace.QName("", "ID"));
      e.setXmlType(Types.xmlType(Integer.class));
      e.setMinOccurs(0);
      e.setNillable(true);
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
