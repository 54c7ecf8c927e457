// Stand-in for the GIS server's object model: an enumeration of layers (null after the last).
package com.esri.arcgis.carto;

public interface IEnumLayer {
    ILayer next() throws java.io.IOException;

    void reset() throws java.io.IOException;
}
