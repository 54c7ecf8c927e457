// Stand-in for the GIS server's object model: the display (size, resolution) and type (format) of an image to make.
package com.esri.arcgis.carto;

public class ImageDescription {
    private ImageDisplay display;
    private ImageType type;

    public static String getClsid() {
        return ImageDescription.class.getName();
    }

    public ImageDescription() {
    }

    public ImageDisplay getDisplay() {
        return display;
    }

    public void setDisplay(ImageDisplay display) {
        this.display = display;
    }

    public ImageType getType() {
        return type;
    }

    public void setType(ImageType type) {
        this.type = type;
    }
}
