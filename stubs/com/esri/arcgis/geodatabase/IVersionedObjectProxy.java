// Stand-in for the GIS server's object model: wraps an object as IVersionedObject (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

public class IVersionedObjectProxy extends Proxy implements IVersionedObject {
    private final IVersionedObject o;

    public IVersionedObjectProxy(Object object) {
        super(object);
        o = (IVersionedObject) this.object;
    }

    public boolean isRegisteredAsVersioned() throws java.io.IOException {
        return o.isRegisteredAsVersioned();
    }
}
