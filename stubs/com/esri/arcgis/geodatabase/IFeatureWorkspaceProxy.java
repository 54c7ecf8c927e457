// Stand-in for the GIS server's object model: wraps an object as IFeatureWorkspace (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

public class IFeatureWorkspaceProxy extends Proxy implements IFeatureWorkspace {
    private final IFeatureWorkspace o;

    public IFeatureWorkspaceProxy(Object object) {
        super(object);
        o = (IFeatureWorkspace) this.object;
    }

    public IDataset openFeatureDataset(String name) throws java.io.IOException {
        return o.openFeatureDataset(name);
    }

    public IFeatureClass openFeatureClass(String name) throws java.io.IOException {
        return o.openFeatureClass(name);
    }

    public IRelationshipClass openRelationshipClass(String name) throws java.io.IOException {
        return o.openRelationshipClass(name);
    }

    public ITable openTable(String name) throws java.io.IOException {
        return o.openTable(name);
    }
}
