// Stand-in for the GIS server's object model: wraps an object as IDisplayTable (ClassCastException if it is none).
package com.esri.arcgis.carto;

import com.esri.arcgis.geodatabase.ITable;

public class IDisplayTableProxy extends Wrapper implements IDisplayTable {
    private final IDisplayTable o;

    public IDisplayTableProxy(Object object) {
        super(object);
        o = (IDisplayTable) this.object;
    }

    public ITable getDisplayTable() throws java.io.IOException {
        return o.getDisplayTable();
    }
}
