// Stand-in for the GIS server's object model: wraps an object as IDisplayRelationshipClass (ClassCastException if it is none).
package com.esri.arcgis.carto;

import com.esri.arcgis.geodatabase.IRelationshipClass;

public class IDisplayRelationshipClassProxy extends Wrapper implements IDisplayRelationshipClass {
    private final IDisplayRelationshipClass o;

    public IDisplayRelationshipClassProxy(Object object) {
        super(object);
        o = (IDisplayRelationshipClass) this.object;
    }

    public void displayRelationshipClass(IRelationshipClass relationshipClass, int joinType) throws java.io.IOException {
        o.displayRelationshipClass(relationshipClass, joinType);
    }

    public int getJoinType() throws java.io.IOException {
        return o.getJoinType();
    }
}
