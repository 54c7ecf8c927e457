// Stand-in for the GIS server's object model: information on a version.
package com.esri.arcgis.geodatabase;

public interface IVersionInfo {
    String getVersionName() throws java.io.IOException;
}
