// Stand-in for the GIS server's object model: a filter selecting features by geometry.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.IGeometry;

public interface ISpatialFilter {
    void setGeometryByRef(IGeometry geometry) throws java.io.IOException;

    void setSpatialRel(int spatialRel) throws java.io.IOException;
}
