// Stand-in for the GIS server's object model: the size (pixels) and resolution (dots per inch) of an image.
package com.esri.arcgis.carto;

public class ImageDisplay {
    private int width, height;
    private double deviceResolution = 96;

    public static String getClsid() {
        return ImageDisplay.class.getName();
    }

    public ImageDisplay() {
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getDeviceResolution() {
        return deviceResolution;
    }

    public void setDeviceResolution(double deviceResolution) {
        this.deviceResolution = deviceResolution;
    }
}
