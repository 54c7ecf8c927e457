// Stand-in for the GIS server's object model: a geometry made of segments.
package com.esri.arcgis.geometry;

public interface ISegmentCollection {
    int getSegmentCount() throws java.io.IOException;

    ISegment getSegment(int index) throws java.io.IOException;
}
