// Stand-in for the GIS server's object model: wraps an object as IGeoDataset (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.ISpatialReference;

public class IGeoDatasetProxy extends Proxy implements IGeoDataset {
    private final IGeoDataset o;

    public IGeoDatasetProxy(Object object) {
        super(object);
        o = (IGeoDataset) this.object;
    }

    public ISpatialReference getSpatialReference() throws java.io.IOException {
        return o.getSpatialReference();
    }
}
