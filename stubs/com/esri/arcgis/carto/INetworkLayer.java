// Stand-in for the GIS server's object model: a layer drawing a network dataset.
package com.esri.arcgis.carto;

import com.esri.arcgis.geodatabase.INetworkDataset;

public interface INetworkLayer {
    INetworkDataset getNetworkDataset() throws java.io.IOException;

    void setNetworkDatasetByRef(INetworkDataset networkDataset) throws java.io.IOException;
}
