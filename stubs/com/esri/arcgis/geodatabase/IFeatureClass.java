// Stand-in for the GIS server's object model: a feature class: a table of features with one geometry each.
package com.esri.arcgis.geodatabase;

public interface IFeatureClass {
    int getShapeType() throws java.io.IOException;

    IFeature createFeature() throws java.io.IOException;

    IFeatureCursor search(ISpatialFilter filter, boolean recycling) throws java.io.IOException;
}
