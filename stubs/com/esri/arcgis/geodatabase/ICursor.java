// Stand-in for the GIS server's object model: a cursor over rows.
package com.esri.arcgis.geodatabase;

public interface ICursor {
}
