/*
 * Keeps an ordered, mutable list of points. transform applies a function to each point in order,
 * and polylines and polygons reuse this for their paths and rings.
 */
package com.esri.adf.web.data.geometry;

import java.util.ArrayList;
import java.util.List;

import java.util.function.UnaryOperator;

/**
 * A set of points.
 */
public class WebMultiPoint extends WebGeometry {

    private static final long serialVersionUID = 1L;

    protected List points = new ArrayList();

    public WebMultiPoint() {
    }

    public WebMultiPoint(WebSpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    /** @return the live list of {@link WebPoint}s */
    public List getPoints() {
        return points;
    }

    public void addPoint(WebPoint point) {
        points.add(point);
    }

    protected WebGeometry transform(UnaryOperator<WebPoint> f) {
        // The result is always a plain WebMultiPoint without a spatial reference, even when called
        // on a path or ring.
        WebMultiPoint result = new WebMultiPoint();
        for (int i = 0; i < points.size(); i++)
            result.addPoint(f.apply((WebPoint) points.get(i)));
        return result;
    }
}
