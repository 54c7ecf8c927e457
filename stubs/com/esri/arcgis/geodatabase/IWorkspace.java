// Stand-in for the GIS server's object model: a workspace (geodatabase, or one version of it).
package com.esri.arcgis.geodatabase;

public interface IWorkspace {
}
