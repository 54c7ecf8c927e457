// Stand-in for the GIS server's object model: a polygon value object made of rings; simplify closes and orients them, union merges areas.
package com.esri.arcgis.geometry;

import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Polygon extends Shape implements IPolygon {
    public static String getClsid() {
        return Polygon.class.getName();
    }

    public Polygon() {
    }

    Shape newEmpty() {
        return new Polygon();
    }

    public int getGeometryType() {
        return esriGeometryType.esriGeometryPolygon;
    }

    int minPartSize() {
        return 4;
    }

    /** True when every ring ends at its first vertex. */
    public boolean isClosed() {
        for (int p = 0; p < parts.size(); p++) {
            List r = part(p);
            if (r.isEmpty())
                continue;
            double[] a = (double[]) r.get(0), b = (double[]) r.get(r.size() - 1);
            if (r.size() < 2 || a[0] != b[0] || a[1] != b[1])
                return false;
        }
        return true;
    }

    /** Adds the first vertex at the end of every open ring. */
    public void close() {
        for (int p = 0; p < parts.size(); p++) {
            List r = part(p);
            if (r.isEmpty())
                continue;
            double[] a = (double[]) r.get(0), b = (double[]) r.get(r.size() - 1);
            if (r.size() < 2 || a[0] != b[0] || a[1] != b[1])
                r.add(a.clone());
        }
    }

    /** Signed area of a closed ring (positive: counter-clockwise). */
    static double area(List ring) {
        double s = 0;
        for (int i = 0; i + 1 < ring.size(); i++) {
            double[] a = (double[]) ring.get(i), b = (double[]) ring.get(i + 1);
            s += a[0] * b[1] - b[0] * a[1];
        }
        return s / 2;
    }

    /** The area of the rings (even-odd). */
    public double getArea() {
        // Each ring adds its absolute area here, so a hole makes the total larger; the library
        // counts interior rings as negative, so a hole lowers the area.
        double s = 0;
        for (int p = 0; p < parts.size(); p++)
            s += Math.abs(area(part(p)));
        return s;
    }

    /** Drops repeated vertices, closes the rings, makes the largest ring clockwise and the others counter-clockwise. */
    public void simplify() {
        close();
        super.simplify();
        // Only the single largest ring becomes the exterior ring here. The library keeps every
        // ring that lies inside no other ring as exterior, so two separate islands stay two
        // clockwise rings there, while this stub turns the smaller one counter-clockwise.
        int outer = -1;
        double max = -1;
        for (int p = 0; p < parts.size(); p++) {
            double a = Math.abs(area(part(p)));
            if (a == 0) {
                parts.remove(p--);
                continue;
            }
            if (a > max) {
                max = a;
                outer = p;
            }
        }
        for (int p = 0; p < parts.size(); p++) {
            double a = area(part(p));
            if ((p == outer && a > 0) || (p != outer && a < 0))
                java.util.Collections.reverse(part(p));
        }
        knownSimple = true;
    }

    private Area toArea() {
        Path2D.Double path = new Path2D.Double(Path2D.WIND_EVEN_ODD);
        for (int p = 0; p < parts.size(); p++) {
            List r = part(p);
            for (int i = 0; i < r.size(); i++) {
                double[] v = (double[]) r.get(i);
                if (i == 0)
                    path.moveTo(v[0], v[1]);
                else
                    path.lineTo(v[0], v[1]);
            }
            if (!r.isEmpty())
                path.closePath();
        }
        return new Area(path);
    }

    /** The union of the two areas (other polygons or envelopes); other geometries are not merged. */
    public IGeometry union(IGeometry other) throws IOException {
        other = (IGeometry) unwrap(other);
        Polygon o;
        if (other instanceof Polygon)
            o = (Polygon) other;
        else if (other instanceof Envelope)
            o = ((Envelope) other).toPolygon();
        else
            return copy();
        Area a = toArea();
        a.add(o.toArea());
        Polygon u = new Polygon();
        u.spatialReference = spatialReference;
        u.zAware = zAware;
        double[] c = new double[6];
        List ring = null;
        for (PathIterator it = a.getPathIterator(null); !it.isDone(); it.next()) {
            int t = it.currentSegment(c);
            if (t == PathIterator.SEG_MOVETO) {
                ring = new ArrayList();
                u.parts.add(ring);
                ring.add(new double[]{c[0], c[1], Double.NaN});
            } else if (t == PathIterator.SEG_LINETO && ring != null) {
                ring.add(new double[]{c[0], c[1], Double.NaN});
            } else if (t == PathIterator.SEG_CLOSE && ring != null && !ring.isEmpty()) {
                ring.add(((double[]) ring.get(0)).clone());
            }
        }
        u.simplify();
        return u;
    }
}
