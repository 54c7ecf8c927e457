// Stand-in for the GIS server's object model: a workspace that opens topologies by name.
package com.esri.arcgis.geodatabase;

public interface ITopologyWorkspace {
    ITopology openTopology(String name) throws java.io.IOException;
}
