// Stand-in for the GIS server's SOAP client: geoprocessing record set value.
package com.esri.arcgisws;

/** SOAP value type: geoprocessing record set value. */
public class GPRecordSet extends GPValue implements java.io.Serializable
{
  private RecordSet recordSet;

  public GPRecordSet()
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

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(GPRecordSet.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "GPRecordSet"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("recordSet");
      e.setXmlName(new javax.xml.namespace.QName("", "RecordSet"));
      e.setXmlType(Types.xmlType(RecordSet.class));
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
