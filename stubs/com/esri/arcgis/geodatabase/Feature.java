// Stand-in for the GIS server's object model: a feature read from an in-memory table; changes are kept until store().
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.IGeometry;
import com.esri.arcgis.geometry.ITopologicalOperator2;
import com.esri.arcgis.interop.NullVariant;
import com.esri.arcgis.system.ISet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class Feature implements IFeature, IFeatureEdit, IFeatureSimplify {
    private final FeatureTable table;
    private final int oid;
    private final Object[] values;

    Feature(FeatureTable table, int oid, Object[] values) {
        this.table = table;
        this.oid = oid;
        this.values = (Object[]) values.clone();
    }

    public int getOID() {
        return oid;
    }

    public IFields getFields() {
        return table.fields;
    }

    public Object getValue(int index) {
        return values[index];
    }

    public void setValue(int index, Object value) {
        values[index] = value instanceof NullVariant ? null : value;
    }

    public IGeometry getShape() {
        return (IGeometry) values[table.shapeIndex];
    }

    public IGeometry getShapeCopy() throws IOException {
        return getShape() == null ? null : Shapes.copy(getShape());
    }

    public void setShapeByRef(IGeometry shape) {
        values[table.shapeIndex] = Proxy.unwrap(shape);
    }

    public void store() {
        table.rows.put(Integer.valueOf(oid), values.clone());
    }

    public void delete() {
        table.rows.remove(Integer.valueOf(oid));
    }

    /** Replaces this feature by new ones, one for each part of the split shape. */
    public ISet split(IGeometry splitter) throws IOException {
        IGeometry[] parts = Shapes.split(getShape(), splitter);
        List created = new ArrayList();
        for (int i = 0; i < parts.length; i++) {
            Feature f = (Feature) table.createFeature();
            for (int j = 0; j < values.length; j++)
                if (j != table.oidIndex)
                    f.values[j] = values[j];
            f.setShapeByRef(parts[i]);
            f.store();
            created.add(f);
        }
        delete();
        return new FeatureCursor(created);
    }

    public void simplifyGeometry(IGeometry geometry) throws IOException {
        if (geometry instanceof ITopologicalOperator2) {
            ((ITopologicalOperator2) geometry).setIsKnownSimple(false);
            ((ITopologicalOperator2) geometry).simplify();
        }
    }
}
