// Stand-in for the GIS server's object model: wraps an object as IDatasetContainer2 (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

public class IDatasetContainer2Proxy extends Proxy implements IDatasetContainer2 {
    private final IDatasetContainer2 o;

    public IDatasetContainer2Proxy(Object object) {
        super(object);
        o = (IDatasetContainer2) this.object;
    }

    public IDataset getDatasetByName(int type, String name) throws java.io.IOException {
        return o.getDatasetByName(type, name);
    }
}
