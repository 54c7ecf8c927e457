// Stand-in for the GIS server's object model: adds and removes object ids of a selection set.
package com.esri.arcgis.geodatabase;

public class GeoDatabaseHelper {
    public static String getClsid() {
        return GeoDatabaseHelper.class.getName();
    }

    public void addList(ISelectionSet set, int[] oids) {
        for (int i = 0; oids != null && i < oids.length; i++)
            ((SelectionSet) set).oids.add(Integer.valueOf(oids[i]));
    }

    public void removeList(ISelectionSet set, int[] oids) {
        for (int i = 0; oids != null && i < oids.length; i++)
            ((SelectionSet) set).oids.remove(Integer.valueOf(oids[i]));
    }
}
