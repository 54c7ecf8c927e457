// Stand-in for the GIS server's SOAP client: projected coordinate system.
package com.esri.arcgisws;

/** SOAP value type: projected coordinate system. */
public class ProjectedCoordinateSystem extends SpatialReference implements java.io.Serializable
{

  public ProjectedCoordinateSystem()
  {
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ProjectedCoordinateSystem.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "ProjectedCoordinateSystem"));
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
