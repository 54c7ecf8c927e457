// Stand-in for the GIS server's object model: wraps an object as ITable (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

public class ITableProxy extends Proxy implements ITable {
    public ITableProxy(Object object) {
        super(object);
        ITable.class.cast(this.object);
    }
}
