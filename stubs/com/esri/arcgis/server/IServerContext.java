// Stand-in for the GIS server's object model: a server context: holds a server object and creates, saves and loads objects in it.
package com.esri.arcgis.server;

import java.io.IOException;

public interface IServerContext {
    IServerObject getServerObject() throws IOException;

    Object createObject(String clsid) throws IOException;

    String saveObject(Object object) throws IOException;

    Object loadObject(String id) throws IOException;

    void releaseContext() throws IOException;
}
