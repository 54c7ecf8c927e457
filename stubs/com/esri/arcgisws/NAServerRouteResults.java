// Stand-in for the GIS server's SOAP client: route solver results.
package com.esri.arcgisws;

/** SOAP value type: route solver results. */
public class NAServerRouteResults extends NAServerSolverResults implements java.io.Serializable
{
  private NAStreetDirections[] directions;
  private Polyline[] routeGeometries;

  public NAServerRouteResults()
  {
  }

  public NAStreetDirections[] getDirections()
  {
    return directions;
  }

  public void setDirections(NAStreetDirections[] directions)
  {
    this.directions = directions;
  }

  public Polyline[] getRouteGeometries()
  {
    return routeGeometries;
  }

  public void setRouteGeometries(Polyline[] routeGeometries)
  {
    this.routeGeometries = routeGeometries;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(NAServerRouteResults.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "NAServerRouteResults"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("directions");
      e.setXmlName(new javax.xml.namespace.QName("", "Directions"));
      e.setXmlType(Types.xmlType(NAStreetDirections[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "NAStreetDirections"));
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("routeGeometries");
      e.setXmlName(new javax.xml.namespace.QName("", "RouteGeometries"));
      e.setXmlType(Types.xmlType(Polyline[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "Polyline"));
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
