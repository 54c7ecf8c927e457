// Stand-in for the GIS server's SOAP client: renderer with one symbol.
package com.esri.arcgisws;

/** SOAP value type: renderer with one symbol. */
public class SimpleRenderer extends FeatureRenderer implements java.io.Serializable
{
  private Symbol symbol;
  private String label;

  public SimpleRenderer()
  {
  }

  public Symbol getSymbol()
  {
    return symbol;
  }

  public void setSymbol(Symbol symbol)
  {
    this.symbol = symbol;
  }

  public String getLabel()
  {
    return label;
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(SimpleRenderer.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "SimpleRenderer"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("symbol");
      e.setXmlName(new javax.xml.namespace.QName("", "Symbol"));
      e.setXmlType(Types.xmlType(Symbol.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("label");
      e.setXmlName(new javax.xml.namespace.QName("", "Label"));
      e.setXmlType(Types.xmlType(String.class));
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
