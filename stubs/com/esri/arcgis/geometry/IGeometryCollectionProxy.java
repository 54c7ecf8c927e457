// Stand-in for the GIS server's object model: wraps a geometry as IGeometryCollection (ClassCastException if it is none).
package com.esri.arcgis.geometry;

public class IGeometryCollectionProxy extends Wrapper implements IGeometryCollection {
    private final IGeometryCollection o;

    public IGeometryCollectionProxy(Object object) {
        super(object);
        o = (IGeometryCollection) this.object;
    }

    public int getGeometryCount() throws java.io.IOException {
        return o.getGeometryCount();
    }

    public IGeometry getGeometry(int index) throws java.io.IOException {
        return o.getGeometry(index);
    }
}
