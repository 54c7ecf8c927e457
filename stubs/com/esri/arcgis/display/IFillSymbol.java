// Stand-in for the GIS server's object model: a symbol for areas: fill colour and outline.
package com.esri.arcgis.display;

public interface IFillSymbol {
    IColor getColor() throws java.io.IOException;

    void setColor(IColor color) throws java.io.IOException;

    ILineSymbol getOutline() throws java.io.IOException;

    void setOutline(ILineSymbol outline) throws java.io.IOException;
}
