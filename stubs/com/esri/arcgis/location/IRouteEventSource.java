// Stand-in for the GIS server's object model: a feature class made of route events.
package com.esri.arcgis.location;

public interface IRouteEventSource {
}
