// Stand-in for the GIS server's object model: geometry operations taking arrays.
package com.esri.arcgis.geometry;

public interface IGeometryBridge2 {
    void insertPoints(IPointCollection4 collection, int index, IPoint[] points) throws java.io.IOException;
}
