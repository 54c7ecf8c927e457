// Stand-in for the GIS server's object model: wraps an object as IDataset (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.IName;

public class IDatasetProxy extends Proxy implements IDataset {
    private final IDataset o;

    public IDatasetProxy(Object object) {
        super(object);
        o = (IDataset) this.object;
    }

    public String getName() throws java.io.IOException {
        return o.getName();
    }

    public IName getFullName() throws java.io.IOException {
        return o.getFullName();
    }

    public IWorkspace getWorkspace() throws java.io.IOException {
        return o.getWorkspace();
    }
}
