/*
 * Holds an axis-aligned rectangle as its four bounds. Only the full constructor sorts each pair so
 * that min is at most max. Width, height and containment all come from these bounds. transform
 * sends just the two corners through a point function, which is how screen-to-map conversion and
 * projection in WebGeometry reach extents.
 */
package com.esri.adf.web.data.geometry;

import java.util.function.UnaryOperator;

/**
 * A rectangle given by its minimum and maximum x and y.
 */
public class WebExtent extends WebGeometry {

    private static final long serialVersionUID = 1L;

    protected double minX, minY, maxX, maxY;

    public WebExtent() {
    }

    public WebExtent(double minX, double minY, double maxX, double maxY, WebSpatialReference spatialReference) {
        // Corners may come in any order: arguments (10, 5, 2, 8) give minX 2, minY 5, maxX 10,
        // maxY 8.
        this.minX = Math.min(minX, maxX);
        this.minY = Math.min(minY, maxY);
        this.maxX = Math.max(minX, maxX);
        this.maxY = Math.max(minY, maxY);
        this.spatialReference = spatialReference;
    }

    public double getMinX() {
        return minX;
    }

    /**
     * The setters store values as given, so a minX above maxX gives a negative width.
     */
    public void setMinX(double minX) {
        this.minX = minX;
    }

    public double getMinY() {
        return minY;
    }

    public void setMinY(double minY) {
        this.minY = minY;
    }

    public double getMaxX() {
        return maxX;
    }

    public void setMaxX(double maxX) {
        this.maxX = maxX;
    }

    public double getMaxY() {
        return maxY;
    }

    public void setMaxY(double maxY) {
        this.maxY = maxY;
    }

    public double getWidth() {
        return maxX - minX;
    }

    public double getHeight() {
        return maxY - minY;
    }

    /** @return whether the point lies inside or on the border of this extent */
    public boolean contains(WebPoint point) {
        return point.getX() >= minX && point.getX() <= maxX && point.getY() >= minY && point.getY() <= maxY;
    }

    protected WebGeometry transform(UnaryOperator<WebPoint> f) {
        WebPoint a = f.apply(new WebPoint(minX, minY));
        WebPoint b = f.apply(new WebPoint(maxX, maxY));
        // Going through the sorting constructor matters because screen y runs downward: mapping to
        // the screen turns the min-y corner into the larger y. The result takes the first corner's
        // spatial reference.
        return new WebExtent(a.getX(), a.getY(), b.getX(), b.getY(), a.getSpatialReference());
    }

    public String toString() {
        return minX + "," + minY + "," + maxX + "," + maxY;
    }
}
