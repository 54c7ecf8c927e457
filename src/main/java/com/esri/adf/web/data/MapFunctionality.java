package com.esri.adf.web.data;

import java.io.InputStream;

import com.esri.adf.web.data.geometry.WebExtent;

/**
 * Functionality of a resource that draws a map image for the {@link WebMap}.
 */
public interface MapFunctionality extends GISFunctionality {

    /**
     * Exports the map image for the current extent and size of the web map.
     *
     * @return the image data
     */
    public InputStream exportImage();

    public WebExtent getCurrentExtent();

    public void setCurrentExtent(WebExtent extent);

    public WebExtent getFullExtent();

    public WebExtent getInitialExtent();

    /**
     * @return the scale of the map at the current extent
     */
    public double getMapScale();

    /**
     * @return the scale of the map at the current extent, measured anew
     */
    public double computeCurrentMapScale();

    public boolean isDisabled();

    public void setDisabled(boolean disabled);

    /**
     * @return the transparency of this map's image, 1.0 meaning fully opaque
     */
    public double getTransparency();

    public void setTransparency(double transparency);
}
