// Stand-in for the GIS server's SOAP client: class breaks renderer.
package com.esri.arcgisws;

/** SOAP value type: class breaks renderer. */
public class ClassBreaksRenderer extends FeatureRenderer implements java.io.Serializable
{
  private String field;
  private double minimumValue;
  private ClassBreakInfo[] classBreakInfos;

  public ClassBreaksRenderer()
  {
  }

  public String getField()
  {
    return field;
  }

  public void setField(String field)
  {
    this.field = field;
  }

  public double getMinimumValue()
  {
    return minimumValue;
  }

  public void setMinimumValue(double minimumValue)
  {
    this.minimumValue = minimumValue;
  }

  public ClassBreakInfo[] getClassBreakInfos()
  {
    return classBreakInfos;
  }

  public void setClassBreakInfos(ClassBreakInfo[] classBreakInfos)
  {
    this.classBreakInfos = classBreakInfos;
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(ClassBreaksRenderer.class, true);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "ClassBreaksRenderer"));
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("field");
      e.setXmlName(new javax.xml.namespace.QName("", "Field"));
      e.setXmlType(Types.xmlType(String.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("minimumValue");
      e.setXmlName(new javax.xml.namespace.QName("", "MinimumValue"));
      e.setXmlType(Types.xmlType(double.class));
      e.setMinOccurs(0);
      e.setNillable(true);
      typeDesc.addFieldDesc(e);
    }
    {
      org.apache.axis.description.ElementDesc e = new org.apache.axis.description.ElementDesc();
      e.setFieldName("classBreakInfos");
      e.setXmlName(new javax.xml.namespace.QName("", "ClassBreakInfos"));
      e.setXmlType(Types.xmlType(ClassBreakInfo[].class));
      e.setMinOccurs(0);
      e.setNillable(true);
      e.setItemQName(new javax.xml.namespace.QName("", "ClassBreakInfo"));
      typeDesc.addFieldDesc(e);
    }
  }

  /** @return the Axis type description of this bean */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
