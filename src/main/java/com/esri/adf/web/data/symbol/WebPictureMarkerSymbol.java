package com.esri.adf.web.data.symbol;

/**
 * A marker drawn as a picture, held as the bytes of an image file.
 */
public class WebPictureMarkerSymbol extends WebSymbol {

    private static final long serialVersionUID = 1L;

    protected byte[] picture = null;

    public WebPictureMarkerSymbol() {
    }

    public byte[] getPicture() {
        return picture;
    }

    public void setPicture(byte[] picture) {
        this.picture = picture;
    }

    public String toString() {
        return getClass().getName() + "[picture=" + (picture == null ? "null" : picture.length + " bytes") + "]";
    }
}
