// Stand-in for the GIS server's object model: domain type codes.
package com.esri.arcgis.geodatabase;

public interface esriDomainType {
    int esriDTCodedValue = 2;
}
