// Stand-in for the GIS server's object model: wraps an object as IDatasetComponent (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

public class IDatasetComponentProxy extends Proxy implements IDatasetComponent {
    private final IDatasetComponent o;

    public IDatasetComponentProxy(Object object) {
        super(object);
        o = (IDatasetComponent) this.object;
    }

    public IDataset getParent() throws java.io.IOException {
        return o.getParent();
    }
}
