// Stand-in for the GIS server's object model: finds the vertex (1), boundary point (4) or segment midpoint (8) of a geometry nearest to a point.
package com.esri.arcgis.geometry;

public interface IHitTest {
    boolean hitTest(IPoint queryPoint, double searchRadius, int geometryPart, IPoint hitPoint, double[] hitDistance,
                    int[] hitPartIndex, int[] hitSegmentIndex, boolean[] rightSide) throws java.io.IOException;
}
