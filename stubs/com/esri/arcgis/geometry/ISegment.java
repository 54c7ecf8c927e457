// Stand-in for the GIS server's object model: a segment of a path or ring.
package com.esri.arcgis.geometry;

public interface ISegment extends ICurve {
    void splitAtDistance(double distance, boolean asRatio, ISegment[] fromSegment, ISegment[] toSegment) throws java.io.IOException;
}
