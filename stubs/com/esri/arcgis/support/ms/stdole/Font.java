// Stand-in for the GIS server's object model: a font of a text symbol.
package com.esri.arcgis.support.ms.stdole;

public interface Font {
    void setName(String name) throws java.io.IOException;
}
