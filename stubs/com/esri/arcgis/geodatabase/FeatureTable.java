// Stand-in for the GIS server's object model: an in-memory feature class: rows of field values by object id, one shape each.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.system.IName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FeatureTable implements IFeatureClass, ITable, IDataset, IGeoDataset, IVersionedObject {
    final Workspace workspace;
    final String name;
    final int shapeType, oidIndex = 0, shapeIndex = 1;
    final Fields fields;
    final ISpatialReference spatialReference;
    TreeMap rows = new TreeMap();
    int nextOID = 1;
    boolean versioned;
    /** Index of the subtype field (-1: none) and subtype names by code. */
    int subtypeField = -1;
    final Map subtypes = new LinkedHashMap();

    FeatureTable(Workspace workspace, String name, int shapeType, List fields, ISpatialReference sr) {
        this.workspace = workspace;
        this.name = name;
        this.shapeType = shapeType;
        this.fields = new Fields(fields);
        spatialReference = sr;
    }

    /** Makes the named field the subtype field, with the subtype names by code. */
    public void setSubtypes(String field, Map namesByCode) {
        subtypeField = fields.find(field);
        subtypes.putAll(namesByCode);
    }

    /** Copy of this table (rows included) for another version. */
    FeatureTable copyTo(Workspace version) {
        List list = new ArrayList();
        for (int i = 0; i < fields.getFieldCount(); i++)
            list.add(fields.getField(i));
        FeatureTable t = new FeatureTable(version, name, shapeType, list, spatialReference);
        t.rows = copyRows();
        t.nextOID = nextOID;
        t.versioned = versioned;
        t.subtypeField = subtypeField;
        t.subtypes.putAll(subtypes);
        return t;
    }

    TreeMap copyRows() {
        TreeMap copy = new TreeMap();
        for (Iterator it = rows.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry) it.next();
            copy.put(e.getKey(), ((Object[]) e.getValue()).clone());
        }
        return copy;
    }

    Feature getFeature(int oid) {
        Object[] v = (Object[]) rows.get(Integer.valueOf(oid));
        return v == null ? null : new Feature(this, oid, v);
    }

    public int getShapeType() {
        return shapeType;
    }

    /** A new stored feature with the next object id and the fields' default values. */
    public IFeature createFeature() {
        Object[] v = new Object[fields.getFieldCount()];
        for (int i = 0; i < v.length; i++)
            v[i] = fields.getField(i).getDefaultValue();
        int oid = nextOID++;
        v[oidIndex] = Integer.valueOf(oid);
        v[shapeIndex] = null;
        rows.put(Integer.valueOf(oid), v);
        return new Feature(this, oid, v);
    }

    /**
     * The recycling argument is ignored in this stub, so each row comes back as its own Feature
     * over a clone of its values. In ArcObjects a recycling cursor reuses one row object for every
     * row it returns.
     */
    public IFeatureCursor search(ISpatialFilter filter, boolean recycling) {
        List list = new ArrayList();
        for (Iterator it = new ArrayList(rows.keySet()).iterator(); it.hasNext(); ) {
            Feature f = getFeature(((Integer) it.next()).intValue());
            if (filter == null || ((SpatialFilter) filter).matches(f.getShape()))
                list.add(f);
        }
        return new FeatureCursor(list);
    }

    public String getName() {
        return name;
    }

    public IName getFullName() {
        return new Name(this, name, workspace);
    }

    public IWorkspace getWorkspace() {
        return workspace;
    }

    public ISpatialReference getSpatialReference() {
        return spatialReference;
    }

    public boolean isRegisteredAsVersioned() {
        return versioned;
    }
}
