// Stand-in for the GIS server's SOAP client: legend class.
package com.esri.arcgisws;

/** SOAP value type: legend class. */
public class MapServerLegendClass implements java.io.Serializable
{
  private String label;
  private ImageResult symbolImage;

  public MapServerLegendClass()
  {
  }

  public String getLabel()
  {
    return label;
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  public ImageResult getSymbolImage()
  {
    return symbolImage;
  }

  public void setSymbolImage(ImageResult symbolImage)
  {
    this.symbolImage = symbolImage;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(MapServerLegendClass.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "MapServerLegendClass"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("label");
      e.setXmlName(new javax.xml.namespace.QName("", "Label"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("symbolImage");
      e.setXmlName(new javax.xml.namespace.QName("", "SymbolImage"));
      e.setXmlType(Types.xmlType(ImageResult.class));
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
