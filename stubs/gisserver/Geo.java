// Stand-in for the GIS server: converts between the SOAP geometry types and the in-memory coordinates.
package gisserver;

import com.esri.arcgisws.EnvelopeN;
import com.esri.arcgisws.Geometry;
import com.esri.arcgisws.GeographicCoordinateSystem;
import com.esri.arcgisws.Path;
import com.esri.arcgisws.Point;
import com.esri.arcgisws.PointN;
import com.esri.arcgisws.PolygonN;
import com.esri.arcgisws.PolylineN;
import com.esri.arcgisws.Ring;
import com.esri.arcgisws.SpatialReference;

class Geo {
    static final String WKT = "GEOGCS[\"GCS_WGS_1984\",DATUM[\"D_WGS_1984\",SPHEROID[\"WGS_1984\",6378137.0,298.257223563]],"
        + "PRIMEM[\"Greenwich\",0.0],UNIT[\"Degree\",0.0174532925199433]]";

    static SpatialReference spatialReference() {
        GeographicCoordinateSystem sr = new GeographicCoordinateSystem();
        sr.setWKT(WKT);
        return sr;
    }

    static EnvelopeN envelope(double[] b) {
        EnvelopeN e = new EnvelopeN();
        e.setXMin(b[0]);
        e.setYMin(b[1]);
        e.setXMax(b[2]);
        e.setYMax(b[3]);
        e.setSpatialReference(spatialReference());
        return e;
    }

    static double[] box(EnvelopeN e) {
        return new double[] {Math.min(e.getXMin(), e.getXMax()), Math.min(e.getYMin(), e.getYMax()),
            Math.max(e.getXMin(), e.getXMax()), Math.max(e.getYMin(), e.getYMax())};
    }

    static PointN point(double x, double y) {
        PointN p = new PointN();
        p.setX(x);
        p.setY(y);
        p.setSpatialReference(spatialReference());
        return p;
    }

    static PointN[] points(double[][] c) {
        PointN[] ps = new PointN[c.length];
        for (int i = 0; i < c.length; i++) ps[i] = point(c[i][0], c[i][1]);
        return ps;
    }

    static double[][] coords(Point[] ps) {
        if (ps == null) return new double[0][];
        double[][] c = new double[ps.length][];
        for (int i = 0; i < ps.length; i++) c[i] = new double[] {((PointN) ps[i]).getX(), ((PointN) ps[i]).getY()};
        return c;
    }

    static double[] bounds(double[][] c) {
        double[] b = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (int i = 0; i < c.length; i++) {
            b[0] = Math.min(b[0], c[i][0]); b[1] = Math.min(b[1], c[i][1]);
            b[2] = Math.max(b[2], c[i][0]); b[3] = Math.max(b[3], c[i][1]);
        }
        return b;
    }

    /** The SOAP geometry of a feature of a layer. */
    static Geometry geometry(String kind, double[][] c) {
        if ("point".equals(kind)) return point(c[0][0], c[0][1]);
        if ("line".equals(kind)) return polyline(c);
        Ring r = new Ring();
        r.setPointArray(points(c));
        PolygonN g = new PolygonN();
        g.setRingArray(new Ring[] {r});
        g.setExtent(envelope(bounds(c)));
        g.setSpatialReference(spatialReference());
        return g;
    }

    static PolylineN polyline(double[][] c) {
        Path p = new Path();
        p.setPointArray(points(c));
        PolylineN g = new PolylineN();
        g.setPathArray(new Path[] {p});
        g.setExtent(envelope(bounds(c)));
        g.setSpatialReference(spatialReference());
        return g;
    }

    /** All coordinates of a SOAP geometry (points, path and ring vertices, envelope corners). */
    static double[][] coords(Geometry g) {
        if (g == null) return new double[0][];
        if (g instanceof PointN) return new double[][] {{((PointN) g).getX(), ((PointN) g).getY()}};
        if (g instanceof EnvelopeN) {
            double[] b = box((EnvelopeN) g);
            return new double[][] {{b[0], b[1]}, {b[2], b[1]}, {b[2], b[3]}, {b[0], b[3]}, {b[0], b[1]}};
        }
        java.util.List all = new java.util.ArrayList();
        if (g instanceof PolylineN && ((PolylineN) g).getPathArray() != null) {
            Path[] ps = ((PolylineN) g).getPathArray();
            for (int i = 0; i < ps.length; i++) all.addAll(java.util.Arrays.asList(coords(ps[i].getPointArray())));
        } else if (g instanceof PolygonN && ((PolygonN) g).getRingArray() != null) {
            Ring[] rs = ((PolygonN) g).getRingArray();
            for (int i = 0; i < rs.length; i++) all.addAll(java.util.Arrays.asList(coords(rs[i].getPointArray())));
        }
        return (double[][]) all.toArray(new double[0][]);
    }

    /** Whether a feature meets a query geometry: envelope / polygon areas, or nearness (tol) to points and lines. */
    static boolean meets(Data.Layer l, Data.Feature f, Geometry g, double tol) {
        double[][] c = coords(g);
        if (c.length == 0) return true;
        double[] b = bounds(c);
        double[] grown = {b[0] - tol, b[1] - tol, b[2] + tol, b[3] + tol};
        if (g instanceof EnvelopeN) return Data.intersects(l, f, grown);
        if (g instanceof PolygonN) {
            if (!Data.intersects(l, f, grown)) return false;
            for (int i = 0; i < f.coords.length; i++)
                if (Data.contains(c, f.coords[i][0], f.coords[i][1])) return true;
            if ("polygon".equals(l.kind))
                for (int i = 0; i < c.length; i++)
                    if (Data.contains(f.coords, c[i][0], c[i][1])) return true;
            for (int i = 0; i + 1 < f.coords.length; i++)
                for (int j = 0; j + 1 < c.length; j++)
                    if (java.awt.geom.Line2D.linesIntersect(f.coords[i][0], f.coords[i][1], f.coords[i + 1][0],
                        f.coords[i + 1][1], c[j][0], c[j][1], c[j + 1][0], c[j + 1][1])) return true;
            return false;
        }
        // points and lines: within tol of any query vertex / segment
        for (int i = 0; i < c.length; i++) {
            if (Data.intersects(l, f, new double[] {c[i][0] - tol, c[i][1] - tol, c[i][0] + tol, c[i][1] + tol}))
                return true;
            if (i + 1 < c.length)
                for (int k = 0; k < f.coords.length; k++)
                    if (java.awt.geom.Line2D.ptSegDist(c[i][0], c[i][1], c[i + 1][0], c[i + 1][1], f.coords[k][0],
                        f.coords[k][1]) <= tol) return true;
        }
        return false;
    }
}
