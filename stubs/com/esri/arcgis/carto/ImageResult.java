// Stand-in for the GIS server's object model: an image made by a server object: its encoded bytes, MIME type and size.
package com.esri.arcgis.carto;

public class ImageResult implements IImageResult {
    private final byte[] mimeData;
    private final String mimeType;
    private final int width, height;

    ImageResult(byte[] mimeData, String mimeType, int width, int height) {
        this.mimeData = mimeData;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
    }

    public byte[] getMimeData() {
        return mimeData == null ? null : (byte[]) mimeData.clone();
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
