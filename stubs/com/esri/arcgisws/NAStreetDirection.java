// Stand-in for the GIS server's SOAP client: street direction.
package com.esri.arcgisws;

/** SOAP value type: street direction. */
public class NAStreetDirection implements java.io.Serializable
{
  private String[] strings;
  private EsriDirectionsStringType[] stringTypes;
  private double length;
  private double time;
  private double cumulativeLength;
  private double driveTime;
  private Envelope envelope;
  private Point maneuverPoint;

  public NAStreetDirection()
  {
  }

  public String[] getStrings()
  {
    return strings;
  }

  public void setStrings(String[] strings)
  {
    this.strings = strings;
  }

  public EsriDirectionsStringType[] getStringTypes()
  {
    return stringTypes;
  }

  public void setStringTypes(EsriDirectionsStringType[] stringTypes)
  {
    this.stringTypes = stringTypes;
  }

  public double getLength()
  {
    return length;
  }

  public void setLength(double length)
  {
    this.length = length;
  }

  public double getTime()
  {
    return time;
  }

  public void setTime(double time)
  {
    this.time = time;
  }

  public double getCumulativeLength()
  {
    return cumulativeLength;
  }

  public void setCumulativeLength(double cumulativeLength)
  {
    this.cumulativeLength = cumulativeLength;
  }

  public double getDriveTime()
  {
    return driveTime;
  }

  public void setDriveTime(double driveTime)
  {
    this.driveTime = driveTime;
  }

  public Envelope getEnvelope()
  {
    return envelope;
  }

  public void setEnvelope(Envelope envelope)
  {
    this.envelope = envelope;
  }

  public Point getManeuverPoint()
  {
    return maneuverPoint;
  }

  public void setManeuverPoint(Point maneuverPoint)
  {
    this.maneuverPoint = maneuverPoint;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(NAStreetDirection.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "NAStreetDirection"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("strings");
      e.setXmlName(new javax.xml.namespace.QName("", "Strings"));
      e.setXmlType(Types.xmlType(String[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "String"));
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("stringTypes");
      e.setXmlName(new javax.xml.namespace.QName("", "StringTypes"));
      e.setXmlType(Types.xmlType(EsriDirectionsStringType[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "EsriDirectionsStringType"));
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("length");
      e.setXmlName(new javax.xml.namespace.QName("", "Length"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("time");
      e.setXmlName(new javax.xml.namespace.QName("", "Time"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("cumulativeLength");
      e.setXmlName(new javax.xml.namespace.QName("", "CumulativeLength"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("driveTime");
      e.setXmlName(new javax.xml.namespace.QName("", "DriveTime"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("envelope");
      e.setXmlName(new javax.xml.namespace.QName("", "Envelope"));
      e.setXmlType(Types.xmlType(Envelope.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("maneuverPoint");
      e.setXmlName(new javax.xml.namespace.QName("", "ManeuverPoint"));
      e.setXmlType(Types.xmlType(Point.class));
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
