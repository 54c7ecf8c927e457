/*
 * A single coordinate pair. x and y are NaN until set, so contains checks on an unset point are
 * false. transform hands this point to the function and returns whatever comes back as the whole
 * new geometry.
 */
package com.esri.adf.web.data.geometry;

import java.util.function.UnaryOperator;

/**
 * A point.
 */
public class WebPoint extends WebGeometry {

    private static final long serialVersionUID = 1L;

    protected double x = Double.NaN;

    protected double y = Double.NaN;

    public WebPoint() {
    }

    public WebPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public WebPoint(double x, double y, WebSpatialReference spatialReference) {
        this(x, y);
        this.spatialReference = spatialReference;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    protected WebGeometry transform(UnaryOperator<WebPoint> f) {
        // Nothing is copied here; a function that returns its argument makes the result this same
        // object.
        return f.apply(this);
    }

    public String toString() {
        return x + "," + y;
    }
}
