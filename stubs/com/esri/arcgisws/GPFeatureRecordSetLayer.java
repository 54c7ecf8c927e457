// Stand-in for the GIS server's SOAP client: geoprocessing feature set value.
package com.esri.arcgisws;

/** SOAP value type: geoprocessing feature set value. */
public class GPFeatureRecordSetLayer extends GPValue implements java.io.Serializable
{
  private RecordSet recordSet;
  private LayerDrawingDescription layerDrawingDescription;

  public GPFeatureRecordSetLayer()
  {
  }

  public RecordSet getRecordSet()
  {
    return recordSet;
  }

  public void setRecordSet(RecordSet recordSet)
  {
    this.recordSet = recordSet;
  }

  public LayerDrawingDescription getLayerDrawingDescription()
  {
    return layerDrawingDescription;
  }

  public void setLayerDrawingDescription(LayerDrawingDescription layerDrawingDescription)
  {
    this.layerDrawingDescription = layerDrawingDescription;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(GPFeatureRecordSetLayer.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "GPFeatureRecordSetLayer"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("recordSet");
      e.setXmlName(new javax.xml.namespace.QName("", "RecordSet"));
      e.setXmlType(Types.xmlType(RecordSet.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("layerDrawingDescription");
      e.setXmlName(new javax.xml.namespace.QName("", "LayerDrawingDescription"));
      e.setXmlType(Types.xmlType(LayerDrawingDescription.class));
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
