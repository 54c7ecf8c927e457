// Stand-in for the GIS server's object model: a symbol for lines: colour and width (points).
package com.esri.arcgis.display;

public interface ILineSymbol {
    IColor getColor() throws java.io.IOException;

    void setColor(IColor color) throws java.io.IOException;

    double getWidth() throws java.io.IOException;

    void setWidth(double width) throws java.io.IOException;
}
