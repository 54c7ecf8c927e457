// Stand-in for the GIS server's object model: a map server object; answers SOAP requests through the in-process GIS server and holds the map's layers.
package com.esri.arcgis.carto;

import com.esri.arcgis.server.ServerObject;

public class MapServer extends ServerObject {
    public MapServer() {
    }
}
