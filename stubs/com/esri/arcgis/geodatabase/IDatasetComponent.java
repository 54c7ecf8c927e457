// Stand-in for the GIS server's object model: a dataset that belongs to a feature dataset.
package com.esri.arcgis.geodatabase;

public interface IDatasetComponent {
    IDataset getParent() throws java.io.IOException;
}
