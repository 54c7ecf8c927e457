// Stand-in for the GIS server's SOAP client: network solver results.
package com.esri.arcgisws;

/** SOAP value type: network solver results. */
public class NAServerSolverResults implements java.io.Serializable
{
  private MapImage mapImage;

  public NAServerSolverResults()
  {
  }

  public MapImage getMapImage()
  {
    return mapImage;
  }

  public void setMapImage(MapImage mapImage)
  {
    this.mapImage = mapImage;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(NAServerSolverResults.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "NAServerSolverResults"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("mapImage");
      e.setXmlName(new javax.xml.namespace.QName("", "MapImage"));
      e.setXmlType(Types.xmlType(MapImage.class));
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
