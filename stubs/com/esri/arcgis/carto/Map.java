// Stand-in for the GIS server's object model: an in-memory map: name, full extent, spatial reference, layers and standalone tables.
package com.esri.arcgis.carto;

import com.esri.arcgis.geometry.Envelope;
import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.interop.AutomationException;
import com.esri.arcgis.system.UID;

import java.util.ArrayList;
import java.util.List;

public class Map implements IMap, IStandaloneTableCollection {
    private String name;
    private Envelope extent;
    private ISpatialReference spatialReference;
    private final List layers = new ArrayList(), tables = new ArrayList();

    /**
     * The library's getClsid gives the class's COM CLSID, a GUID string; this stub gives the Java
     * class name instead.
     */
    public static String getClsid() {
        return Map.class.getName();
    }

    public Map() {
    }

    public Map(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The full extent (a copy). */
    public Envelope getExtent() {
        return extent == null ? null : (Envelope) extent.copy();
    }

    public void setExtent(Envelope extent) {
        this.extent = extent == null ? null : (Envelope) extent.copy();
    }

    public ISpatialReference getSpatialReference() {
        return spatialReference;
    }

    public void setSpatialReferenceByRef(ISpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    public void addLayer(ILayer layer) {
        layers.add(layer);
    }

    public void addStandaloneTable(IStandaloneTable table) {
        tables.add(table);
    }

    public int getLayerCount() {
        return layers.size();
    }

    public ILayer getLayer(int index) throws AutomationException {
        if (index < 0 || index >= layers.size())
            throw new AutomationException(0x80070057L, "No layer at index " + index);
        return (ILayer) layers.get(index);
    }

    /**
     * The layers implementing the type the id names (a class name, or a simple name in this package), in drawing order;
     * an empty id or one naming no known type selects every layer. Recursive: layers inside composite layers too.
     */
    public IEnumLayer getLayers(UID uid, boolean recursive) throws java.io.IOException {
        // In the library the UID holds an interface GUID or ProgID; this stub instead resolves its
        // value as a Java class name, as a simple name in this package or as a full name.
        Class type = type(uid == null ? null : uid.getValue());
        final List list = new ArrayList();
        collect(layers, type, recursive, list);
        return new IEnumLayer() {
            int next;

            public ILayer next() {
                return next < list.size() ? (ILayer) list.get(next++) : null;
            }

            public void reset() {
                next = 0;
            }
        };
    }

    private static Class type(Object id) {
        String s = id == null ? "" : id.toString().trim();
        if (s.length() == 0)
            return null;
        String[] names = {s, Map.class.getPackage().getName() + "." + s};
        for (int i = 0; i < names.length; i++) {
            try {
                return Class.forName(names[i]);
            } catch (ClassNotFoundException | LinkageError e) {
                // try the next form
            }
        }
        return null;
    }

    private static void collect(List from, Class type, boolean recursive, List to) throws java.io.IOException {
        for (int i = 0; i < from.size(); i++) {
            Object layer = from.get(i);
            if (type == null || type.isInstance(layer))
                to.add(layer);
            if (recursive && layer instanceof ICompositeLayer) {
                ICompositeLayer c = (ICompositeLayer) layer;
                List children = new ArrayList();
                for (int j = 0; j < c.getCount(); j++)
                    children.add(c.getLayer(j));
                collect(children, type, true, to);
            }
        }
    }

    public int getStandaloneTableCount() {
        return tables.size();
    }

    public IStandaloneTable getStandaloneTable(int index) throws AutomationException {
        if (index < 0 || index >= tables.size())
            throw new AutomationException(0x80070057L, "No standalone table at index " + index);
        return (IStandaloneTable) tables.get(index);
    }
}
