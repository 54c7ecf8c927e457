// Stand-in for the GIS server's object model: an envelope (axis-aligned rectangle) value object.
package com.esri.arcgis.geometry;

import java.io.IOException;

public class Envelope extends Geometry implements ITransform2D {
    double xmin = Double.NaN, ymin = Double.NaN, xmax = Double.NaN, ymax = Double.NaN;

    /**
     * This returns the Java class name; the library's getClsid gives the class's COM class id
     * string.
     */
    public static String getClsid() {
        return Envelope.class.getName();
    }

    public Envelope() {
    }

    public int getGeometryType() {
        return esriGeometryType.esriGeometryEnvelope;
    }

    public boolean isEmpty() {
        return Double.isNaN(xmin) || Double.isNaN(ymin) || Double.isNaN(xmax) || Double.isNaN(ymax);
    }

    public void putCoords(double xmin, double ymin, double xmax, double ymax) {
        this.xmin = Math.min(xmin, xmax);
        this.ymin = Math.min(ymin, ymax);
        this.xmax = Math.max(xmin, xmax);
        this.ymax = Math.max(ymin, ymax);
    }

    public double getXMin() {
        return xmin;
    }

    public double getYMin() {
        return ymin;
    }

    public double getXMax() {
        return xmax;
    }

    public double getYMax() {
        return ymax;
    }

    public void setXMin(double v) {
        xmin = v;
    }

    public void setYMin(double v) {
        ymin = v;
    }

    public void setXMax(double v) {
        xmax = v;
    }

    public void setYMax(double v) {
        ymax = v;
    }

    public double getWidth() {
        return xmax - xmin;
    }

    public double getHeight() {
        return ymax - ymin;
    }

    /** Projects the corners and takes their extent. */
    void transformCoords(ISpatialReference from, ISpatialReference to) {
        if (isEmpty())
            return;
        double[] a = SpatialReference.transform(from, to, xmin, ymin), b = SpatialReference.transform(from, to, xmax, ymax),
                c = SpatialReference.transform(from, to, xmin, ymax), d = SpatialReference.transform(from, to, xmax, ymin);
        xmin = Math.min(Math.min(a[0], b[0]), Math.min(c[0], d[0]));
        xmax = Math.max(Math.max(a[0], b[0]), Math.max(c[0], d[0]));
        ymin = Math.min(Math.min(a[1], b[1]), Math.min(c[1], d[1]));
        ymax = Math.max(Math.max(a[1], b[1]), Math.max(c[1], d[1]));
    }

    public Geometry copy() {
        Envelope e = new Envelope();
        e.xmin = xmin;
        e.ymin = ymin;
        e.xmax = xmax;
        e.ymax = ymax;
        e.spatialReference = spatialReference;
        return e;
    }

    public void move(double dx, double dy) {
        xmin += dx;
        xmax += dx;
        ymin += dy;
        ymax += dy;
    }

    public void moveVector(ILine vector) throws IOException {
        IPoint f = vector.getFromPoint(), t = vector.getToPoint();
        move(t.getX() - f.getX(), t.getY() - f.getY());
    }

    Polygon toPolygon() {
        Polygon p = new Polygon();
        java.util.List r = new java.util.ArrayList();
        r.add(new double[]{xmin, ymin, Double.NaN});
        r.add(new double[]{xmin, ymax, Double.NaN});
        r.add(new double[]{xmax, ymax, Double.NaN});
        r.add(new double[]{xmax, ymin, Double.NaN});
        r.add(new double[]{xmin, ymin, Double.NaN});
        p.parts.add(r);
        p.spatialReference = spatialReference;
        return p;
    }
}
