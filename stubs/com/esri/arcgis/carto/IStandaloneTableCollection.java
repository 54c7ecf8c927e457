// Stand-in for the GIS server's object model: the standalone tables of a map.
package com.esri.arcgis.carto;

public interface IStandaloneTableCollection {
    int getStandaloneTableCount() throws java.io.IOException;

    IStandaloneTable getStandaloneTable(int index) throws java.io.IOException;
}
