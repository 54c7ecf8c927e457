// Stand-in for the GIS server's object model: the pairs of tables repointed from one version to another.
package com.esri.arcgis.geodatabase;

import java.util.ArrayList;
import java.util.List;

public class EnumTableVersionChanges implements ICollectionTableVersionChanges {
    private final List changes = new ArrayList();

    public static String getClsid() {
        return EnumTableVersionChanges.class.getName();
    }

    public void add(ITable oldTable, ITable newTable) {
        changes.add(new ITable[]{oldTable, newTable});
    }

}
