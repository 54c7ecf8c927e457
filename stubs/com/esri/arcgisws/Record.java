// Stand-in for the GIS server's SOAP client: row of a record set.
package com.esri.arcgisws;

/** SOAP value type: row of a record set. */
public class Record implements java.io.Serializable
{
  private Object[] values;

  public Record()
  {
  }

  public Record(Object[] values)
  {
    this.values = values;
  }

  public Object[] getValues()
  {
    return values;
  }

  public void setValues(Object[] values)
  {
    this.values = values;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Record.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "Record"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("values");
      e.setXmlName(new javax.xml.namespace.QName("", "Values"));
      e.setXmlType(Types.xmlType(Object[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "Object"));
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
