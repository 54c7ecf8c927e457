// Stand-in for the GIS server's object model: a layer holding other layers.
package com.esri.arcgis.carto;

import java.util.ArrayList;
import java.util.List;

public class GroupLayer implements ILayer, ICompositeLayer {
    private String name;
    private final List layers = new ArrayList();

    /**
     * The library's getClsid gives the class's COM CLSID, a GUID string; this stub gives the Java
     * class name instead.
     */
    public static String getClsid() {
        return GroupLayer.class.getName();
    }

    public GroupLayer() {
    }

    public GroupLayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void add(ILayer layer) {
        layers.add(layer);
    }

    public int getCount() {
        return layers.size();
    }

    public ILayer getLayer(int index) {
        return (ILayer) layers.get(index);
    }
}
