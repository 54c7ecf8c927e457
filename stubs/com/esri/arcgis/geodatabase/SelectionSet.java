// Stand-in for the GIS server's object model: the selected object ids of an in-memory feature class.
package com.esri.arcgis.geodatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectionSet implements ISelectionSet {
    private final FeatureTable table;
    final Set oids = new LinkedHashSet();

    public SelectionSet(IFeatureClass featureClass) {
        table = (FeatureTable) Proxy.unwrap(featureClass);
    }

    /** Counts the selected ids whose features still exist. */
    public int getCount() {
        return features(null).size();
    }

    public void search(ISpatialFilter filter, boolean recycling, ICursor[] cursor) {
        cursor[0] = new FeatureCursor(features(filter));
    }

    private List features(ISpatialFilter filter) {
        List list = new ArrayList();
        for (Iterator it = oids.iterator(); it.hasNext(); ) {
            Feature f = table.getFeature(((Integer) it.next()).intValue());
            if (f != null && (filter == null || ((SpatialFilter) filter).matches(f.getShape())))
                list.add(f);
        }
        return list;
    }
}
