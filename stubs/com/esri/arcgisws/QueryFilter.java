// Stand-in for the GIS server's SOAP client: attribute query filter.
package com.esri.arcgisws;

/** SOAP value type: attribute query filter. */
public class QueryFilter implements java.io.Serializable
{
  private String whereClause;
  private String subFields;
  private String spatialReferenceFieldName;

  public QueryFilter()
  {
  }

  public String getWhereClause()
  {
    return whereClause;
  }

  public void setWhereClause(String whereClause)
  {
    this.whereClause = whereClause;
  }

  public String getSubFields()
  {
    return subFields;
  }

  public void setSubFields(String subFields)
  {
    this.subFields = subFields;
  }

  public String getSpatialReferenceFieldName()
  {
    return spatialReferenceFieldName;
  }

  public void setSpatialReferenceFieldName(String spatialReferenceFieldName)
  {
    this.spatialReferenceFieldName = spatialReferenceFieldName;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(QueryFilter.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "QueryFilter"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("whereClause");
      e.setXmlName(new javax.xml.namespace.QName("", "WhereClause"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("subFields");
      e.setXmlName(new javax.xml.namespace.QName("", "SubFields"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("spatialReferenceFieldName");
      e.setXmlName(new javax.xml.namespace.QName("", "SpatialReferenceFieldName"));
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
