// Stand-in for the GIS server's object model: a dataset: name, full name and workspace.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.IName;

public interface IDataset {
    String getName() throws java.io.IOException;

    IName getFullName() throws java.io.IOException;

    IWorkspace getWorkspace() throws java.io.IOException;
}
