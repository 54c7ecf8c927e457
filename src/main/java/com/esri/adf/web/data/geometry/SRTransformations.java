package com.esri.adf.web.data.geometry;

/**
 * Projects coordinates between spatial references: between equal ones, and between a geographic
 * system and a spherical Mercator projection.
 */
public class SRTransformations {

    private static final double RADIUS = 6378137.0;

    /**
     * Projects the points in place.
     *
     * @param coords x and y of each point, one after the other
     * @param count the number of points
     * @param from the spatial reference of the coordinates
     * @param to the spatial reference to project them into
     * @return whether they could be projected; if not, they are left unchanged
     */
    public static boolean project(double[] coords, int count, WebSpatialReference from, WebSpatialReference to) {
        if (from == null || to == null)
            return false;
        if (from.equals(to))
            return true;
        boolean toMercator = isMercator(to) && from.getType() == WebSpatialReference.GEOGRAPHIC;
        if (!toMercator && !(isMercator(from) && to.getType() == WebSpatialReference.GEOGRAPHIC))
            return false;
        for (int i = 0; i < count * 2; i += 2) {
            if (toMercator) {
                coords[i] = Math.toRadians(coords[i]) * RADIUS;
                coords[i + 1] = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(coords[i + 1]) / 2)) * RADIUS;
            } else {
                coords[i] = Math.toDegrees(coords[i] / RADIUS);
                coords[i + 1] = Math.toDegrees(2 * Math.atan(Math.exp(coords[i + 1] / RADIUS)) - Math.PI / 2);
            }
        }
        return true;
    }

    private static boolean isMercator(WebSpatialReference sr) {
        return sr.getType() == WebSpatialReference.PROJECTED && sr.getDefinitionString().indexOf("Mercator") >= 0;
    }
}
