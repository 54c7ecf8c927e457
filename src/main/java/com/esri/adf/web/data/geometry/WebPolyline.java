/*
 * A line kept as an ordered, mutable list of paths. transform rebuilds it path by path into a new
 * polyline.
 */
package com.esri.adf.web.data.geometry;

import java.util.ArrayList;
import java.util.List;

import java.util.function.UnaryOperator;

/**
 * A line made of one or more {@link WebPath}s.
 */
public class WebPolyline extends WebGeometry {

    private static final long serialVersionUID = 1L;

    protected List paths = new ArrayList();

    public WebPolyline() {
    }

    public WebPolyline(WebSpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    public void addPath(WebPath path) {
        paths.add(path);
    }

    public WebPath getPath(int index) {
        // The cast fails if a non-path was added through the live list from getPaths.
        return (WebPath) paths.get(index);
    }

    /** @return the live list of {@link WebPath}s */
    public List getPaths() {
        return paths;
    }

    protected WebGeometry transform(UnaryOperator<WebPoint> f) {
        WebPolyline result = new WebPolyline();
        for (int i = 0; i < paths.size(); i++) {
            WebPath path = new WebPath();
            // The path's transform returns a plain WebMultiPoint, so its points are copied into a
            // new WebPath, keeping the type that getPath casts to. Neither path nor result gets a
            // spatial reference here.
            path.getPoints().addAll(((WebMultiPoint) getPath(i).transform(f)).getPoints());
            result.addPath(path);
        }
        return result;
    }
}
