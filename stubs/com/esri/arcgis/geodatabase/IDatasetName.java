// Stand-in for the GIS server's object model: the name of a dataset, bound to a workspace name.
package com.esri.arcgis.geodatabase;

public interface IDatasetName {
    void setWorkspaceNameByRef(IWorkspaceName name) throws java.io.IOException;
}
