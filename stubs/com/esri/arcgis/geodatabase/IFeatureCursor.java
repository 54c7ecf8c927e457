// Stand-in for the GIS server's object model: a cursor over features.
package com.esri.arcgis.geodatabase;

public interface IFeatureCursor {
    IFeature nextFeature() throws java.io.IOException;
}
