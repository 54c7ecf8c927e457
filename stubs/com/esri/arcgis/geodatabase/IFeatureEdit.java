// Stand-in for the GIS server's object model: editing operations on a stored feature.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.IGeometry;
import com.esri.arcgis.system.ISet;

public interface IFeatureEdit {
    ISet split(IGeometry splitter) throws java.io.IOException;
}
