// Stand-in for the GIS server's SOAP client: base type of spatial references.
package com.esri.arcgisws;

/** SOAP value type: base type of spatial references. */
public abstract class SpatialReference implements java.io.Serializable
{
  private String _WKT;
  private Integer _WKID;

  public SpatialReference()
  {
  }

  public String getWKT()
  {
    return _WKT;
  }

  public void setWKT(String _WKT)
  {
    this._WKT = _WKT;
  }

  public Integer getWKID()
  {
    return _WKID;
  }

  public void setWKID(Integer _WKID)
  {
    this._WKID = _WKID;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(SpatialReference.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "SpatialReference"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("WKT");
      e.setXmlName(new javax.xml.namespace.QName("", "WKT"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("WKID");
      e.setXmlName(new javax.xml.namespace.QName("", "WKID"));
      e.setXmlType(Types.xmlType(Integer.class));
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
