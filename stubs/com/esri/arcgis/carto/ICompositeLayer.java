// Stand-in for the GIS server's object model: a layer made of other layers.
package com.esri.arcgis.carto;

public interface ICompositeLayer {
    int getCount() throws java.io.IOException;

    ILayer getLayer(int index) throws java.io.IOException;
}
