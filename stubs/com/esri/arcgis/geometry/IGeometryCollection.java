// Stand-in for the GIS server's object model: a geometry made of parts (paths, rings or points).
package com.esri.arcgis.geometry;

public interface IGeometryCollection {
    int getGeometryCount() throws java.io.IOException;

    IGeometry getGeometry(int index) throws java.io.IOException;
}
