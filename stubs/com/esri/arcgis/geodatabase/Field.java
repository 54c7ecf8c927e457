// Stand-in for the GIS server's object model: a field of an in-memory table (also the geometry definition of a shape field).
package com.esri.arcgis.geodatabase;

public class Field implements IField, IGeometryDef {
    private final String name;
    private final int type;
    private final boolean editable;
    private final Object defaultValue;
    private final IDomain domain;
    private final boolean hasZ;

    public Field(String name, int type, boolean editable, Object defaultValue, IDomain domain, boolean hasZ) {
        this.name = name;
        this.type = type;
        this.editable = editable;
        this.defaultValue = defaultValue;
        this.domain = domain;
        this.hasZ = hasZ;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isEditable() {
        return editable;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public IDomain getDomain() {
        return domain;
    }

    /** The geometry definition of a shape field, else null. */
    public IGeometryDef getGeometryDef() {
        return type == esriFieldType.esriFieldTypeGeometry ? this : null;
    }

    public boolean isHasZ() {
        return hasZ;
    }
}
