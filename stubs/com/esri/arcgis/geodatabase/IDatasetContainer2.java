// Stand-in for the GIS server's object model: a container of datasets by type and name.
package com.esri.arcgis.geodatabase;

public interface IDatasetContainer2 {
    IDataset getDatasetByName(int type, String name) throws java.io.IOException;
}
