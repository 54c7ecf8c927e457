// Stand-in for the GIS server's object model: a point value object.
package com.esri.arcgis.geometry;

public class Point extends Geometry implements IPoint, ITransform2D, IHitTest, ITopologicalOperator2 {
    double x = Double.NaN, y = Double.NaN, z = Double.NaN;
    private boolean knownSimple;

    public static String getClsid() {
        return Point.class.getName();
    }

    public Point() {
    }

    Point(double x, double y, double z, ISpatialReference sr) {
        this.x = x;
        this.y = y;
        this.z = z;
        spatialReference = sr;
    }

    public int getGeometryType() {
        return esriGeometryType.esriGeometryPoint;
    }

    public boolean isEmpty() {
        return Double.isNaN(x) || Double.isNaN(y);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public void putCoords(double x, double y) {
        this.x = x;
        this.y = y;
    }

    void transformCoords(ISpatialReference from, ISpatialReference to) {
        double[] p = SpatialReference.transform(from, to, x, y);
        x = p[0];
        y = p[1];
    }

    public Geometry copy() {
        Point p = new Point(x, y, z, spatialReference);
        p.zAware = zAware;
        return p;
    }

    public void move(double dx, double dy) {
        x += dx;
        y += dy;
    }

    public void moveVector(ILine vector) throws java.io.IOException {
        IPoint f = vector.getFromPoint(), t = vector.getToPoint();
        move(t.getX() - f.getX(), t.getY() - f.getY());
    }

    /** Hits the point itself when it is within the search radius. */
    public boolean hitTest(IPoint q, double radius, int part, IPoint hitPoint, double[] hitDistance, int[] hitPartIndex,
                           int[] hitSegmentIndex, boolean[] rightSide) throws java.io.IOException {
        if (isEmpty())
            return false;
        double d = Math.hypot(q.getX() - x, q.getY() - y);
        if (d > radius)
            return false;
        if (hitPoint != null) {
            hitPoint.putCoords(x, y);
            hitPoint.setSpatialReferenceByRef(spatialReference);
        }
        Shape.set(hitDistance, d);
        Shape.set(hitPartIndex, 0);
        Shape.set(hitSegmentIndex, 0);
        if (rightSide != null && rightSide.length > 0)
            rightSide[0] = false;
        return true;
    }

    public void setIsKnownSimple(boolean knownSimple) {
        this.knownSimple = knownSimple;
    }

    public boolean isKnownSimple() {
        return knownSimple;
    }

    public void simplify() {
        knownSimple = true;
    }

    /** Two distinct points give a multipoint, equal points the point. */
    public IGeometry union(IGeometry other) throws java.io.IOException {
        other = (IGeometry) unwrap(other);
        if (other instanceof Point && ((Point) other).x == x && ((Point) other).y == y)
            return copy();
        Multipoint m = new Multipoint();
        m.setSpatialReferenceByRef(spatialReference);
        m.addPoint(this, null, null);
        return m.union(other);
    }

    public String toString() {
        return "Point(" + x + ", " + y + ")";
    }
}
