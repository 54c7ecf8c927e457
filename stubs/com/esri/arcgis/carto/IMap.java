// Stand-in for the GIS server's object model: a map: an ordered list of layers.
package com.esri.arcgis.carto;

import com.esri.arcgis.system.UID;

public interface IMap {
    int getLayerCount() throws java.io.IOException;

    ILayer getLayer(int index) throws java.io.IOException;

    IEnumLayer getLayers(UID uid, boolean recursive) throws java.io.IOException;
}
