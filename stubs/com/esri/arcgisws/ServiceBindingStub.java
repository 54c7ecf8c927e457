// Stand-in for the GIS server's SOAP client: common base of the service binding stubs.
package com.esri.arcgisws;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;

/**
 * Common base of the binding stubs: creates Axis calls carrying the endpoint, credentials, properties and the
 * type mappings of all SOAP types, and invokes operations in the namespace {@link Types#NS}.
 */
public abstract class ServiceBindingStub extends org.apache.axis.client.Stub
{
  protected ServiceBindingStub(java.net.URL endpoint, javax.xml.rpc.Service service)
  {
    this.service = service != null ? service : new org.apache.axis.client.Service();
    this.cachedEndpoint = endpoint;
  }

  /**
   * Creates a call on the service with the stub's endpoint, timeout, credentials and properties, and with the
   * (de)serializers of all SOAP types registered.
   *
   * @return the new call
   * @throws java.rmi.RemoteException if the call can't be created
   */
  protected Call createCall() throws java.rmi.RemoteException
  {
    try
    {
      Call call = (Call)((org.apache.axis.client.Service)service).createCall();
      if(super.maintainSessionSet)
        call.setMaintainSession(super.maintainSession);
      if(super.cachedUsername != null)
        call.setUsername(super.cachedUsername);
      if(super.cachedPassword != null)
        call.setPassword(super.cachedPassword);
      if(super.cachedEndpoint != null)
        call.setTargetEndpointAddress(super.cachedEndpoint);
      if(super.cachedTimeout != null)
        call.setTimeout(super.cachedTimeout);
      if(super.cachedPortName != null)
        call.setPortName(super.cachedPortName);
      java.util.Enumeration keys = super.cachedProperties.keys();
      while(keys.hasMoreElements())
      {
        String key = (String)keys.nextElement();
        Object value = super.cachedProperties.get(key);
        if(value instanceof org.apache.axis.client.Transport)
          call.setTransport((org.apache.axis.client.Transport)value);
        else
          call.setProperty(key, value);
      }
      call.setOption(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
      Types.register(call);
      return call;
    }
    catch(javax.xml.rpc.ServiceException e)
    {
      throw new AxisFault("Failure trying to get the Call object", e);
    }
  }

  /**
   * Invokes an operation of the service.
   *
   * @param operation the operation name (local part, namespace {@link Types#NS})
   * @param names the parameter names
   * @param args the parameter values
   * @param returnType the Java return type, or null for none
   * @return the result converted to the return type
   * @throws java.rmi.RemoteException if the invocation fails
   */
  protected Object invoke(String operation, String[] names, Object[] args, Class returnType)
    throws java.rmi.RemoteException
  {
    if(super.cachedEndpoint == null)
      throw new org.apache.axis.NoEndPointException();
    Call call = createCall();
    call.setOperationName(new QName(Types.NS, operation));
    call.setSOAPActionURI("");
    call.setUseSOAPAction(true);
    for(int i = 0; i < names.length; i++)
    {
      Class c = paramClass(args[i]);
      call.addParameter(new QName("", names[i]), xmlTypeOf(c), c, javax.xml.rpc.ParameterMode.IN);
    }
    if(returnType != null)
      call.setReturnType(xmlTypeOf(returnType), returnType);
    else
      call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
    setRequestHeaders(call);
    setAttachments(call);
    Object resp = call.invoke(args);
    if(resp instanceof java.rmi.RemoteException)
      throw (java.rmi.RemoteException)resp;
    extractAttachments(call);
    if(returnType == null || resp == null)
      return null;
    if(returnType.isInstance(resp))
      return resp;
    return org.apache.axis.utils.JavaUtils.convert(resp, returnType);
  }

  private static Class paramClass(Object arg)
  {
    if(arg == null)
      return Object.class;
    if(arg instanceof Integer)
      return int.class;
    if(arg instanceof Double)
      return double.class;
    if(arg instanceof Boolean)
      return boolean.class;
    return arg.getClass();
  }

  private static QName xmlTypeOf(Class c)
  {
    if(c.isArray() && !(c == byte[].class))
    {
      Class component = c.getComponentType();
      if(component == String.class || component == int.class || component == Object.class)
        return org.apache.axis.Constants.SOAP_ARRAY;
    }
    return Types.xmlType(c);
  }

  /** Wraps a primitive int. */
  protected static Object box(int i)
  {
    return new Integer(i);
  }

  /** Wraps a primitive double. */
  protected static Object box(double d)
  {
    return new Double(d);
  }

  /** Wraps a primitive boolean. */
  protected static Object box(boolean b)
  {
    return b ? Boolean.TRUE : Boolean.FALSE;
  }

  /** Unwraps a primitive boolean result. */
  protected static boolean bool(Object o)
  {
    return o != null && ((Boolean)o).booleanValue();
  }

  /** Unwraps a primitive double result. */
  protected static double dbl(Object o)
  {
    return o == null ? 0 : ((Double)o).doubleValue();
  }
}
