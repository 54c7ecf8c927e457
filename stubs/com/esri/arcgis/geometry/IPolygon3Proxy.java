// Stand-in for the GIS server's object model: wraps a geometry as IPolygon (ClassCastException if it is none).
package com.esri.arcgis.geometry;

public class IPolygon3Proxy extends Wrapper implements IPolygon {
    private final IPolygon o;

    public IPolygon3Proxy(Object object) {
        super(object);
        o = (IPolygon) this.object;
    }

    public int getGeometryType() throws java.io.IOException {
        return o.getGeometryType();
    }

    public ISpatialReference getSpatialReference() throws java.io.IOException {
        return o.getSpatialReference();
    }

    public void setSpatialReferenceByRef(ISpatialReference spatialReference) throws java.io.IOException {
        o.setSpatialReferenceByRef(spatialReference);
    }

    public void project(ISpatialReference spatialReference) throws java.io.IOException {
        o.project(spatialReference);
    }

    public boolean isEmpty() throws java.io.IOException {
        return o.isEmpty();
    }

    public boolean isClosed() throws java.io.IOException {
        return o.isClosed();
    }

    public void close() throws java.io.IOException {
        o.close();
    }
}
