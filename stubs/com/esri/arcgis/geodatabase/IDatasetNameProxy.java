// Stand-in for the GIS server's object model: wraps an object as IDatasetName (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

public class IDatasetNameProxy extends Proxy implements IDatasetName {
    private final IDatasetName o;

    public IDatasetNameProxy(Object object) {
        super(object);
        o = (IDatasetName) this.object;
    }

    public void setWorkspaceNameByRef(IWorkspaceName name) throws java.io.IOException {
        o.setWorkspaceNameByRef(name);
    }
}
