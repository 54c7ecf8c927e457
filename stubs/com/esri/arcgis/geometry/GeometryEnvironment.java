// Stand-in for the GIS server's object model: geometry operations on arrays (inserting vertices).
package com.esri.arcgis.geometry;

import java.io.IOException;

public class GeometryEnvironment implements IGeometryBridge2 {
    public static String getClsid() {
        return GeometryEnvironment.class.getName();
    }

    /** Inserts the points before the vertex at index (numbered across parts). */
    public void insertPoints(IPointCollection4 collection, int index, IPoint[] points) throws IOException {
        Object target = Geometry.unwrap(collection);
        if (target instanceof Shape)
            ((Shape) target).insertPoints(index, points);
        else
            throw new com.esri.arcgis.interop.AutomationException(0x80004002L, "No point collection: " + target);
    }
}
