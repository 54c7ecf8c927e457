// Stand-in for the GIS server's object model: the configuration of one server object (service).
package com.esri.arcgis.server;

import java.io.IOException;

public interface IServerObjectConfigurationInfo {
    String getName() throws IOException;

    String getTypeName() throws IOException;

    boolean isPooled() throws IOException;
}
