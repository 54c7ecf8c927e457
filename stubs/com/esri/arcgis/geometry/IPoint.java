// Stand-in for the GIS server's object model: a point with x, y and z coordinates.
package com.esri.arcgis.geometry;

public interface IPoint extends IGeometry {
    double getX() throws java.io.IOException;

    double getY() throws java.io.IOException;

    double getZ() throws java.io.IOException;

    void setX(double x) throws java.io.IOException;

    void setY(double y) throws java.io.IOException;

    void setZ(double z) throws java.io.IOException;

    void putCoords(double x, double y) throws java.io.IOException;
}
