// Stand-in for the GIS server's object model: wraps a geometry as ITransform2D (ClassCastException if it is none).
package com.esri.arcgis.geometry;

public class ITransform2DProxy extends Wrapper implements ITransform2D {
    private final ITransform2D o;

    public ITransform2DProxy(Object object) {
        super(object);
        o = (ITransform2D) this.object;
    }

    public void move(double dx, double dy) throws java.io.IOException {
        o.move(dx, dy);
    }

    public void moveVector(ILine vector) throws java.io.IOException {
        o.moveVector(vector);
    }
}
