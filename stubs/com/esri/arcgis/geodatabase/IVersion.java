// Stand-in for the GIS server's object model: a version of a versioned geodatabase.
package com.esri.arcgis.geodatabase;

public interface IVersion {
    String getVersionName() throws java.io.IOException;
}
