// Stand-in for the GIS server's SOAP client: drawing description of a feature layer.
package com.esri.arcgisws;

/** SOAP value type: drawing description of a feature layer. */
public class FeatureLayerDrawingDescription extends LayerDrawingDescription implements java.io.Serializable
{
  private FeatureRenderer featureRenderer;

  public FeatureLayerDrawingDescription()
  {
  }

  public FeatureRenderer getFeatureRenderer()
  {
    return featureRenderer;
  }

  public void setFeatureRenderer(FeatureRenderer featureRenderer)
  {
    this.featureRenderer = featureRenderer;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(FeatureLayerDrawingDescription.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "FeatureLayerDrawingDescription"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("featureRenderer");
      e.setXmlName(new javax.xml.namespace.QName("", "FeatureRenderer"));
      e.setXmlType(Types.xmlType(FeatureRenderer.class));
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
