// Stand-in for the GIS server's object model: a table of rows.
package com.esri.arcgis.geodatabase;

public interface ITable {
}
