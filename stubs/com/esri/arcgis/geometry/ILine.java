// Stand-in for the GIS server's object model: a straight line segment.
package com.esri.arcgis.geometry;

public interface ILine extends ISegment {
    void putCoords(IPoint from, IPoint to) throws java.io.IOException;
}
