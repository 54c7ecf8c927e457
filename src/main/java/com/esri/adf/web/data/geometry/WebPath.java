package com.esri.adf.web.data.geometry;

/**
 * A path: a sequence of connected points.
 */
public class WebPath extends WebMultiPoint {

    private static final long serialVersionUID = 1L;

    public WebPath() {
    }

    public WebPath(WebSpatialReference spatialReference) {
        super(spatialReference);
    }
}
