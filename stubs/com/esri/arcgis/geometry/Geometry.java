// Stand-in for the GIS server's object model: base of the geometry value objects: spatial reference, z awareness, copying.
package com.esri.arcgis.geometry;

public abstract class Geometry implements IGeometry, IZAware {
    ISpatialReference spatialReference;
    boolean zAware;

    public ISpatialReference getSpatialReference() {
        return spatialReference;
    }

    public void setSpatialReferenceByRef(ISpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    /** Converts the coordinates to the spatial reference and takes it on. */
    public void project(ISpatialReference target) {
        if (target == null)
            return;
        if (spatialReference != null)
            transformCoords(spatialReference, target);
        spatialReference = target;
    }

    abstract void transformCoords(ISpatialReference from, ISpatialReference to);

    public boolean isZAware() {
        return zAware;
    }

    public void setZAware(boolean zAware) {
        this.zAware = zAware;
    }

    /** A deep copy with the same spatial reference. */
    public abstract Geometry copy();

    /** The geometry a proxy wraps (or the object itself). */
    static Object unwrap(Object o) {
        return o instanceof Wrapper ? ((Wrapper) o).target() : o;
    }
}
