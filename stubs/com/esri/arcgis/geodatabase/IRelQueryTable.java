// Stand-in for the GIS server's object model: a table joined through a relationship class.
package com.esri.arcgis.geodatabase;

public interface IRelQueryTable {
    IRelationshipClass getRelationshipClass() throws java.io.IOException;
}
