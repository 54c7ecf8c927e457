// Stand-in for the GIS server's object model: the fields of a table.
package com.esri.arcgis.geodatabase;

public interface IFields {
    int getFieldCount() throws java.io.IOException;

    IField getField(int index) throws java.io.IOException;
}
