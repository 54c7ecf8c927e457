// Stand-in for the GIS server's object model: the table a layer or standalone table displays (with any joins).
package com.esri.arcgis.carto;

import com.esri.arcgis.geodatabase.ITable;

public interface IDisplayTable {
    ITable getDisplayTable() throws java.io.IOException;
}
