// Stand-in for the GIS server's object model: a layer of a map.
package com.esri.arcgis.carto;

public interface ILayer {
    String getName() throws java.io.IOException;
}
