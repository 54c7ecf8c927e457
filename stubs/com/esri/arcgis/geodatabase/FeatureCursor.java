// Stand-in for the GIS server's object model: a cursor over (or set of) features taken from an in-memory table.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.ISet;

import java.util.List;

class FeatureCursor implements ICursor, IFeatureCursor, ISet {
    private final List features;
    private int next;

    FeatureCursor(List features) {
        this.features = features;
    }

    public IFeature nextFeature() {
        return next < features.size() ? (IFeature) features.get(next++) : null;
    }

    public int getCount() {
        return features.size();
    }

    public void reset() {
        next = 0;
    }

    public Object next() {
        return nextFeature();
    }
}
