// Stand-in for the GIS server's object model: a set of hosts serving one server object, handing out their managers in turn.
package com.esri.arcgis.server;

import com.esri.arcgis.interop.AutomationException;

import java.util.ArrayList;
import java.util.List;

public class ServerCluster {
    private final List hosts;
    private final ServerClusterType type;
    private final String objectName, typeName;
    private String user;
    private final List connections = new ArrayList();
    private int current = -1;

    public ServerCluster(List hosts, ServerClusterType type, String objectName, String typeName) {
        this.hosts = hosts == null || hosts.isEmpty() ? java.util.Collections.singletonList("localhost") : hosts;
        this.type = type;
        this.objectName = objectName;
        this.typeName = typeName;
    }

    public void setCredentials(String domain, String user, String password) {
        this.user = user;
        connections.clear();
    }

    /** Connects (once, with credentials) to the host the cluster type picks next and returns its manager. */
    public synchronized IServerObjectManager getNextSOM() throws AutomationException {
        if (user == null)
            throw new AutomationException(0x80070005L, "No credentials to connect with");
        if (connections.isEmpty())
            for (int i = 0; i < hosts.size(); i++)
                connections.add(new ServerConnection(String.valueOf(hosts.get(i))));
        if (current < 0 || type == ServerClusterType.ROUND_ROBIN)
            current = (current + 1) % connections.size();
        ServerObjectManager som = (ServerObjectManager) getServerConnection().getServerObjectManager();
        som.configure(objectName, typeName);
        return som;
    }

    public String getCurrentHost() {
        return current < 0 ? null : getServerConnection().getHost();
    }

    public ServerConnection getServerConnection() {
        return current < 0 ? null : (ServerConnection) connections.get(current);
    }
}
