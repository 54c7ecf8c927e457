// Stand-in for the GIS server's object model: a solid fill symbol (no colour or outline unless set).
package com.esri.arcgis.display;

public class SimpleFillSymbol implements IFillSymbol {
    private IColor color;
    private ILineSymbol outline;

    public static String getClsid() {
        return SimpleFillSymbol.class.getName();
    }

    public SimpleFillSymbol() {
    }

    public IColor getColor() {
        return color;
    }

    public void setColor(IColor color) {
        this.color = color;
    }

    public ILineSymbol getOutline() {
        return outline;
    }

    public void setOutline(ILineSymbol outline) {
        this.outline = outline;
    }
}
