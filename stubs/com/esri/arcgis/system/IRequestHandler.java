// Stand-in for the GIS server's object model: a server object that answers SOAP requests given as strings.
package com.esri.arcgis.system;

public interface IRequestHandler {
    String handleStringRequest(String capabilities, String request) throws java.io.IOException;
}
