// Stand-in for the GIS server's object model: a path or ring of a polyline or polygon, seen live through its vertices.
package com.esri.arcgis.geometry;

import java.io.IOException;
import java.util.List;

class Part extends Geometry implements IPointCollection4 {
    private final Shape shape;
    private final int index;

    Part(Shape shape, int index) {
        this.shape = shape;
        this.index = index;
        spatialReference = shape.spatialReference;
    }

    private List pts() {
        return shape.part(index);
    }

    public int getGeometryType() {
        // These are the path and ring codes. copy, however, always gives a Polyline, whereas
        // cloning a ring in ArcObjects gives a ring.
        return shape instanceof Polygon ? 11 : 6;
    }

    public boolean isEmpty() {
        return pts().isEmpty();
    }

    void transformCoords(ISpatialReference from, ISpatialReference to) {
    }

    public Geometry copy() {
        Polyline l = new Polyline();
        l.parts.add(Shape.copyPart(pts()));
        l.spatialReference = spatialReference;
        return l;
    }

    public int getPointCount() {
        return pts().size();
    }

    public IPoint getPoint(int i) throws IOException {
        check(i);
        double[] v = (double[]) pts().get(i);
        return new Point(v[0], v[1], v[2], spatialReference);
    }

    /**
     * The before and after arguments are ignored, so the vertex always goes at the end. Unlike
     * Shape.addPoint, this does not clear the owner's known-simple flag.
     */
    public void addPoint(IPoint point, Object before, Object after) throws IOException {
        pts().add(Shape.xyz(point));
    }

    public void updatePoint(int i, IPoint point) throws IOException {
        check(i);
        pts().set(i, Shape.xyz(point));
    }

    public void removePoints(int i, int count) throws IOException {
        for (int k = 0; k < count; k++) {
            check(i);
            pts().remove(i);
        }
    }

    private void check(int i) throws IOException {
        if (i < 0 || i >= pts().size())
            throw new com.esri.arcgis.interop.AutomationException(0x80070057L, "Vertex index out of range: " + i);
    }
}
