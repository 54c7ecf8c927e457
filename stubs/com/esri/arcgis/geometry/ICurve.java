// Stand-in for the GIS server's object model: a curve with end points and a length.
package com.esri.arcgis.geometry;

public interface ICurve extends IGeometry {
    IPoint getFromPoint() throws java.io.IOException;

    IPoint getToPoint() throws java.io.IOException;

    double getLength() throws java.io.IOException;

    /** Nearest point of the curve to inPoint; outPoint (may be null) gets its coordinates. */
    void queryPointAndDistance(int extension, IPoint inPoint, boolean asRatio, IPoint outPoint, double[] distanceAlongCurve,
                               double[] distanceFromCurve, boolean[] rightSide) throws java.io.IOException;
}
