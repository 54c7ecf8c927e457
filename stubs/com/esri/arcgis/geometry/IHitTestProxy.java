// Stand-in for the GIS server's object model: wraps a geometry as IHitTest (ClassCastException if it is none).
package com.esri.arcgis.geometry;

public class IHitTestProxy extends Wrapper implements IHitTest {
    private final IHitTest o;

    public IHitTestProxy(Object object) {
        super(object);
        o = (IHitTest) this.object;
    }

    public boolean hitTest(IPoint queryPoint, double searchRadius, int geometryPart, IPoint hitPoint, double[] hitDistance,
                    int[] hitPartIndex, int[] hitSegmentIndex, boolean[] rightSide) throws java.io.IOException {
        return o.hitTest(queryPoint, searchRadius, geometryPart, hitPoint, hitDistance, hitPartIndex, hitSegmentIndex, rightSide);
    }
}
