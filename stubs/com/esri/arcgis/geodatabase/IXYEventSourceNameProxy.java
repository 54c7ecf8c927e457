// Stand-in for the GIS server's object model: wraps an object as IXYEventSourceName (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.IName;

public class IXYEventSourceNameProxy extends Proxy implements IXYEventSourceName {
    private final IXYEventSourceName o;

    public IXYEventSourceNameProxy(Object object) {
        super(object);
        o = (IXYEventSourceName) this.object;
    }

    public IName getEventTableName() throws java.io.IOException {
        return o.getEventTableName();
    }
}
