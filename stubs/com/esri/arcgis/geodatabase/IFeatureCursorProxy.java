// Stand-in for the GIS server's object model: wraps an object as IFeatureCursor (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

public class IFeatureCursorProxy extends Proxy implements IFeatureCursor {
    private final IFeatureCursor o;

    public IFeatureCursorProxy(Object object) {
        super(object);
        o = (IFeatureCursor) this.object;
    }

    public IFeature nextFeature() throws java.io.IOException {
        return o.nextFeature();
    }
}
