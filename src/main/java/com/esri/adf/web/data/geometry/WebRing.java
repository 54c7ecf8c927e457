package com.esri.adf.web.data.geometry;

/**
 * A ring: a closed path bounding an area.
 */
public class WebRing extends WebPath {

    private static final long serialVersionUID = 1L;

    public WebRing() {
    }

    public WebRing(WebSpatialReference spatialReference) {
        super(spatialReference);
    }
}
