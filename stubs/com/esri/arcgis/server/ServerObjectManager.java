// Stand-in for the GIS server's object model: the in-process server object manager of one host.
package com.esri.arcgis.server;

import java.util.ArrayList;
import java.util.List;

class ServerObjectManager implements IServerObjectManager {
    final String host;
    private final List configurations = new ArrayList();

    ServerObjectManager(String host) {
        this.host = host;
    }

    /** Adds a pooled configuration for the named server object if the host has none yet. */
    synchronized void configure(final String name, final String typeName) {
        for (int i = 0; i < configurations.size(); i++) {
            String[] c = (String[]) configurations.get(i);
            if (c[0].equals(name) && c[1].equals(typeName))
                return;
        }
        configurations.add(new String[]{name, typeName});
    }

    public IServerContext createServerContext(String name, String typeName) {
        configure(name, typeName);
        return new ServerContext(name, typeName);
    }

    public synchronized IEnumServerObjectConfigurationInfo getConfigurationInfos() {
        final List list = new ArrayList(configurations);
        return new IEnumServerObjectConfigurationInfo() {
            int i;

            public void reset() {
                i = 0;
            }

            public IServerObjectConfigurationInfo next() {
                if (i >= list.size())
                    return null;
                final String[] c = (String[]) list.get(i++);
                return new IServerObjectConfigurationInfo() {
                    public String getName() {
                        return c[0];
                    }

                    public String getTypeName() {
                        return c[1];
                    }

                    // Every configuration reports itself as pooled in this stub, whereas the real
                    // server reports how each service was configured.
                    public boolean isPooled() {
                        return true;
                    }
                };
            }
        };
    }
}
