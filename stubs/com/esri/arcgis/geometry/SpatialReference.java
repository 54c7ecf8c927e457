// Stand-in for the GIS server's object model: a spatial reference by well-known id; converts between geographic (4326) and web mercator coordinates.
package com.esri.arcgis.geometry;

public class SpatialReference implements ISpatialReference {
    private static final double R = 6378137.0;
    private final int wkid;

    public SpatialReference(int wkid) {
        this.wkid = wkid;
    }

    public int getFactoryCode() {
        return wkid;
    }

    public String getName() {
        return isGeographic(this) ? "GCS_WGS_1984" : isMercator(this) ? "WGS_1984_Web_Mercator_Auxiliary_Sphere" : "WKID_" + wkid;
    }

    public boolean equals(Object o) {
        return o instanceof SpatialReference && ((SpatialReference) o).wkid == wkid;
    }

    public int hashCode() {
        return wkid;
    }

    static int code(ISpatialReference sr) {
        try {
            return sr == null ? 0 : sr.getFactoryCode();
        } catch (java.io.IOException e) {
            return 0;
        }
    }

    static boolean isGeographic(ISpatialReference sr) {
        return code(sr) == 4326;
    }

    static boolean isMercator(ISpatialReference sr) {
        int c = code(sr);
        return c == 102100 || c == 102113 || c == 3857 || c == 900913;
    }

    /** x, y converted from one spatial reference to another (unchanged unless one is geographic and the other web mercator). */
    static double[] transform(ISpatialReference from, ISpatialReference to, double x, double y) {
        if (from == null || to == null || Double.isNaN(x) || Double.isNaN(y))
            return new double[]{x, y};
        if (isGeographic(from) && isMercator(to)) {
            double lat = Math.max(-85.0511287798, Math.min(85.0511287798, y));
            return new double[]{Math.toRadians(x) * R,
                    R * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2))};
        }
        if (isMercator(from) && isGeographic(to))
            return new double[]{Math.toDegrees(x / R), Math.toDegrees(2 * Math.atan(Math.exp(y / R)) - Math.PI / 2)};
        return new double[]{x, y};
    }
}
