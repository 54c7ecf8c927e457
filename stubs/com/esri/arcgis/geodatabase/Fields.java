// Stand-in for the GIS server's object model: the fields of an in-memory table.
package com.esri.arcgis.geodatabase;

import java.util.List;

class Fields implements IFields {
    private final List fields;

    Fields(List fields) {
        this.fields = fields;
    }

    public int getFieldCount() {
        return fields.size();
    }

    public Field getField(int index) {
        return (Field) fields.get(index);
    }

    int find(String name) {
        for (int i = 0; i < fields.size(); i++)
            if (getField(i).getName().equalsIgnoreCase(name))
                return i;
        return -1;
    }
}
