// Stand-in for the GIS server's object model: wraps a geometry as IGeometry (ClassCastException if it is none).
package com.esri.arcgis.geometry;

public class IGeometryProxy extends Wrapper implements IGeometry {
    private final IGeometry o;

    public IGeometryProxy(Object object) {
        super(object);
        o = (IGeometry) this.object;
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
}
