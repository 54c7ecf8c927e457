// Stand-in for the GIS server: obtains the SOAP type mappings of the client binding stubs (by subclassing them).
package gisserver;

import org.apache.axis.encoding.TypeMapping;

class TypeMappings {
    /** The type mapping of the binding stub of a service type. */
    static TypeMapping of(String type) throws Exception {
        if ("MapServer".equals(type)) return new Map().createCall().getTypeMapping();
        if ("GeocodeServer".equals(type)) return new Geocode().createCall().getTypeMapping();
        if ("GPServer".equals(type)) return new GP().createCall().getTypeMapping();
        if ("NAServer".equals(type)) return new NA().createCall().getTypeMapping();
        throw new IllegalArgumentException(type);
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
