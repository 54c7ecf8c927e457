// Stand-in for the GIS server's object model: the relationship class a layer or table is joined through.
package com.esri.arcgis.carto;

import com.esri.arcgis.geodatabase.IRelationshipClass;

public interface IDisplayRelationshipClass {
    void displayRelationshipClass(IRelationshipClass relationshipClass, int joinType) throws java.io.IOException;

    int getJoinType() throws java.io.IOException;
}
