// Stand-in for the GIS server's object model: a server object that answers SOAP requests through the in-process GIS server; service classes extend it.
package com.esri.arcgis.server;

import com.esri.arcgis.system.IRequestHandler;

public class ServerObject implements IServerObject, IRequestHandler {
    private String type, name;

    void bind(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String handleStringRequest(String capabilities, String request) {
        return gisserver.GISServer.handle(type, name, request);
    }
}
