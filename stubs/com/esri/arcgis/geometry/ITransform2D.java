// Stand-in for the GIS server's object model: moves a geometry.
package com.esri.arcgis.geometry;

public interface ITransform2D {
    void move(double dx, double dy) throws java.io.IOException;

    /** Moves by the vector from the line's from point to its to point. */
    void moveVector(ILine vector) throws java.io.IOException;
}
