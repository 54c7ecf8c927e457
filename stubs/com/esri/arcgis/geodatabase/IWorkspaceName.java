// Stand-in for the GIS server's object model: the name of a workspace: path and connection properties.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.IPropertySet;

public interface IWorkspaceName {
    String getPathName() throws java.io.IOException;

    IPropertySet getConnectionProperties() throws java.io.IOException;
}
