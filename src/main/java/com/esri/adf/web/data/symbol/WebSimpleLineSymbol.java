package com.esri.adf.web.data.symbol;

/**
 * A line drawn with a color, a width in pixels and a line type (a dash pattern name, "solid" by
 * default).
 */
public class WebSimpleLineSymbol extends WebSymbol {

    private static final long serialVersionUID = 1L;

    protected String color = "0,0,0";

    protected int width = 1;

    protected String lineType = "solid";

    public WebSimpleLineSymbol() {
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public String toString() {
        return getClass().getName() + "[color=" + color + ", width=" + width + ", lineType="
            + lineType + "]";
    }
}
