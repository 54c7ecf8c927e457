// Stand-in for the GIS server's object model: a layer drawing the features of a feature class.
package com.esri.arcgis.carto;

import com.esri.arcgis.geodatabase.IFeatureClass;
import com.esri.arcgis.geodatabase.IFeatureCursor;
import com.esri.arcgis.geodatabase.ISpatialFilter;

public interface IFeatureLayer extends ILayer {
    IFeatureClass getFeatureClass() throws java.io.IOException;

    void setFeatureClassByRef(IFeatureClass featureClass) throws java.io.IOException;

    IFeatureCursor search(ISpatialFilter filter, boolean recycling) throws java.io.IOException;
}
