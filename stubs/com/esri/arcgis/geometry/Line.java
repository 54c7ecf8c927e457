// Stand-in for the GIS server's object model: a straight line segment between two points (its end points are held by reference).
package com.esri.arcgis.geometry;

import java.io.IOException;

public class Line extends Geometry implements ILine, ITransform2D {
    private IPoint from = new Point(), to = new Point();

    /**
     * Gives the Java class name instead of the class id string that ArcObjects returns.
     */
    public static String getClsid() {
        return Line.class.getName();
    }

    public Line() {
    }

    Line(IPoint from, IPoint to) {
        this.from = from;
        this.to = to;
    }

    public int getGeometryType() {
        return esriGeometryType.esriGeometryLine;
    }

    public boolean isEmpty() throws IOException {
        return from.isEmpty() || to.isEmpty();
    }

    public void putCoords(IPoint from, IPoint to) {
        this.from = from;
        this.to = to;
    }

    public IPoint getFromPoint() {
        return from;
    }

    public IPoint getToPoint() {
        return to;
    }

    public double getLength() throws IOException {
        return Math.hypot(to.getX() - from.getX(), to.getY() - from.getY());
    }

    public void project(ISpatialReference target) {
        super.project(target);
        try {
            from.project(target);
            to.project(target);
        } catch (IOException e) {
            // points of this stand-in do not fail
        }
    }

    void transformCoords(ISpatialReference from, ISpatialReference to) {
    }

    public Geometry copy() {
        try {
            Line l = new Line(new Point(from.getX(), from.getY(), from.getZ(), from.getSpatialReference()),
                    new Point(to.getX(), to.getY(), to.getZ(), to.getSpatialReference()));
            l.spatialReference = spatialReference;
            return l;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void queryPointAndDistance(int extension, IPoint inPoint, boolean asRatio, IPoint outPoint,
                                      double[] distanceAlongCurve, double[] distanceFromCurve, boolean[] rightSide)
            throws IOException {
        double ax = from.getX(), ay = from.getY(), dx = to.getX() - ax, dy = to.getY() - ay;
        double qx = inPoint.getX(), qy = inPoint.getY(), l = dx * dx + dy * dy;
        double t = l == 0 ? 0 : ((qx - ax) * dx + (qy - ay) * dy) / l;
        // Any non-zero extension extends the line past both ends. In ArcObjects the single-end
        // extension values extend it only at the from or the to end.
        if (extension == 0)
            t = Math.max(0, Math.min(1, t));
        double x = ax + t * dx, y = ay + t * dy;
        if (outPoint != null) {
            outPoint.putCoords(x, y);
            outPoint.setSpatialReferenceByRef(spatialReference);
        }
        Shape.set(distanceAlongCurve, asRatio ? t : t * Math.sqrt(l));
        Shape.set(distanceFromCurve, Math.hypot(qx - x, qy - y));
        if (rightSide != null && rightSide.length > 0)
            rightSide[0] = dx * (qy - ay) - dy * (qx - ax) < 0;
    }

    public void splitAtDistance(double distance, boolean asRatio, ISegment[] fromSegment, ISegment[] toSegment)
            throws IOException {
        double len = getLength(), t = asRatio ? distance : (len == 0 ? 0 : distance / len);
        t = Math.max(0, Math.min(1, t));
        Point mid = new Point(from.getX() + t * (to.getX() - from.getX()), from.getY() + t * (to.getY() - from.getY()),
                from.getZ(), spatialReference);
        Line a = (Line) copy(), b = (Line) copy();
        a.to = mid;
        b.from = (Point) mid.copy();
        if (fromSegment != null && fromSegment.length > 0)
            fromSegment[0] = a;
        if (toSegment != null && toSegment.length > 0)
            toSegment[0] = b;
    }

    public void move(double dx, double dy) throws IOException {
        from.putCoords(from.getX() + dx, from.getY() + dy);
        to.putCoords(to.getX() + dx, to.getY() + dy);
    }

    public void moveVector(ILine vector) throws IOException {
        IPoint f = vector.getFromPoint(), t = vector.getToPoint();
        move(t.getX() - f.getX(), t.getY() - f.getY());
    }
}
