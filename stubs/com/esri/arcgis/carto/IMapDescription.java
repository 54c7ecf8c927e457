// Stand-in for the GIS server's object model: how to draw a map: area, rotation and spatial reference.
package com.esri.arcgis.carto;

import com.esri.arcgis.geometry.ISpatialReference;

public interface IMapDescription {
    IMapArea getMapArea() throws java.io.IOException;

    double getMapRotation() throws java.io.IOException;

    void setMapRotation(double rotation) throws java.io.IOException;

    ISpatialReference getSpatialReference() throws java.io.IOException;

    void setSpatialReferenceByRef(ISpatialReference spatialReference) throws java.io.IOException;
}
