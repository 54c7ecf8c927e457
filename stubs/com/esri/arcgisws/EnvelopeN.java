// Stand-in for the GIS server's SOAP client: envelope with bounds.
package com.esri.arcgisws;

/** SOAP value type: envelope with bounds. */
public class EnvelopeN extends Envelope implements java.io.Serializable
{
  private double _XMin;
  private double _YMin;
  private double _XMax;
  private double _YMax;
  private Double _ZMin;
  private Double _ZMax;
  private Double _MMin;
  private Double _MMax;
  private SpatialReference spatialReference;

  public EnvelopeN()
  {
  }

  public EnvelopeN(double _XMin, double _YMin, double _XMax, double _YMax, Double _ZMin, Double _ZMax, Double _MMin, Double _MMax, SpatialReference spatialReference)
  {
    this._XMin = _XMin;
    this._YMin = _YMin;
    this._XMax = _XMax;
    this._YMax = _YMax;
    this._ZMin = _ZMin;
    this._ZMax = _ZMax;
    this._MMin = _MMin;
    this._MMax = _MMax;
    this.spatialReference = spatialReference;
  }

  public double getXMin()
  {
    return _XMin;
  }

  public void setXMin(double _XMin)
  {
    this._XMin = _XMin;
  }

  public double getYMin()
  {
    return _YMin;
  }

  public void setYMin(double _YMin)
  {
    this._YMin = _YMin;
  }

  public double getXMax()
  {
    return _XMax;
  }

  public void setXMax(double _XMax)
  {
    this._XMax = _XMax;
  }

  public double getYMax()
  {
    return _YMax;
  }

  public void setYMax(double _YMax)
  {
    this._YMax = _YMax;
  }

  public Double getZMin()
  {
    return _ZMin;
  }

  public void setZMin(Double _ZMin)
  {
    this._ZMin = _ZMin;
  }

  public Double getZMax()
  {
    return _ZMax;
  }

  public void setZMax(Double _ZMax)
  {
    this._ZMax = _ZMax;
  }

  public Double getMMin()
  {
    return _MMin;
  }

  public void setMMin(Double _MMin)
  {
    this._MMin = _MMin;
  }

  public Double getMMax()
  {
    return _MMax;
  }

  public void setMMax(Double _MMax)
  {
    this._MMax = _MMax;
  }

  public SpatialReference getSpatialReference()
  {
    return spatialReference;
  }

  public void setSpatialReference(SpatialReference spatialReference)
  {
    this.spatialReference = spatialReference;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EnvelopeN.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EnvelopeN"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("XMin");
      e.setXmlName(new javax.xml.namespace.QName("", "XMin"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("YMin");
      e.setXmlName(new javax.xml.namespace.QName("", "YMin"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("XMax");
      e.setXmlName(new javax.xml.namespace.QName("", "XMax"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("YMax");
      e.setXmlName(new javax.xml.namespace.QName("", "YMax"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("ZMin");
      e.setXmlName(new javax.xml.namespace.QName("", "ZMin"));
      e.setXmlType(Types.xmlType(Double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("ZMax");
      e.setXmlName(new javax.xml.namespace.QName("", "ZMax"));
      e.setXmlType(Types.xmlType(Double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("MMin");
      e.setXmlName(new javax.xml.namespace.QName("", "MMin"));
      e.setXmlType(Types.xmlType(Double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("MMax");
      e.setXmlName(new javax.xml.namespace.QName("", "MMax"));
      e.setXmlType(Types.xmlType(Double.class));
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
