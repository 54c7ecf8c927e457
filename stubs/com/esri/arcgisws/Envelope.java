// Stand-in for the GIS server's SOAP client: base type of envelopes.
package com.esri.arcgisws;

/** SOAP value type: base type of envelopes. */
public abstract class Envelope extends Geometry implements java.io.Serializable
{

  public Envelope()
  {
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Envelope.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "Envelope"));
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
