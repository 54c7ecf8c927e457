// Stand-in for the GIS server's object model: wraps an object as ITopologyWorkspace (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

public class ITopologyWorkspaceProxy extends Proxy implements ITopologyWorkspace {
    private final ITopologyWorkspace o;

    public ITopologyWorkspaceProxy(Object object) {
        super(object);
        o = (ITopologyWorkspace) this.object;
    }

    public ITopology openTopology(String name) throws java.io.IOException {
        return o.openTopology(name);
    }
}
