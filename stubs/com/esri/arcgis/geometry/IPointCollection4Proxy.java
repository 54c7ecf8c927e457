// Stand-in for the GIS server's object model: wraps a geometry as IPointCollection4 (ClassCastException if it is none).
package com.esri.arcgis.geometry;

public class IPointCollection4Proxy extends Wrapper implements IPointCollection4 {
    private final IPointCollection4 o;

    public IPointCollection4Proxy(Object object) {
        super(object);
        o = (IPointCollection4) this.object;
    }

    public int getPointCount() throws java.io.IOException {
        return o.getPointCount();
    }

    public IPoint getPoint(int index) throws java.io.IOException {
        return o.getPoint(index);
    }

    public void addPoint(IPoint point, Object before, Object after) throws java.io.IOException {
        o.addPoint(point, before, after);
    }

    public void updatePoint(int index, IPoint point) throws java.io.IOException {
        o.updatePoint(index, point);
    }

    public void removePoints(int index, int count) throws java.io.IOException {
        o.removePoints(index, count);
    }
}
