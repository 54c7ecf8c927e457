// Stand-in for the GIS server's object model: a colour given by red, green and blue (0-255 each).
package com.esri.arcgis.display;

public class RgbColor implements IColor {
    private int red, green, blue;

    /**
     * Gives the Java class name, unlike the library's class, which returns its COM class
     * identifier.
     */
    public static String getClsid() {
        return RgbColor.class.getName();
    }

    public RgbColor() {
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = clamp(red);
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green) {
        this.green = clamp(green);
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int blue) {
        this.blue = clamp(blue);
    }

    public int getRGB() {
        return red | green << 8 | blue << 16;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
