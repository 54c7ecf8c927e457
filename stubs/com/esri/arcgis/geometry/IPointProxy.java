// Stand-in for the GIS server's object model: wraps a geometry as IPoint (ClassCastException if it is none).
package com.esri.arcgis.geometry;

public class IPointProxy extends Wrapper implements IPoint {
    private final IPoint o;

    public IPointProxy(Object object) {
        super(object);
        o = (IPoint) this.object;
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

    public double getX() throws java.io.IOException {
        return o.getX();
    }

    public double getY() throws java.io.IOException {
        return o.getY();
    }

    public double getZ() throws java.io.IOException {
        return o.getZ();
    }

    public void setX(double x) throws java.io.IOException {
        o.setX(x);
    }

    public void setY(double y) throws java.io.IOException {
        o.setY(y);
    }

    public void setZ(double z) throws java.io.IOException {
        o.setZ(z);
    }

    public void putCoords(double x, double y) throws java.io.IOException {
        o.putCoords(x, y);
    }
}
