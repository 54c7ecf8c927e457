// Stand-in for the GIS server's object model: an in-memory geodatabase version holding feature classes and tables, with edit sessions and undo/redo.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.geometry.esriGeometryType;
import com.esri.arcgis.interop.AutomationException;
import com.esri.arcgis.system.IName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Workspace implements IWorkspace, IFeatureWorkspace, IVersion, IVersionInfo, IDataset, ITopologyWorkspace,
        IWorkspaceEdit {
    final String path, versionName;
    final Map properties, versions;
    final Map tables = new LinkedHashMap();
    private Map sessionStart, pending;
    private final LinkedList undo = new LinkedList(), redo = new LinkedList();

    /** A geodatabase at the given path with its default version. */
    public Workspace(String path, Map connectionProperties) {
        this(path, "DEFAULT", connectionProperties, new LinkedHashMap());
    }

    private Workspace(String path, String versionName, Map properties, Map versions) {
        this.path = path;
        this.versionName = versionName;
        this.properties = properties == null ? new HashMap() : properties;
        this.versions = versions;
        versions.put(versionName.toUpperCase(), this);
    }

    /** Adds a feature class with an OBJECTID field, a SHAPE field and the given fields. */
    public FeatureTable createFeatureClass(String name, int shapeType, Field[] fields, ISpatialReference sr, boolean hasZ,
                                           boolean versioned) {
        List list = new ArrayList();
        list.add(new Field("OBJECTID", esriFieldType.esriFieldTypeOID, false, null, null, false));
        list.add(new Field("SHAPE", esriFieldType.esriFieldTypeGeometry, true, null, null, hasZ));
        list.addAll(Arrays.asList(fields));
        FeatureTable t = new FeatureTable(this, name, shapeType, list, sr);
        t.versioned = versioned;
        tables.put(name.toUpperCase(), t);
        return t;
    }

    /** A new version holding a copy of this version's data. */
    public Workspace createVersion(String name) throws AutomationException {
        if (versions.containsKey(name.toUpperCase()))
            throw new AutomationException(0x80041047L, "Version already exists: " + name);
        Workspace v = new Workspace(path, name, properties, versions);
        for (Iterator it = tables.values().iterator(); it.hasNext(); ) {
            FeatureTable t = ((FeatureTable) it.next()).copyTo(v);
            v.tables.put(t.name.toUpperCase(), t);
        }
        return v;
    }

    /**
     * Always throws, because this stub holds no feature datasets; the real workspace opens an
     * existing feature dataset by name.
     */
    public IDataset openFeatureDataset(String name) throws AutomationException {
        throw new AutomationException(0x80040351L, "Feature dataset not found: " + name);
    }

    /** A table without geometry (created with esriGeometryNull) is no feature class. */
    public IFeatureClass openFeatureClass(String name) throws AutomationException {
        FeatureTable t = (FeatureTable) tables.get(name.toUpperCase());
        if (t == null || t.shapeType == esriGeometryType.esriGeometryNull)
            throw new AutomationException(0x80040351L, "Feature class not found: " + name);
        return t;
    }

    public ITable openTable(String name) throws AutomationException {
        FeatureTable t = (FeatureTable) tables.get(name.toUpperCase());
        if (t == null)
            throw new AutomationException(0x80040351L, "Table not found: " + name);
        return t;
    }

    /**
     * Always throws, even for a name the real geodatabase would hold, as this stub keeps no
     * relationship classes.
     */
    public IRelationshipClass openRelationshipClass(String name) throws AutomationException {
        throw new AutomationException(0x80040351L, "Relationship class not found: " + name);
    }

    /**
     * Always throws, as this stub keeps no topologies.
     */
    public ITopology openTopology(String name) throws AutomationException {
        throw new AutomationException(0x80040351L, "Topology not found: " + name);
    }

    public String getVersionName() {
        return versionName;
    }

    public String getName() {
        return path;
    }

    public IName getFullName() {
        return new Name(this, path, this);
    }

    public IWorkspace getWorkspace() {
        return this;
    }

    /**
     * The withUndoRedo argument is ignored, so every edit operation is recorded for undo and redo.
     * In the real workspace, a session started with false offers no undo or redo.
     */
    public void startEditing(boolean withUndoRedo) throws AutomationException {
        if (sessionStart != null)
            throw new AutomationException(0x80040354L, "Already editing");
        sessionStart = snapshot();
    }

    public void stopEditing(boolean saveEdits) throws AutomationException {
        if (sessionStart == null)
            throw new AutomationException(0x80040353L, "Not editing");
        if (!saveEdits)
            restore(sessionStart);
        sessionStart = pending = null;
        undo.clear();
        redo.clear();
    }

    public void startEditOperation() throws AutomationException {
        if (sessionStart == null)
            throw new AutomationException(0x80040353L, "Not editing");
        pending = snapshot();
    }

    public void stopEditOperation() throws AutomationException {
        if (pending == null)
            throw new AutomationException(0x80040355L, "No edit operation");
        undo.addFirst(pending);
        redo.clear();
        pending = null;
    }

    public void undoEditOperation() throws AutomationException {
        if (undo.isEmpty())
            throw new AutomationException(0x80040356L, "Nothing to undo");
        redo.addFirst(snapshot());
        restore((Map) undo.removeFirst());
    }

    public void redoEditOperation() throws AutomationException {
        if (redo.isEmpty())
            throw new AutomationException(0x80040356L, "Nothing to redo");
        undo.addFirst(snapshot());
        restore((Map) redo.removeFirst());
    }

    public boolean isBeingEdited() {
        return sessionStart != null;
    }

    public boolean hasUndos() {
        return sessionStart != null && !undo.isEmpty();
    }

    public boolean hasRedos() {
        return sessionStart != null && !redo.isEmpty();
    }

    public boolean hasEdits() {
        return sessionStart != null && (pending != null || !undo.isEmpty());
    }

    /** Rows and next object id of every table. */
    private Map snapshot() {
        Map s = new HashMap();
        for (Iterator it = tables.values().iterator(); it.hasNext(); ) {
            FeatureTable t = (FeatureTable) it.next();
            s.put(t, new Object[]{t.copyRows(), Integer.valueOf(t.nextOID)});
        }
        return s;
    }

    private void restore(Map s) {
        for (Iterator it = s.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry) it.next();
            FeatureTable t = (FeatureTable) e.getKey();
            Object[] state = (Object[]) e.getValue();
            t.rows = (java.util.TreeMap) state[0];
            t.nextOID = ((Integer) state[1]).intValue();
        }
    }
}
