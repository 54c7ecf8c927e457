// Stand-in for the GIS server's object model: access to the maps behind a map server object.
package com.esri.arcgis.carto;

public interface IMapServerObjects {
    IMap getMap(String mapName) throws java.io.IOException;

    void refreshServerObjects() throws java.io.IOException;
}
