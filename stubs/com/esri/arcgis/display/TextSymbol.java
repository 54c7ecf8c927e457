// Stand-in for the GIS server's object model: a text symbol (black, 10 points, a sans-serif system font unless set).
package com.esri.arcgis.display;

import com.esri.arcgis.support.ms.stdole.Font;
import com.esri.arcgis.systemUI.SystemFont;

public class TextSymbol implements ITextSymbol {
    private IColor color;
    private double size = 10, angle;
    private Font font;
    private boolean rightToLeft;

    /**
     * Gives the Java class name, unlike the library's class, which returns its COM class
     * identifier.
     */
    public static String getClsid() {
        return TextSymbol.class.getName();
    }

    public TextSymbol() {
        SystemFont f = new SystemFont();
        f.setName("SansSerif");
        font = f;
    }

    public IColor getColor() {
        return color;
    }

    public void setColor(IColor color) {
        this.color = color;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }
}
