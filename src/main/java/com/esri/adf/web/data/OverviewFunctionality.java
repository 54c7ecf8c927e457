package com.esri.adf.web.data;

import java.io.InputStream;

/**
 * Functionality of a resource that draws the image of the {@link WebOverview}.
 */
public interface OverviewFunctionality extends GISFunctionality {

    /**
     * Exports the overview image for the draw extent and size of the web overview.
     *
     * @return the image data
     */
    public InputStream exportImage();

    public boolean isDisabled();

    public void setDisabled(boolean disabled);
}
