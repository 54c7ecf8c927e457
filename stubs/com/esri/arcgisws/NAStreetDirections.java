// Stand-in for the GIS server's SOAP client: street directions of a route.
package com.esri.arcgisws;

/** SOAP value type: street directions of a route. */
public class NAStreetDirections implements java.io.Serializable
{
  private NAStreetDirection summary;
  private NAStreetDirection[] directions;

  public NAStreetDirections()
  {
  }

  public NAStreetDirection getSummary()
  {
    return summary;
  }

  public void setSummary(NAStreetDirection summary)
  {
    this.summary = summary;
  }

  public NAStreetDirection[] getDirections()
  {
    return directions;
  }

  public void setDirections(NAStreetDirection[] directions)
  {
    this.directions = directions;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(NAStreetDirections.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "NAStreetDirections"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("summary");
      e.setXmlName(new javax.xml.namespace.QName("", "Summary"));
      e.setXmlType(Types.xmlType(NAStreetDirection.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("directions");
      e.setXmlName(new javax.xml.namespace.QName("", "Directions"));
      e.setXmlType(Types.xmlType(NAStreetDirection[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "NAStreetDirection"));
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
