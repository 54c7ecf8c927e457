// Stand-in for the GIS server's SOAP client: layer description of a map description.
package com.esri.arcgisws;

/** SOAP value type: layer description of a map description. */
public class LayerDescription implements java.io.Serializable
{
  private int layerID;
  private boolean visible;
  private String sourceID;
  private int[] selectionFeatures;

  public LayerDescription()
  {
  }

  public int getLayerID()
  {
    return layerID;
  }

  public void setLayerID(int layerID)
  {
    this.layerID = layerID;
  }

  public boolean isVisible()
  {
    return visible;
  }

  public void setVisible(boolean visible)
  {
    this.visible = visible;
  }

  public String getSourceID()
  {
    return sourceID;
  }

  public void setSourceID(String sourceID)
  {
    this.sourceID = sourceID;
  }

  public int[] getSelectionFeatures()
  {
    return selectionFeatures;
  }

  public void setSelectionFeatures(int[] selectionFeatures)
  {
    this.selectionFeatures = selectionFeatures;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(LayerDescription.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "LayerDescription"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("layerID");
      e.setXmlName(new javax.xml.namespace.QName("", "LayerID"));
      e.setXmlType(Types.xmlType(int.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("visible");
      e.setXmlName(new javax.xml.namespace.QName("", "Visible"));
      e.setXmlType(Types.xmlType(boolean.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("sourceID");
      e.setXmlName(new javax.xml.namespace.QName("", "SourceID"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("selectionFeatures");
      e.setXmlName(new javax.xml.namespace.QName("", "SelectionFeatures"));
      e.setXmlType(Types.xmlType(int[].class));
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
