// Stand-in for the GIS server's object model: wraps a layer as INetworkLayer (ClassCastException if it is none).
package com.esri.arcgis.carto;

import com.esri.arcgis.geodatabase.INetworkDataset;

public class INetworkLayerProxy extends Wrapper implements INetworkLayer {
    private final INetworkLayer o;

    public INetworkLayerProxy(Object object) {
        super(object);
        o = (INetworkLayer) this.object;
    }

    public INetworkDataset getNetworkDataset() throws java.io.IOException {
        return o.getNetworkDataset();
    }

    public void setNetworkDatasetByRef(INetworkDataset networkDataset) throws java.io.IOException {
        o.setNetworkDatasetByRef(networkDataset);
    }
}
