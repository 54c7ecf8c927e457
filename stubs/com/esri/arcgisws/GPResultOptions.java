// Stand-in for the GIS server's SOAP client: geoprocessing result options.
package com.esri.arcgisws;

/** SOAP value type: geoprocessing result options. */
public class GPResultOptions implements java.io.Serializable
{
  private boolean densifyFeatures;
  private EsriGDSTransportType transportType;

  public GPResultOptions()
  {
  }

  public boolean isDensifyFeatures()
  {
    return densifyFeatures;
  }

  public void setDensifyFeatures(boolean densifyFeatures)
  {
    this.densifyFeatures = densifyFeatures;
  }

  public EsriGDSTransportType getTransportType()
  {
    return transportType;
  }

  public void setTransportType(EsriGDSTransportType transportType)
  {
    this.transportType = transportType;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(GPResultOptions.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "GPResultOptions"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("densifyFeatures");
      e.setXmlName(new javax.xml.namespace.QName("", "DensifyFeatures"));
      e.setXmlType(Types.xmlType(boolean.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("transportType");
      e.setXmlName(new javax.xml.namespace.QName("", "TransportType"));
      e.setXmlType(Types.xmlType(EsriGDSTransportType.class));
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
