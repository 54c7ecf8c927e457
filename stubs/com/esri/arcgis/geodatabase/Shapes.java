// Stand-in for the GIS server's object model: geometry helpers of the in-memory geodatabase (extent, copy, split).
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.Envelope;
import com.esri.arcgis.geometry.IGeometry;
import com.esri.arcgis.geometry.IPoint;
import com.esri.arcgis.geometry.IPointCollection;
import com.esri.arcgis.geometry.Multipoint;
import com.esri.arcgis.geometry.Point;
import com.esri.arcgis.geometry.Polygon;
import com.esri.arcgis.geometry.Polyline;
import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class Shapes {
    /** xmin, ymin, xmax, ymax of an envelope, point or point collection; null if empty or unknown. */
    static double[] box(IGeometry g) throws IOException {
        g = (IGeometry) Proxy.unwrap(g);
        if (g instanceof Envelope) {
            Envelope e = (Envelope) g;
            return new double[]{e.getXMin(), e.getYMin(), e.getXMax(), e.getYMax()};
        }
        double[] b = null;
        double[][] pts = points(g);
        for (int i = 0; pts != null && i < pts.length; i++) {
            if (b == null)
                b = new double[]{pts[i][0], pts[i][1], pts[i][0], pts[i][1]};
            b[0] = Math.min(b[0], pts[i][0]);
            b[1] = Math.min(b[1], pts[i][1]);
            b[2] = Math.max(b[2], pts[i][0]);
            b[3] = Math.max(b[3], pts[i][1]);
        }
        return b;
    }

    /** The vertices of a point or point collection, else null. */
    static double[][] points(IGeometry g) throws IOException {
        g = (IGeometry) Proxy.unwrap(g);
        if (g instanceof IPoint)
            return new double[][]{{((IPoint) g).getX(), ((IPoint) g).getY()}};
        if (!(g instanceof IPointCollection))
            return null;
        IPointCollection pc = (IPointCollection) g;
        double[][] pts = new double[pc.getPointCount()][];
        for (int i = 0; i < pts.length; i++) {
            IPoint p = pc.getPoint(i);
            pts[i] = new double[]{p.getX(), p.getY()};
        }
        return pts;
    }

    /** A new geometry of the same kind and spatial reference with the given vertices. */
    static IGeometry make(IGeometry like, double[][] pts) throws IOException {
        IGeometry g;
        if (like instanceof IPoint) {
            Point p = new Point();
            p.putCoords(pts[0][0], pts[0][1]);
            p.setSpatialReferenceByRef(like.getSpatialReference());
            return p;
        } else if (like instanceof Polygon) {
            Polygon pg = new Polygon();
            pg.setSpatialReferenceByRef(like.getSpatialReference());
            g = pg;
        } else if (like instanceof Polyline) {
            Polyline pl = new Polyline();
            pl.setSpatialReferenceByRef(like.getSpatialReference());
            g = pl;
        } else {
            Multipoint mp = new Multipoint();
            mp.setSpatialReferenceByRef(like.getSpatialReference());
            g = mp;
        }
        for (int i = 0; i < pts.length; i++) {
            Point p = new Point();
            p.putCoords(pts[i][0], pts[i][1]);
            ((IPointCollection) g).addPoint(p, null, null);
        }
        return g;
    }

    static IGeometry copy(IGeometry g) throws IOException {
        g = (IGeometry) Proxy.unwrap(g);
        if (g instanceof com.esri.arcgis.geometry.Geometry)
            return ((com.esri.arcgis.geometry.Geometry) g).copy();
        if (g instanceof Envelope) {
            Envelope e = (Envelope) g, c = new Envelope();
            c.putCoords(e.getXMin(), e.getYMin(), e.getXMax(), e.getYMax());
            c.setSpatialReferenceByRef(e.getSpatialReference());
            return c;
        }
        double[][] pts = points(g);
        return pts == null ? g : make(g, pts);
    }

    /** Splits a polyline at a point, or a polygon along the line through a cutter's first and last vertex. */
    static IGeometry[] split(IGeometry shape, IGeometry splitter) throws IOException {
        shape = (IGeometry) Proxy.unwrap(shape);
        splitter = (IGeometry) Proxy.unwrap(splitter);
        double[][] p = points(shape), c = points(splitter);
        if (p != null && c != null && shape instanceof Polyline && !(shape instanceof Polygon) && c.length == 1) {
            int best = -1;
            double bestD = Double.MAX_VALUE, bx = 0, by = 0;
            for (int i = 0; i + 1 < p.length; i++) {
                double dx = p[i + 1][0] - p[i][0], dy = p[i + 1][1] - p[i][1], l = dx * dx + dy * dy;
                double t = l == 0 ? 0 : Math.max(0, Math.min(1, ((c[0][0] - p[i][0]) * dx + (c[0][1] - p[i][1]) * dy) / l));
                double x = p[i][0] + t * dx, y = p[i][1] + t * dy, d = Math.hypot(x - c[0][0], y - c[0][1]);
                if (d < bestD) {
                    bestD = d;
                    best = i;
                    bx = x;
                    by = y;
                }
            }
            boolean atEnd = best < 0 || (bx == p[0][0] && by == p[0][1]) || (bx == p[p.length - 1][0] && by == p[p.length - 1][1]);
            if (!atEnd) {
                List a = new ArrayList(), b = new ArrayList();
                for (int i = 0; i <= best; i++)
                    a.add(p[i]);
                a.add(new double[]{bx, by});
                b.add(new double[]{bx, by});
                for (int i = best + 1; i < p.length; i++)
                    b.add(p[i]);
                return new IGeometry[]{make(shape, (double[][]) a.toArray(new double[0][])),
                        make(shape, (double[][]) b.toArray(new double[0][]))};
            }
        } else if (p != null && c != null && shape instanceof Polygon && c.length > 1) {
            // Only the straight line through the cutter's end vertices decides the two sides, so a
            // bent cutter cuts the polygon as if it were straight. A real cut follows the cutter's
            // whole path.
            double[][] a = clip(p, c[0], c[c.length - 1], 1), b = clip(p, c[0], c[c.length - 1], -1);
            if (a.length > 2 && b.length > 2)
                return new IGeometry[]{make(shape, a), make(shape, b)};
        }
        throw new AutomationException(0x80040258L, "The geometry cannot be split by the given splitter");
    }

    /** The part of a ring on one side (+1 left, -1 right) of the line through u and v, closed. */
    private static double[][] clip(double[][] ring, double[] u, double[] v, int side) {
        List out = new ArrayList();
        int n = ring.length;
        if (n > 1 && ring[0][0] == ring[n - 1][0] && ring[0][1] == ring[n - 1][1])
            n--;
        for (int i = 0; i < n; i++) {
            double[] s = ring[i], e = ring[(i + 1) % n];
            double ds = side * cross(u, v, s), de = side * cross(u, v, e);
            if (ds >= 0)
                out.add(s);
            if ((ds > 0 && de < 0) || (ds < 0 && de > 0)) {
                double t = ds / (ds - de);
                out.add(new double[]{s[0] + t * (e[0] - s[0]), s[1] + t * (e[1] - s[1])});
            }
        }
        if (out.size() > 2)
            out.add(out.get(0));
        return (double[][]) out.toArray(new double[0][]);
    }

    private static double cross(double[] u, double[] v, double[] p) {
        return (v[0] - u[0]) * (p[1] - u[1]) - (v[1] - u[1]) * (p[0] - u[0]);
    }
}
