// Stand-in for the GIS server's object model: wraps an object as IRouteEventSourceName (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.IName;

public class IRouteEventSourceNameProxy extends Proxy implements IRouteEventSourceName {
    private final IRouteEventSourceName o;

    public IRouteEventSourceNameProxy(Object object) {
        super(object);
        o = (IRouteEventSourceName) this.object;
    }

    public IName getEventTableName() throws java.io.IOException {
        return o.getEventTableName();
    }

    public IName getEventProperties() throws java.io.IOException {
        return o.getEventProperties();
    }

    public IRouteLocatorName getRouteLocatorName() throws java.io.IOException {
        return o.getRouteLocatorName();
    }
}
