package com.esri.adf.web.data.geometry;

import java.io.Serializable;
import java.util.function.UnaryOperator;

import com.esri.adf.web.data.WebMap;

/**
 * A geometry of the web tier in a spatial reference. It converts between screen coordinates
 * (pixels of the web map image, y down) and map coordinates (the map's current extent, y up).
 */
public abstract class WebGeometry implements Serializable {

    private static final long serialVersionUID = 1L;

    public static int counter;

    public static int flagCounter;

    public static int flag;

    public static int flowFlag;

    protected WebSpatialReference spatialReference;

    public WebSpatialReference getSpatialReference() {
        return spatialReference;
    }

    public void setSpatialReference(WebSpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    /**
     * @param map the web map whose image the screen coordinates of this geometry are in
     * @return a new geometry in the map coordinates of the map's current extent
     */
    public WebGeometry toMapGeometry(WebMap map) {
        return transform(p -> transform(p, map, true));
    }

    /**
     * @param map the web map whose current extent the coordinates of this geometry are in
     * @return a new geometry in the screen coordinates of the map image
     */
    public WebGeometry fromMapGeometry(WebMap map) {
        return transform(p -> transform(p, map, false));
    }

    /**
     * @param sr the spatial reference to project into
     * @return a new geometry in that spatial reference; this one where it has none, or the two
     *         cannot be projected between
     */
    public WebGeometry project(WebSpatialReference sr) {
        double[] c = new double[2];
        if (sr == null || !SRTransformations.project(c, 0, spatialReference, sr))
            return this;
        WebGeometry result = transform(p -> {
            double[] xy = {p.getX(), p.getY()};
            SRTransformations.project(xy, 1, spatialReference, sr);
            return new WebPoint(xy[0], xy[1], sr);
        });
        result.setSpatialReference(sr);
        return result;
    }

    /** @return a copy of this geometry with each point replaced by the function's result */
    protected abstract WebGeometry transform(UnaryOperator<WebPoint> f);

    static WebPoint transform(WebPoint p, WebMap map, boolean toMap) {
        WebExtent e = map.getCurrentExtent();
        double sx = e.getWidth() / map.getWidth(), sy = e.getHeight() / map.getHeight();
        if (toMap)
            return new WebPoint(e.getMinX() + p.getX() * sx, e.getMaxY() - p.getY() * sy, e.getSpatialReference());
        return new WebPoint((p.getX() - e.getMinX()) / sx, (e.getMaxY() - p.getY()) / sy, null);
    }
}
