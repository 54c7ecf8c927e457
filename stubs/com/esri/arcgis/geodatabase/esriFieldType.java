// Stand-in for the GIS server's object model: field type codes.
package com.esri.arcgis.geodatabase;

public interface esriFieldType {
    int esriFieldTypeOID = 6;
    int esriFieldTypeGeometry = 7;
}
