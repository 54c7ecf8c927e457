// Stand-in for the GIS server's object model: a geoprocessing server object; answers SOAP requests through the in-process GIS server.
package com.esri.arcgis.geoprocessing;

import com.esri.arcgis.server.ServerObject;

public class GPServer extends ServerObject {
    public GPServer() {
    }
}
