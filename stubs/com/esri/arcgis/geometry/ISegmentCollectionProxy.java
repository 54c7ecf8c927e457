// Stand-in for the GIS server's object model: wraps a geometry as ISegmentCollection (ClassCastException if it is none).
package com.esri.arcgis.geometry;

public class ISegmentCollectionProxy extends Wrapper implements ISegmentCollection {
    private final ISegmentCollection o;

    public ISegmentCollectionProxy(Object object) {
        super(object);
        o = (ISegmentCollection) this.object;
    }

    public int getSegmentCount() throws java.io.IOException {
        return o.getSegmentCount();
    }

    public ISegment getSegment(int index) throws java.io.IOException {
        return o.getSegment(index);
    }
}
