// Stand-in for the GIS server's SOAP client: route solver parameters.
package com.esri.arcgisws;

/** SOAP value type: route solver parameters. */
public class NAServerRouteParams extends NAServerSolverParams implements java.io.Serializable
{
  private NALocations stops;
  private NALocations barriers;
  private boolean returnDirections;
  private boolean returnRouteGeometries;

  public NAServerRouteParams()
  {
  }

  public NALocations getStops()
  {
    return stops;
  }

  public void setStops(NALocations stops)
  {
    this.stops = stops;
  }

  public NALocations getBarriers()
  {
    return barriers;
  }

  public void setBarriers(NALocations barriers)
  {
    this.barriers = barriers;
  }

  public boolean isReturnDirections()
  {
    return returnDirections;
  }

  public void setReturnDirections(boolean returnDirections)
  {
    this.returnDirections = returnDirections;
  }

  public boolean isReturnRouteGeometries()
  {
    return returnRouteGeometries;
  }

  public void setReturnRouteGeometries(boolean returnRouteGeometries)
  {
    this.returnRouteGeometries = returnRouteGeometries;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(NAServerRouteParams.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "NAServerRouteParams"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("stops");
      e.setXmlName(new javax.xml.namespace.QName("", "Stops"));
      e.setXmlType(Types.xmlType(NALocations.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("barriers");
      e.setXmlName(new javax.xml.namespace.QName("", "Barriers"));
      e.setXmlType(Types.xmlType(NALocations.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("returnDirections");
      e.setXmlName(new javax.xml.namespace.QName("", "ReturnDirections"));
      e.setXmlType(Types.xmlType(boolean.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("returnRouteGeometries");
      e.setXmlName(new javax.xml.namespace.QName("", "ReturnRouteGeometries"));
      e.setXmlType(Types.xmlType(boolean.class));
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
