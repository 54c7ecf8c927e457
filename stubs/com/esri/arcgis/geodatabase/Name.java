// Stand-in for the GIS server's object model: the name of an in-memory dataset or workspace; a dataset name can be bound to another workspace.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.IName;
import com.esri.arcgis.system.IPropertySet;

import java.io.IOException;

class Name implements IName, IDatasetName, IWorkspaceName {
    private final Object target;
    private final String name;
    private Workspace workspace;

    Name(Object target, String name, Workspace workspace) {
        this.target = target;
        this.name = name;
        this.workspace = workspace;
    }

    /** Opens the named object; a dataset bound to another workspace opens the same-named class there. */
    public Object open() throws IOException {
        if (target instanceof FeatureTable && ((FeatureTable) target).workspace != workspace)
            return workspace.openFeatureClass(name);
        return target;
    }

    public void setWorkspaceNameByRef(IWorkspaceName workspaceName) throws IOException {
        workspace = (Workspace) ((IName) Proxy.unwrap(workspaceName)).open();
    }

    public String getPathName() {
        return workspace.path;
    }

    public IPropertySet getConnectionProperties() {
        return new IPropertySet() {
            public Object getProperty(String key) {
                return workspace.properties.get(key);
            }
        };
    }
}
