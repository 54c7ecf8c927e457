// Stand-in for the GIS server's object model: wraps an object as IFeatureClass (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

public class IFeatureClassProxy extends Proxy implements IFeatureClass {
    private final IFeatureClass o;

    public IFeatureClassProxy(Object object) {
        super(object);
        o = (IFeatureClass) this.object;
    }

    public int getShapeType() throws java.io.IOException {
        return o.getShapeType();
    }

    public IFeature createFeature() throws java.io.IOException {
        return o.createFeature();
    }

    public IFeatureCursor search(ISpatialFilter filter, boolean recycling) throws java.io.IOException {
        return o.search(filter, recycling);
    }
}
