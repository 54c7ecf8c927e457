// Stand-in for the GIS server's object model: a relationship class.
package com.esri.arcgis.geodatabase;

public interface IRelationshipClass {
}
