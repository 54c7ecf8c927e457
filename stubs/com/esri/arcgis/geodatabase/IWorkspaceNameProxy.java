// Stand-in for the GIS server's object model: wraps an object as IWorkspaceName (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.IPropertySet;

public class IWorkspaceNameProxy extends Proxy implements IWorkspaceName {
    private final IWorkspaceName o;

    public IWorkspaceNameProxy(Object object) {
        super(object);
        o = (IWorkspaceName) this.object;
    }

    public String getPathName() throws java.io.IOException {
        return o.getPathName();
    }

    public IPropertySet getConnectionProperties() throws java.io.IOException {
        return o.getConnectionProperties();
    }
}
