// Stand-in for the GIS server's object model: a server object (map, geoprocessing, ... service) living in a server context.
package com.esri.arcgis.server;

public interface IServerObject {
}
