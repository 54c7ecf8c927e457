/*
 * An area kept as an ordered, mutable list of rings. transform rebuilds it ring by ring into a new
 * polygon.
 */
package com.esri.adf.web.data.geometry;

import java.util.ArrayList;
import java.util.List;

import java.util.function.UnaryOperator;

/**
 * An area bounded by one or more {@link WebRing}s.
 */
public class WebPolygon extends WebGeometry {

    private static final long serialVersionUID = 1L;

    protected List rings = new ArrayList();

    public WebPolygon() {
    }

    public WebPolygon(WebSpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    public void addRing(WebRing ring) {
        rings.add(ring);
    }

    public WebRing getRing(int index) {
        // The cast fails if a non-ring was added through the live list from getRings.
        return (WebRing) rings.get(index);
    }

    /** @return the live list of {@link WebRing}s */
    public List getRings() {
        return rings;
    }

    protected WebGeometry transform(UnaryOperator<WebPoint> f) {
        WebPolygon result = new WebPolygon();
        for (int i = 0; i < rings.size(); i++) {
            WebRing ring = new WebRing();
            // The ring's transform returns a plain WebMultiPoint, so its points are copied into a
            // new WebRing, keeping the type that getRing casts to. Neither ring nor result gets a
            // spatial reference here.
            ring.getPoints().addAll(((WebMultiPoint) getRing(i).transform(f)).getPoints());
            result.addRing(ring);
        }
        return result;
    }
}
