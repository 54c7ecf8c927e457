// Stand-in for the GIS server's object model: collects pairs of tables repointed from one version to another.
package com.esri.arcgis.geodatabase;

public interface ICollectionTableVersionChanges {
    void add(ITable oldTable, ITable newTable) throws java.io.IOException;
}
