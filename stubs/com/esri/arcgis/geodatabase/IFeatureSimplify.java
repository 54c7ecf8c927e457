// Stand-in for the GIS server's object model: simplifies a geometry for the feature's class.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.IGeometry;

public interface IFeatureSimplify {
    void simplifyGeometry(IGeometry geometry) throws java.io.IOException;
}
