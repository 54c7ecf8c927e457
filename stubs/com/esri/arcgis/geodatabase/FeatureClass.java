// Stand-in for the GIS server's object model: a feature class object with subtypes and per-subtype defaults and domains.
package com.esri.arcgis.geodatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeatureClass {
    private final FeatureTable table;

    /** Throws ClassCastException if the object is no feature class of the in-memory geodatabase. */
    public FeatureClass(Object featureClass) {
        table = (FeatureTable) Proxy.unwrap(featureClass);
    }

    public IFeature createFeature() {
        return table.createFeature();
    }

    public IFields getFields() {
        return table.fields;
    }

    public int getSubtypeFieldIndex() {
        return table.subtypeField;
    }

    public IEnumSubtype getSubtypes() {
        final List entries = new ArrayList(table.subtypes.entrySet());
        return new IEnumSubtype() {
            int i;

            public String next(int[] code) {
                if (i >= entries.size())
                    return null;
                Map.Entry e = (Map.Entry) entries.get(i++);
                code[0] = ((Integer) e.getKey()).intValue();
                return (String) e.getValue();
            }
        };
    }

    /** Subtypes share the field's default value. */
    public Object getDefaultValue(int subtype, String field) {
        int i = table.fields.find(field);
        return i < 0 ? null : table.fields.getField(i).getDefaultValue();
    }

    /** Subtypes share the field's domain. */
    public IDomain getDomain(int subtype, String field) {
        int i = table.fields.find(field);
        return i < 0 ? null : table.fields.getField(i).getDomain();
    }
}
