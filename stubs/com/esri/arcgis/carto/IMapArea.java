// Stand-in for the GIS server's object model: the area of a map to draw.
package com.esri.arcgis.carto;

public interface IMapArea {
}
