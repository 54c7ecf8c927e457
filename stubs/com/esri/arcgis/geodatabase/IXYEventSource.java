// Stand-in for the GIS server's object model: a feature class made of XY events.
package com.esri.arcgis.geodatabase;

public interface IXYEventSource {
}
