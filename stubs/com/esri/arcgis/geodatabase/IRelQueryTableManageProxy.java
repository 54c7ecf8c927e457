// Stand-in for the GIS server's object model: wraps an object as IRelQueryTableManage (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

public class IRelQueryTableManageProxy extends Proxy implements IRelQueryTableManage {
    private final IRelQueryTableManage o;

    public IRelQueryTableManageProxy(Object object) {
        super(object);
        o = (IRelQueryTableManage) this.object;
    }

    public void versionChanged(VersionedWorkspace oldVersion, VersionedWorkspace newVersion, ICollectionTableVersionChanges changes) throws java.io.IOException {
        o.versionChanged(oldVersion, newVersion, changes);
    }
}
