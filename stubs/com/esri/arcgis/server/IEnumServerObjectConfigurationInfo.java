// Stand-in for the GIS server's object model: an enumeration of server object configurations.
package com.esri.arcgis.server;

import java.io.IOException;

public interface IEnumServerObjectConfigurationInfo {
    void reset() throws IOException;

    IServerObjectConfigurationInfo next() throws IOException;
}
