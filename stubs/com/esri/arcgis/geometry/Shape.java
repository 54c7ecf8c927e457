// Stand-in for the GIS server's object model: base of multipoints, polylines and polygons: parts of vertices numbered across parts.
package com.esri.arcgis.geometry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class Shape extends Geometry implements IPointCollection4, IGeometryCollection, ISegmentCollection, IHitTest,
        ITransform2D, ITopologicalOperator2, IZ {
    /** Parts, each a list of {x, y, z}. */
    List parts = new ArrayList();
    boolean knownSimple;

    abstract Shape newEmpty();

    static void set(double[] a, double v) {
        if (a != null && a.length > 0)
            a[0] = v;
    }

    static void set(int[] a, int v) {
        if (a != null && a.length > 0)
            a[0] = v;
    }

    List part(int i) {
        return (List) parts.get(i);
    }

    static double[] xyz(IPoint p) throws IOException {
        return new double[]{p.getX(), p.getY(), p.getZ()};
    }

    /** {part, index in part} of a vertex numbered across parts; an index one past the end of the last part is allowed. */
    int[] locate(int index, boolean allowEnd) throws IOException {
        int i = index;
        for (int p = 0; p < parts.size(); p++) {
            int n = part(p).size();
            if (i < n || (allowEnd && i == n && p == parts.size() - 1))
                return new int[]{p, i};
            i -= n;
        }
        if (allowEnd && parts.isEmpty() && index == 0) {
            parts.add(new ArrayList());
            return new int[]{0, 0};
        }
        throw new com.esri.arcgis.interop.AutomationException(0x80070057L, "Vertex index out of range: " + index);
    }

    public boolean isEmpty() {
        return getPointCount() == 0;
    }

    public int getPointCount() {
        int n = 0;
        for (int p = 0; p < parts.size(); p++)
            n += part(p).size();
        return n;
    }

    public IPoint getPoint(int index) throws IOException {
        int[] l = locate(index, false);
        double[] v = (double[]) part(l[0]).get(l[1]);
        Point p = new Point(v[0], v[1], v[2], spatialReference);
        p.zAware = zAware;
        return p;
    }

    /**
     * Appends to the end of the last part whatever before and after hold. ArcObjects instead
     * inserts the vertex before or after the index that one of them gives.
     */
    public void addPoint(IPoint point, Object before, Object after) throws IOException {
        if (parts.isEmpty())
            parts.add(new ArrayList());
        part(parts.size() - 1).add(xyz(point));
        knownSimple = false;
    }

    public void updatePoint(int index, IPoint point) throws IOException {
        int[] l = locate(index, false);
        part(l[0]).set(l[1], xyz(point));
        knownSimple = false;
    }

    public void removePoints(int index, int count) throws IOException {
        for (int i = 0; i < count; i++) {
            int[] l = locate(index, false);
            part(l[0]).remove(l[1]);
        }
        knownSimple = false;
    }

    /** Inserts copies of the points before the vertex at index (or after the last one). */
    void insertPoints(int index, IPoint[] points) throws IOException {
        int[] l = locate(index, true);
        for (int i = 0; i < points.length; i++)
            part(l[0]).add(l[1] + i, xyz(points[i]));
        knownSimple = false;
    }

    /** Replaces the vertices by those of the collection (keeping its parts if it has any). */
    public void setPointCollection(IPointCollection points) throws IOException {
        parts = new ArrayList();
        addPointCollection(points);
    }

    /** Appends the vertices of the collection to the last part. */
    public void addPointCollection(IPointCollection points) throws IOException {
        points = (IPointCollection) unwrap(points);
        if (points instanceof Shape && !(points instanceof Multipoint)) {
            Shape s = (Shape) points;
            for (int p = 0; p < s.parts.size(); p++)
                parts.add(copyPart(s.part(p)));
        } else {
            for (int i = 0; i < points.getPointCount(); i++)
                addPoint(points.getPoint(i), null, null);
        }
        knownSimple = false;
    }

    static List copyPart(List part) {
        List c = new ArrayList();
        for (int i = 0; i < part.size(); i++)
            c.add(((double[]) part.get(i)).clone());
        return c;
    }

    public Geometry copy() {
        Shape s = newEmpty();
        for (int p = 0; p < parts.size(); p++)
            s.parts.add(copyPart(part(p)));
        s.spatialReference = spatialReference;
        s.zAware = zAware;
        s.knownSimple = knownSimple;
        return s;
    }

    void transformCoords(ISpatialReference from, ISpatialReference to) {
        for (int p = 0; p < parts.size(); p++)
            for (int i = 0; i < part(p).size(); i++) {
                double[] v = (double[]) part(p).get(i);
                double[] t = SpatialReference.transform(from, to, v[0], v[1]);
                v[0] = t[0];
                v[1] = t[1];
            }
    }

    public int getGeometryCount() {
        return parts.size();
    }

    /** A live view of a part: changes to its vertices change this geometry. */
    public IGeometry getGeometry(int index) throws IOException {
        if (index < 0 || index >= parts.size())
            throw new com.esri.arcgis.interop.AutomationException(0x80070057L, "Part index out of range: " + index);
        return new Part(this, index);
    }

    public int getSegmentCount() {
        int n = 0;
        for (int p = 0; p < parts.size(); p++)
            n += Math.max(0, part(p).size() - 1);
        return n;
    }

    /** A copy of the segment numbered across parts. */
    public ISegment getSegment(int index) throws IOException {
        int i = index;
        for (int p = 0; p < parts.size(); p++) {
            int n = Math.max(0, part(p).size() - 1);
            if (i < n) {
                double[] a = (double[]) part(p).get(i), b = (double[]) part(p).get(i + 1);
                Line l = new Line(new Point(a[0], a[1], a[2], spatialReference), new Point(b[0], b[1], b[2], spatialReference));
                l.spatialReference = spatialReference;
                return l;
            }
            i -= n;
        }
        throw new com.esri.arcgis.interop.AutomationException(0x80070057L, "Segment index out of range: " + index);
    }

    /** Nearest vertex (1), boundary point (4) or segment midpoint (8) within the radius; indexes are part-relative. */
    public boolean hitTest(IPoint q, double radius, int what, IPoint hitPoint, double[] hitDistance, int[] hitPartIndex,
                           int[] hitSegmentIndex, boolean[] rightSide) throws IOException {
        double qx = q.getX(), qy = q.getY(), best = Double.MAX_VALUE, bx = 0, by = 0;
        int bp = -1, bi = -1;
        boolean right = false;
        for (int p = 0; p < parts.size(); p++) {
            List pts = part(p);
            for (int i = 0; i < pts.size(); i++) {
                double[] a = (double[]) pts.get(i);
                if ((what & 1) != 0) {
                    double d = Math.hypot(qx - a[0], qy - a[1]);
                    if (d < best) {
                        best = d;
                        bx = a[0];
                        by = a[1];
                        bp = p;
                        bi = i;
                    }
                }
                if (i + 1 >= pts.size())
                    continue;
                double[] b = (double[]) pts.get(i + 1);
                double dx = b[0] - a[0], dy = b[1] - a[1];
                boolean r = dx * (qy - a[1]) - dy * (qx - a[0]) < 0;
                if ((what & 4) != 0) {
                    double l = dx * dx + dy * dy;
                    double t = l == 0 ? 0 : Math.max(0, Math.min(1, ((qx - a[0]) * dx + (qy - a[1]) * dy) / l));
                    double x = a[0] + t * dx, y = a[1] + t * dy, d = Math.hypot(qx - x, qy - y);
                    if (d < best) {
                        best = d;
                        bx = x;
                        by = y;
                        bp = p;
                        bi = i;
                        right = r;
                    }
                }
                if ((what & 8) != 0) {
                    double x = a[0] + dx / 2, y = a[1] + dy / 2, d = Math.hypot(qx - x, qy - y);
                    if (d < best) {
                        best = d;
                        bx = x;
                        by = y;
                        bp = p;
                        bi = i;
                        right = r;
                    }
                }
            }
        }
        if (bp < 0 || best > radius)
            return false;
        if (hitPoint != null) {
            hitPoint.putCoords(bx, by);
            hitPoint.setSpatialReferenceByRef(spatialReference);
        }
        set(hitDistance, best);
        set(hitPartIndex, bp);
        set(hitSegmentIndex, bi);
        if (rightSide != null && rightSide.length > 0)
            rightSide[0] = right;
        return true;
    }

    public void move(double dx, double dy) {
        for (int p = 0; p < parts.size(); p++)
            for (int i = 0; i < part(p).size(); i++) {
                double[] v = (double[]) part(p).get(i);
                v[0] += dx;
                v[1] += dy;
            }
    }

    public void moveVector(ILine vector) throws IOException {
        IPoint f = vector.getFromPoint(), t = vector.getToPoint();
        move(t.getX() - f.getX(), t.getY() - f.getY());
    }

    public void setConstantZ(double z) {
        for (int p = 0; p < parts.size(); p++)
            for (int i = 0; i < part(p).size(); i++)
                ((double[]) part(p).get(i))[2] = z;
    }

    public void setIsKnownSimple(boolean knownSimple) {
        this.knownSimple = knownSimple;
    }

    public boolean isKnownSimple() {
        return knownSimple;
    }

    /** Drops repeated consecutive vertices and empty parts. */
    public void simplify() {
        List kept = new ArrayList();
        for (int p = 0; p < parts.size(); p++) {
            List pts = part(p), c = new ArrayList();
            for (int i = 0; i < pts.size(); i++) {
                double[] v = (double[]) pts.get(i);
                double[] last = c.isEmpty() ? null : (double[]) c.get(c.size() - 1);
                if (last == null || last[0] != v[0] || last[1] != v[1])
                    c.add(v);
            }
            if (c.size() >= minPartSize())
                kept.add(c);
        }
        parts = kept;
        knownSimple = true;
    }

    int minPartSize() {
        return 1;
    }

    /** This geometry with the parts of the other one added. */
    public IGeometry union(IGeometry other) throws IOException {
        other = (IGeometry) unwrap(other);
        Shape u = (Shape) copy();
        if (other instanceof Point) {
            u.parts.add(new ArrayList());
            u.addPoint((Point) other, null, null);
        } else if (other instanceof Shape) {
            Shape o = (Shape) other;
            for (int p = 0; p < o.parts.size(); p++)
                u.parts.add(copyPart(o.part(p)));
        }
        u.simplify();
        return u;
    }
}
