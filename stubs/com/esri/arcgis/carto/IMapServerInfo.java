// Stand-in for the GIS server's object model: facts about one map of a map server.
package com.esri.arcgis.carto;

public interface IMapServerInfo {
    String getName() throws java.io.IOException;

    IMapDescription getDefaultMapDescription() throws java.io.IOException;
}
