package com.esri.adf.web.data.symbol;

import java.util.ArrayList;
import java.util.List;

/**
 * A marker drawn as a character of a font: the character index in the font, its name, style,
 * size and color, rotated by an angle in degrees, over a marker shape of the given marker type
 * (the {@link WebSimpleMarkerSymbol} constants), marker color and width in pixels. Text values,
 * when set, give the text drawn at each point of a multipoint in place of the character (the
 * value at index i for the point at index i).
 */
public class WebTrueTypeMarkerSymbol extends WebSymbol {

    private static final long serialVersionUID = 1L;

    protected int markerType = WebSimpleMarkerSymbol.CIRCLE;

    protected String markerColor = null;

    protected int width = 10;

    protected double angle = 0;

    protected int characterIndex = 0;

    protected String fontName = null;

    protected String fontStyle = null;

    protected int fontSize = 10;

    protected String fontColor = "0,0,0";

    protected List textValues = new ArrayList();

    public WebTrueTypeMarkerSymbol() {
    }

    public int getMarkerType() {
        return markerType;
    }

    public void setMarkerType(int markerType) {
        this.markerType = markerType;
    }

    public String getMarkerColor() {
        return markerColor;
    }

    public void setMarkerColor(String markerColor) {
        this.markerColor = markerColor;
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

    public int getCharacterIndex() {
        return characterIndex;
    }

    public void setCharacterIndex(int characterIndex) {
        this.characterIndex = characterIndex;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * @return the texts to draw, one String per point
     */
    public List getTextValues() {
        return textValues;
    }

    public void setTextValues(List textValues) {
        this.textValues = (textValues != null) ? textValues : new ArrayList();
    }

    public String toString() {
        return getClass().getName() + "[characterIndex=" + characterIndex + ", fontName="
            + fontName + ", fontStyle=" + fontStyle + ", fontSize=" + fontSize + ", fontColor="
            + fontColor + ", markerType=" + markerType + ", markerColor=" + markerColor
            + ", width=" + width + ", angle=" + angle + ", textValues=" + textValues + "]";
    }
}
