// Stand-in for the GIS server's object model: a polygon made of rings.
package com.esri.arcgis.geometry;

public interface IPolygon extends IGeometry {
    boolean isClosed() throws java.io.IOException;

    void close() throws java.io.IOException;
}
