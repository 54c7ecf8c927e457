// Stand-in for the GIS server's object model: a connection to a host's server object manager (in-process: the host name is only recorded).
package com.esri.arcgis.server;

public class ServerConnection {
    private final String host;
    private final ServerObjectManager manager;

    public ServerConnection(String host) {
        this.host = host;
        manager = new ServerObjectManager(host);
    }

    public String getHost() {
        return host;
    }

    public IServerObjectManager getServerObjectManager() {
        return manager;
    }
}
