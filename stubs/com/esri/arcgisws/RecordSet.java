// Stand-in for the GIS server's SOAP client: record set.
package com.esri.arcgisws;

/** SOAP value type: record set. */
public class RecordSet implements java.io.Serializable
{
  private Fields fields;
  private Record[] records;

  public RecordSet()
  {
  }

  public Fields getFields()
  {
    return fields;
  }

  public void setFields(Fields fields)
  {
    this.fields = fields;
  }

  public Record[] getRecords()
  {
    return records;
  }

  public void setRecords(Record[] records)
  {
    this.records = records;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(RecordSet.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "RecordSet"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("fields");
      e.setXmlName(new javax.xml.namespace.QName("", "Fields"));
      e.setXmlType(Types.xmlType(Fields.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("records");
      e.setXmlName(new javax.xml.namespace.QName("", "Records"));
      e.setXmlType(Types.xmlType(Record[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "Record"));
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
