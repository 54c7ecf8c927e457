// Stand-in for the GIS server's object model: a relationship query table that follows version changes.
package com.esri.arcgis.geodatabase;

public interface IRelQueryTableManage {
    void versionChanged(VersionedWorkspace oldVersion, VersionedWorkspace newVersion, ICollectionTableVersionChanges changes) throws java.io.IOException;
}
