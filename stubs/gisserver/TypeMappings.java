// Stand-in for the GIS server: obtains the SOAP type mappings of the client binding stubs (by subclassing them).
package gisserver;

import javax.xml.namespace.QName;

import org.apache.axis.Constants;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.encoding.ser.SimpleDeserializerFactory;
import org.apache.axis.encoding.ser.SimpleSerializerFactory;

class TypeMappings {
    /** The type mapping of the binding stub of a service type. */
    static TypeMapping of(String type) throws Exception {
        if ("MapServer".equals(type)) return withSoapEncoding(new Map().createCall().getTypeMapping());
        if ("GeocodeServer".equals(type)) return withSoapEncoding(new Geocode().createCall().getTypeMapping());
        if ("GPServer".equals(type)) return withSoapEncoding(new GP().createCall().getTypeMapping());
        if ("NAServer".equals(type)) return withSoapEncoding(new NA().createCall().getTypeMapping());
        throw new IllegalArgumentException(type);
    }

    private static final Class[] SIMPLE = {String.class, Integer.class, Double.class, Boolean.class, Short.class,
        Long.class, Float.class};
    private static final QName[] SOAPENC = {Constants.SOAP_STRING, Constants.SOAP_INT, Constants.SOAP_DOUBLE,
        Constants.SOAP_BOOLEAN, Constants.SOAP_SHORT, Constants.SOAP_LONG, Constants.SOAP_FLOAT};
    private static final QName[] XSD = {Constants.XSD_STRING, Constants.XSD_INT, Constants.XSD_DOUBLE,
        Constants.XSD_BOOLEAN, Constants.XSD_SHORT, Constants.XSD_LONG, Constants.XSD_FLOAT};

    /**
     * Adds the soapenc:* simple types that clients send for untyped (Object) values, such as soapenc:int; the
     * server's registry chains the mapping to the plain defaults only. The xsd:* types are registered last so
     * that answers still name values xsd:*, and xsd:* values become primitives where the defaults do that.
     */
    static TypeMapping withSoapEncoding(TypeMapping tm) {
        for (int i = 0; i < SIMPLE.length; i++) simple(tm, SIMPLE[i], SOAPENC[i]);
        for (int i = 0; i < SIMPLE.length; i++) {
            simple(tm, SIMPLE[i], XSD[i]);
            // as in the defaults, the xsd type names the primitive (arrays of xsd:int become int[])
            Class p = org.apache.axis.utils.JavaUtils.getPrimitiveClass(SIMPLE[i]);
            if (p != null) simple(tm, p, XSD[i]);
        }
        return tm;
    }

    static void simple(TypeMapping tm, Class c, QName q) {
        tm.register(c, q, new SimpleSerializerFactory(c, q), new SimpleDeserializerFactory(c, q));
    }

    static class Map extends com.esri.arcgisws.MapServerBindingStub {
        Map() throws org.apache.axis.AxisFault {}
        public org.apache.axis.client.Call createCall() throws java.rmi.RemoteException { return super.createCall(); }
    }

    static class Geocode extends com.esri.arcgisws.GeocodeServerBindingStub {
        Geocode() throws org.apache.axis.AxisFault {}
        public org.apache.axis.client.Call createCall() throws java.rmi.RemoteException { return super.createCall(); }
    }

    static class GP extends com.esri.arcgisws.GPServerBindingStub {
        GP() throws org.apache.axis.AxisFault {}
        public org.apache.axis.client.Call createCall() throws java.rmi.RemoteException { return super.createCall(); }
    }

    static class NA extends com.esri.arcgisws.NAServerBindingStub {
        NA() throws org.apache.axis.AxisFault {}
        public org.apache.axis.client.Call createCall() throws java.rmi.RemoteException { return super.createCall(); }
    }
}
