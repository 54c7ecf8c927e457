// Stand-in for the GIS server's object model: a geometry: type, spatial reference, emptiness, projection.
package com.esri.arcgis.geometry;

public interface IGeometry {
    int getGeometryType() throws java.io.IOException;

    ISpatialReference getSpatialReference() throws java.io.IOException;

    void setSpatialReferenceByRef(ISpatialReference spatialReference) throws java.io.IOException;

    void project(ISpatialReference spatialReference) throws java.io.IOException;

    boolean isEmpty() throws java.io.IOException;
}
