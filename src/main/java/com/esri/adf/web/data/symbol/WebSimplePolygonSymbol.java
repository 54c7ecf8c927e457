package com.esri.adf.web.data.symbol;

/**
 * A polygon filled with a color, a fill type ("solid" by default) and a fill opacity, and outlined
 * with a boundary color and width in pixels.
 */
public class WebSimplePolygonSymbol extends WebSymbol {

    private static final long serialVersionUID = 1L;

    protected String fillColor = "0,0,0";

    protected String fillType = "solid";

    /** The opacity of the fill, from 0 (invisible) to 1 (opaque, the default). */
    protected double fillTransparency = 1.0;

    protected String boundaryColor = "0,0,0";

    protected int boundaryWidth = 1;

    public WebSimplePolygonSymbol() {
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public String getFillType() {
        return fillType;
    }

    public void setFillType(String fillType) {
        this.fillType = fillType;
    }

    public double getFillTransparency() {
        return fillTransparency;
    }

    public void setFillTransparency(double fillTransparency) {
        this.fillTransparency = fillTransparency;
    }

    public String getBoundaryColor() {
        return boundaryColor;
    }

    public void setBoundaryColor(String boundaryColor) {
        this.boundaryColor = boundaryColor;
    }

    public int getBoundaryWidth() {
        return boundaryWidth;
    }

    public void setBoundaryWidth(int boundaryWidth) {
        this.boundaryWidth = boundaryWidth;
    }

    public String toString() {
        return getClass().getName() + "[fillColor=" + fillColor + ", fillType=" + fillType
            + ", fillTransparency=" + fillTransparency + ", boundaryColor=" + boundaryColor
            + ", boundaryWidth=" + boundaryWidth + "]";
    }
}
