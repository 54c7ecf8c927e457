// Stand-in for the GIS server's object model: dataset type codes.
package com.esri.arcgis.geodatabase;

public interface esriDatasetType {
    int esriDTNetworkDataset = 19;
}
