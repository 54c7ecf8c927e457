// Stand-in for the GIS server's object model: selects features whose extent meets the extent of a geometry.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.IGeometry;

public class SpatialFilter implements ISpatialFilter {
    private IGeometry geometry;
    private int spatialRel;

    public static String getClsid() {
        return SpatialFilter.class.getName();
    }

    public void setGeometryByRef(IGeometry geometry) {
        this.geometry = geometry;
    }

    public void setSpatialRel(int spatialRel) {
        this.spatialRel = spatialRel;
    }

    /** Extent test: envelopes intersect (relation 1 and others), or contain the shape (relation 7). */
    boolean matches(IGeometry shape) {
        if (geometry == null)
            return true;
        if (shape == null)
            return false;
        try {
            double[] a = Shapes.box(geometry), b = Shapes.box(shape);
            if (a == null || b == null)
                return false;
            if (spatialRel == 7)
                return a[0] <= b[0] && a[1] <= b[1] && b[2] <= a[2] && b[3] <= a[3];
            return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
