// Stand-in for the GIS server's SOAP client: enumeration of geoprocessing job states.
package com.esri.arcgisws;

/** SOAP enumeration of geoprocessing job states. */
public class EsriJobStatus implements java.io.Serializable
{
  private static final java.util.Map table = new java.util.HashMap();

  private final String value;

  protected EsriJobStatus(String value)
  {
    this.value = value;
    table.put(value, this);
  }

  public static final EsriJobStatus esriJobNew = new EsriJobStatus("esriJobNew");
  public static final EsriJobStatus esriJobSubmitted = new EsriJobStatus("esriJobSubmitted");
  public static final EsriJobStatus esriJobWaiting = new EsriJobStatus("esriJobWaiting");
  public static final EsriJobStatus esriJobExecuting = new EsriJobStatus("esriJobExecuting");
  public static final EsriJobStatus esriJobSucceeded = new EsriJobStatus("esriJobSucceeded");
  public static final EsriJobStatus esriJobFailed = new EsriJobStatus("esriJobFailed");
  public static final EsriJobStatus esriJobTimedOut = new EsriJobStatus("esriJobTimedOut");
  public static final EsriJobStatus esriJobCancelling = new EsriJobStatus("esriJobCancelling");
  public static final EsriJobStatus esriJobCancelled = new EsriJobStatus("esriJobCancelled");

  public String getValue()
  {
    return value;
  }

  public static EsriJobStatus fromValue(String value) throws IllegalArgumentException
  {
    EsriJobStatus e = (EsriJobStatus)table.get(value);
    if(e == null)
      throw new IllegalArgumentException(value);
    return e;
  }

  public static EsriJobStatus fromString(String value) throws IllegalArgumentException
  {
    return fromValue(value);
  }

  public boolean equals(Object obj)
  {
    return obj == this || (obj instanceof EsriJobStatus && value.equals(((EsriJobStatus)obj).value));
  }

  public int hashCode()
  {
    return value.hashCode();
  }

  public String toString()
  {
    return value;
  }

  public Object readResolve() throws java.io.ObjectStreamException
  {
    return fromValue(value);
  }

  private static final org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(EsriJobStatus.class);

  static
  {
    typeDesc.setXmlType(new javax.xml.namespace.QName(Types.NS, "EsriJobStatus"));
  }

  /** @return the Axis type description of this enumeration */
  public static org.apache.axis.description.TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
}
