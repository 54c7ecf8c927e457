// Stand-in for the GIS server's object model: a multipoint value object (its points are its parts).
package com.esri.arcgis.geometry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Multipoint extends Shape {
    public static String getClsid() {
        return Multipoint.class.getName();
    }

    public Multipoint() {
    }

    Shape newEmpty() {
        return new Multipoint();
    }

    public int getGeometryType() {
        return esriGeometryType.esriGeometryMultipoint;
    }

    private List all() {
        List all = new ArrayList();
        for (int p = 0; p < parts.size(); p++)
            all.addAll(part(p));
        parts = new ArrayList();
        parts.add(all);
        return all;
    }

    public int getGeometryCount() {
        return getPointCount();
    }

    /** A copy of the point. */
    public IGeometry getGeometry(int index) throws IOException {
        return getPoint(index);
    }

    public int getSegmentCount() {
        return 0;
    }

    public boolean hitTest(IPoint q, double radius, int what, IPoint hitPoint, double[] hitDistance, int[] hitPartIndex,
                           int[] hitSegmentIndex, boolean[] rightSide) throws IOException {
        all();
        boolean hit = super.hitTest(q, radius, what | 1, hitPoint, hitDistance, hitPartIndex, hitSegmentIndex, rightSide);
        if (hit && hitPartIndex != null && hitSegmentIndex != null && hitPartIndex.length > 0 && hitSegmentIndex.length > 0) {
            hitPartIndex[0] = hitSegmentIndex[0];
            hitSegmentIndex[0] = 0;
        }
        return hit;
    }

    /** Drops repeated points. */
    public void simplify() {
        List pts = all(), kept = new ArrayList();
        for (int i = 0; i < pts.size(); i++) {
            double[] v = (double[]) pts.get(i);
            boolean dup = false;
            for (int j = 0; j < kept.size() && !dup; j++)
                dup = ((double[]) kept.get(j))[0] == v[0] && ((double[]) kept.get(j))[1] == v[1];
            if (!dup)
                kept.add(v);
        }
        parts = new ArrayList();
        if (!kept.isEmpty())
            parts.add(kept);
        knownSimple = true;
    }
}
