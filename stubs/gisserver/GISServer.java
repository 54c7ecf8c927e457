// Stand-in for the GIS server: parses SOAP requests with Axis and the client type mappings, dispatches them to the service implementations, serializes the responses.
package gisserver;

import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.client.AxisClient;
import org.apache.axis.configuration.SimpleProvider;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.encoding.TypeMappingRegistry;
import org.apache.axis.message.MessageElement;
import org.apache.axis.message.RPCElement;
import org.apache.axis.message.RPCParam;
import org.apache.axis.message.SOAPBodyElement;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.message.SOAPFault;

public class GISServer {
    /** service type -> implementation class (each implements the type's Port interface). */
    private static final String[][] KINDS = {
        {"MapServer", "gisserver.MapService"},
        {"GeocodeServer", "gisserver.GeocodeService"},
        {"GPServer", "gisserver.GPService"},
        {"NAServer", "gisserver.NAService"},
    };

    private static final Map contexts = new HashMap();   // type -> MessageContext
    private static final Map services = new HashMap();   // type/name -> implementation

    /** Answers one SOAP request for the service of the given type ("" = find out) and name. */
    public static String handle(String serviceType, String serviceName, String soapRequest) {
        String type = serviceKind(serviceType);
        try {
            SOAPBodyElement op = null;
            if (type == null) {
                // route by the operation: parse once without type mappings to see the body element
                Message probe = new Message(soapRequest);
                probe.setMessageContext(new MessageContext(new AxisClient(new SimpleProvider())));
                op = probe.getSOAPEnvelope().getFirstBody();
                type = route(op);
            }
            MessageContext mc = context(type);
            synchronized (mc) {
                Message req = new Message(soapRequest);
                req.setMessageContext(mc);
                op = req.getSOAPEnvelope().getFirstBody();
                if (op == null) throw new IllegalArgumentException("Empty SOAP body");
                Object impl = service(type, serviceName);
                Method m = findOperation(impl.getClass(), op.getName());
                if (m == null) throw new IllegalArgumentException("Unknown operation " + op.getName() + " on " + type);
                Object[] args = arguments(mc, op, m);
                Object result;
                try {
                    result = m.invoke(impl, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return response(mc, type, op, m, result);
            }
        } catch (Throwable t) {
            return fault(t);
        }
    }

    /** Normalizes a service type name, null if unknown or empty. */
    static String serviceKind(String type) {
        if (type == null) return null;
        for (int i = 0; i < KINDS.length; i++)
            if (KINDS[i][0].equalsIgnoreCase(type)) return KINDS[i][0];
        return null;
    }

    /** Finds the service type from the body element's namespace or, failing that, from its operation name. */
    static String route(SOAPBodyElement op) throws Exception {
        // When no type is given, the service is guessed. It is taken from a namespace that
        // contains a type name or, failing that, from the first entry in KINDS whose
        // implementation has the operation. A real SOAP service is chosen by the endpoint the
        // request is sent to.
        String ns = op.getNamespaceURI() == null ? "" : op.getNamespaceURI();
        for (int i = 0; i < KINDS.length; i++)
            if (ns.toLowerCase().indexOf(KINDS[i][0].toLowerCase()) >= 0) return KINDS[i][0];
        for (int i = 0; i < KINDS.length; i++)
            if (findOperation(Class.forName(KINDS[i][1]), op.getName()) != null) return KINDS[i][0];
        throw new IllegalArgumentException("No service answers " + op.getName());
    }

    static synchronized MessageContext context(String type) throws Exception {
        MessageContext mc = (MessageContext) contexts.get(type);
        if (mc == null) {
            mc = new MessageContext(new AxisClient(new SimpleProvider()));
            mc.setEncodingStyle("");
            // loaded by name so that this class compiles without the client stubs
            Method of = Class.forName("gisserver.TypeMappings").getDeclaredMethod("of", new Class[] {String.class});
            of.setAccessible(true);
            TypeMapping tm = (TypeMapping) of.invoke(null, new Object[] {type});
            TypeMappingRegistry r = mc.getTypeMappingRegistry();
            r.register("", tm);
            contexts.put(type, mc);
        }
        return mc;
    }

    static synchronized Object service(String type, String name) throws Exception {
        String key = type + "/" + name;
        Object s = services.get(key);
        if (s == null) {
            for (int i = 0; i < KINDS.length; i++)
                if (KINDS[i][0].equals(type))
                    s = Class.forName(KINDS[i][1]).getConstructor(new Class[] {String.class})
                        .newInstance(new Object[] {name});
            services.put(key, s);
        }
        return s;
    }

    /** The Port interface method implementing a SOAP operation (name compared ignoring the first letter's case). */
    static Method findOperation(Class impl, String opName) {
        // Operation names are compared ignoring all case, not just the first letter, and by name
        // only, so the first same-named method found is used. XML element names are
        // case-sensitive, so a real SOAP endpoint matches the operation exactly.
        Class[] ifs = impl.getInterfaces();
        for (int i = 0; i < ifs.length; i++) {
            if (!ifs[i].getName().startsWith("com.esri.arcgisws.")) continue;
            Method[] ms = ifs[i].getMethods();
            for (int j = 0; j < ms.length; j++)
                if (ms[j].getName().equalsIgnoreCase(opName)) return ms[j];
        }
        return null;
    }

    /** Deserializes the operation's child elements, in order, into the method's parameter types. */
    static Object[] arguments(MessageContext mc, SOAPBodyElement op, Method m) throws Exception {
        Class[] types = m.getParameterTypes();
        Object[] args = new Object[types.length];
        List children = new ArrayList();
        for (Iterator it = op.getChildElements(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof MessageElement) children.add(o);
        }
        TypeMapping tm = (TypeMapping) mc.getTypeMappingRegistry().getTypeMapping("");
        for (int i = 0; i < types.length && i < children.size(); i++) {
            MessageElement e = (MessageElement) children.get(i);
            args[i] = value(tm, e, types[i]);
        }
        for (int i = 0; i < types.length; i++)
            if (args[i] == null && types[i].isPrimitive()) args[i] = primitiveDefault(types[i]);
        return args;
    }

    static Object value(TypeMapping tm, MessageElement e, Class c) throws Exception {
        String nil = e.getAttributeNS(Constants.URI_DEFAULT_SCHEMA_XSI, "nil");
        if ("true".equals(nil) || "1".equals(nil)) return null;
        if (c.isPrimitive() || c == String.class || Number.class.isAssignableFrom(c) || c == Boolean.class) {
            String s = e.getValue();
            if (s == null) s = "";
            s = s.trim();
            if (c == String.class) return e.getValue() == null ? "" : e.getValue();
            if (s.length() == 0) return null;
            if (c == int.class || c == Integer.class) return Integer.valueOf(s);
            if (c == double.class || c == Double.class) return Double.valueOf(s);
            if (c == boolean.class || c == Boolean.class) return Boolean.valueOf("true".equals(s) || "1".equals(s));
            if (c == long.class || c == Long.class) return Long.valueOf(s);
            if (c == short.class || c == Short.class) return Short.valueOf(s);
            if (c == float.class || c == Float.class) return Float.valueOf(s);
            if (c == byte.class || c == Byte.class) return Byte.valueOf(s);
        }
        QName xmlType = e.getType();
        if (xmlType == null) xmlType = tm.getTypeQName(c);
        else {
            // deserialize as the subtype named by xsi:type (e.g. EnvelopeN for a Geometry parameter)
            Class sub = tm.getClassForQName(xmlType);
            if (sub != null && c.isAssignableFrom(sub)) c = sub;
        }
        return e.getValueAsType(xmlType, c);
    }

    static Object primitiveDefault(Class c) {
        if (c == boolean.class) return Boolean.FALSE;
        if (c == int.class) return Integer.valueOf(0);
        if (c == double.class) return Double.valueOf(0);
        if (c == long.class) return Long.valueOf(0);
        if (c == float.class) return Float.valueOf(0);
        if (c == short.class) return Short.valueOf((short) 0);
        if (c == byte.class) return Byte.valueOf((byte) 0);
        return Character.valueOf((char) 0);
    }

    static String response(MessageContext mc, String type, SOAPBodyElement op, Method m, Object result) throws Exception {
        SOAPEnvelope env = new SOAPEnvelope();
        RPCElement body = new RPCElement(op.getNamespaceURI(), op.getName() + "Response", new Object[0]);
        body.setPrefix(op.getPrefix());
        if (m.getReturnType() != void.class)
            body.addParam(new RPCParam(new QName("", "Result"), result));
        env.addBodyElement(body);
        Message out = new Message(env);
        out.setMessageContext(mc);
        return out.getSOAPPartAsString();
    }

    /** A SOAP fault envelope for an error. */
    static String fault(Throwable t) {
        try {
            SOAPEnvelope env = new SOAPEnvelope();
            AxisFault f = AxisFault.makeFault(t instanceof Exception ? (Exception) t : new Exception(t));
            f.setFaultDetail(new org.w3c.dom.Element[0]);
            env.addBodyElement(new SOAPFault(f));
            StringWriter w = new StringWriter();
            Message out = new Message(env);
            out.setMessageContext(new MessageContext(new AxisClient(new SimpleProvider())));
            return out.getSOAPPartAsString();
        } catch (Exception e) {
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\""
                + Constants.URI_SOAP11_ENV + "\"><soapenv:Body><soapenv:Fault><faultcode>soapenv:Server</faultcode>"
                + "<faultstring>" + escape(String.valueOf(t)) + "</faultstring></soapenv:Fault></soapenv:Body></soapenv:Envelope>";
        }
    }

    static String fault(String message) {
        return fault(new Exception(message));
    }

    static boolean isFault(String response) {
        return response.indexOf(":Fault>") >= 0 || response.indexOf("<Fault>") >= 0;
    }

    static String escape(String s) {
        return s.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
    }
}
