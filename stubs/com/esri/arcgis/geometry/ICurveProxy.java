// Stand-in for the GIS server's object model: wraps a geometry as ICurve (ClassCastException if it is none).
package com.esri.arcgis.geometry;

public class ICurveProxy extends Wrapper implements ICurve {
    private final ICurve o;

    public ICurveProxy(Object object) {
        super(object);
        o = (ICurve) this.object;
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

    public IPoint getFromPoint() throws java.io.IOException {
        return o.getFromPoint();
    }

    public IPoint getToPoint() throws java.io.IOException {
        return o.getToPoint();
    }

    public double getLength() throws java.io.IOException {
        return o.getLength();
    }

    public void queryPointAndDistance(int extension, IPoint inPoint, boolean asRatio, IPoint outPoint, double[] distanceAlongCurve,
                               double[] distanceFromCurve, boolean[] rightSide) throws java.io.IOException {
        o.queryPointAndDistance(extension, inPoint, asRatio, outPoint, distanceAlongCurve, distanceFromCurve, rightSide);
    }
}
