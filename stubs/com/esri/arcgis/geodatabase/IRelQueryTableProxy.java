// Stand-in for the GIS server's object model: wraps an object as IRelQueryTable (ClassCastException if it is none).
package com.esri.arcgis.geodatabase;

public class IRelQueryTableProxy extends Proxy implements IRelQueryTable {
    private final IRelQueryTable o;

    public IRelQueryTableProxy(Object object) {
        super(object);
        o = (IRelQueryTable) this.object;
    }

    public IRelationshipClass getRelationshipClass() throws java.io.IOException {
        return o.getRelationshipClass();
    }
}
