// Stand-in for the GIS server's object model: a point collection that vertices can be inserted into.
package com.esri.arcgis.geometry;

public interface IPointCollection4 extends IPointCollection {
}
