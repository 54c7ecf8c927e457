// Stand-in for the GIS server's object model: how a cluster picks the host for the next connection.
package com.esri.arcgis.server;

public class ServerClusterType {
    public static final ServerClusterType NONE = new ServerClusterType(),
            ROUND_ROBIN = new ServerClusterType(), FAIL_OVER = new ServerClusterType();

    private ServerClusterType() {
    }
}
