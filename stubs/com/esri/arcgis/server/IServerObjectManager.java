// Stand-in for the GIS server's object model: the server object manager of a host: lists configurations and creates contexts.
package com.esri.arcgis.server;

import java.io.IOException;

public interface IServerObjectManager {
    IServerContext createServerContext(String name, String typeName) throws IOException;

    IEnumServerObjectConfigurationInfo getConfigurationInfos() throws IOException;
}
