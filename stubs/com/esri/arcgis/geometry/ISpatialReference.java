// Stand-in for the GIS server's object model: a spatial reference identified by its well-known id.
package com.esri.arcgis.geometry;

public interface ISpatialReference {
    int getFactoryCode() throws java.io.IOException;

    String getName() throws java.io.IOException;
}
