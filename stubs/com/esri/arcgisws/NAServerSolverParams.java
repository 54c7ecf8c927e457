// Stand-in for the GIS server's SOAP client: network solver parameters.
package com.esri.arcgisws;

/** SOAP value type: network solver parameters. */
public class NAServerSolverParams implements java.io.Serializable
{
  private ImageDescription imageDescription;
  private boolean returnMap;

  public NAServerSolverParams()
  {
  }

  public ImageDescription getImageDescription()
  {
    return imageDescription;
  }

  public void setImageDescription(ImageDescription imageDescription)
  {
    this.imageDescription = imageDescription;
  }

  public boolean isReturnMap()
  {
    return returnMap;
  }

  public void setReturnMap(boolean returnMap)
  {
    this.returnMap = returnMap;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(NAServerSolverParams.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "NAServerSolverParams"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("imageDescription");
      e.setXmlName(new javax.xml.namespace.QName("", "ImageDescription"));
      e.setXmlType(Types.xmlType(ImageDescription.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("returnMap");
      e.setXmlName(new javax.xml.namespace.QName("", "ReturnMap"));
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
