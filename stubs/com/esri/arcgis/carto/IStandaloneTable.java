// Stand-in for the GIS server's object model: a table shown in a map without geometry.
package com.esri.arcgis.carto;

import com.esri.arcgis.geodatabase.ITable;

public interface IStandaloneTable {
    ITable getTable() throws java.io.IOException;

    void setTableByRef(ITable table) throws java.io.IOException;
}
