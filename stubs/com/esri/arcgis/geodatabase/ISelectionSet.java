// Stand-in for the GIS server's object model: a set of selected object ids of a table.
package com.esri.arcgis.geodatabase;

public interface ISelectionSet {
    int getCount() throws java.io.IOException;

    void search(ISpatialFilter filter, boolean recycling, ICursor[] cursor) throws java.io.IOException;
}
