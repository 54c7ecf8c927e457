// Stand-in for the GIS server's SOAP client: base type of symbols.
package com.esri.arcgisws;

/** SOAP value type: base type of symbols. */
public abstract class Symbol implements java.io.Serializable
{

  public Symbol()
  {
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Symbol.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "Symbol"));
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
