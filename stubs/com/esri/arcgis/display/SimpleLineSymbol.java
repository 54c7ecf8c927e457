// Stand-in for the GIS server's object model: a solid line symbol (black, 1 point wide unless set).
package com.esri.arcgis.display;

public class SimpleLineSymbol implements ILineSymbol {
    private IColor color;
    private double width = 1;

    public static String getClsid() {
        return SimpleLineSymbol.class.getName();
    }

    public SimpleLineSymbol() {
    }

    public IColor getColor() {
        return color;
    }

    public void setColor(IColor color) {
        this.color = color;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }
}
