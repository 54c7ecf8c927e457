// Stand-in for the GIS server's object model: a line symbol with a line cap style.
package com.esri.arcgis.display;

public interface ICartographicLineSymbol extends ILineSymbol {
    int getCap() throws java.io.IOException;

    void setCap(int cap) throws java.io.IOException;
}
