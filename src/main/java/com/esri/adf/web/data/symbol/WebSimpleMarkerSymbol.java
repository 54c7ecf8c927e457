package com.esri.adf.web.data.symbol;

/**
 * A marker drawn as a simple shape (see the marker type constants) of a given width in pixels,
 * filled with a color and outlined with another, rotated by an angle in degrees.
 */
public class WebSimpleMarkerSymbol extends WebSymbol {

    private static final long serialVersionUID = 1L;

    public static final int CIRCLE = 0;

    public static final int SQUARE = 1;

    public static final int TRIANGLE = 2;

    public static final int CROSS = 3;

    public static final int STAR = 4;

    protected int markerType = CIRCLE;

    protected String color = "0,0,0";

    protected String outlineColor = null;

    protected int width = 10;

    protected double angle = 0;

    public WebSimpleMarkerSymbol() {
    }

    public int getMarkerType() {
        return markerType;
    }

    public void setMarkerType(int markerType) {
        this.markerType = markerType;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getOutlineColor() {
        return outlineColor;
    }

    public void setOutlineColor(String outlineColor) {
        this.outlineColor = outlineColor;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public String toString() {
        return getClass().getName() + "[markerType=" + markerType + ", color=" + color
            + ", outlineColor=" + outlineColor + ", width=" + width + ", angle=" + angle + "]";
    }
}
