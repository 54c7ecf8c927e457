// Stand-in for the GIS server's object model: wraps an object as IVersion (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

public class IVersionProxy extends Proxy implements IVersion {
    private final IVersion o;

    public IVersionProxy(Object object) {
        super(object);
        o = (IVersion) this.object;
    }

    public String getVersionName() throws java.io.IOException {
        return o.getVersionName();
    }
}
