// Stand-in for the GIS server's object model: the vertices of a geometry, numbered across its parts.
package com.esri.arcgis.geometry;

public interface IPointCollection {
    int getPointCount() throws java.io.IOException;

    /** A copy of the vertex. */
    IPoint getPoint(int index) throws java.io.IOException;

    /** Appends a copy of the point (before/after positions are not supported: pass null). */
    void addPoint(IPoint point, Object before, Object after) throws java.io.IOException;

    void updatePoint(int index, IPoint point) throws java.io.IOException;

    void removePoints(int index, int count) throws java.io.IOException;
}
