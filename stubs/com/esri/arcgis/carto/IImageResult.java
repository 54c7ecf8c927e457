// Stand-in for the GIS server's object model: an image made by a server object.
package com.esri.arcgis.carto;

public interface IImageResult {
    byte[] getMimeData() throws java.io.IOException;
}
