// Stand-in for the GIS server's object model: the format and return type of an image.
package com.esri.arcgis.carto;

/**
 * Format codes follow the order of the SOAP image format enumeration (0 none, 1 BMP, 2 JPG, 3 DIB, 4 TIFF, 5 PNG,
 * 6 PNG24, 7 EMF, 8 PS, 9 PDF, 10 AI, 11 GIF, 12 SVG); return types 0 URL, 1 MIME data.
 */
public class ImageType {
    private int format = 5, returnType = 1;

    public static String getClsid() {
        return ImageType.class.getName();
    }

    public ImageType() {
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }
}
