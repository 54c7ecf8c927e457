package com.esri.adf.web.data;

/**
 * Functionality of a resource that draws a scale bar image for the current map.
 */
public interface ScaleBarFunctionality extends GISFunctionality {

    /**
     * Exports the scale bar image.
     *
     * @return the image bytes
     */
    public byte[] exportImage();

    public boolean isDisabled();

    public void setDisabled(boolean disabled);
}
