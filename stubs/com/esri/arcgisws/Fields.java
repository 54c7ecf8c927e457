// Stand-in for the GIS server's SOAP client: list of fields.
package com.esri.arcgisws;

/** SOAP value type: list of fields. */
public class Fields implements java.io.Serializable
{
  private Field[] fieldArray;

  public Fields()
  {
  }

  public Field[] getFieldArray()
  {
    return fieldArray;
  }

  public void setFieldArray(Field[] fieldArray)
  {
    this.fieldArray = fieldArray;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(Fields.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "Fields"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("fieldArray");
      e.setXmlName(new javax.xml.namespace.QName("", "FieldArray"));
      e.setXmlType(Types.xmlType(Field[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "Field"));
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
