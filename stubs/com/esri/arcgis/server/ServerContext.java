// Stand-in for the GIS server's object model: a server context; objects are created from their class ids (class names) in-process.
package com.esri.arcgis.server;

import com.esri.arcgis.interop.AutomationException;

import java.util.HashMap;
import java.util.Map;

class ServerContext implements IServerContext {
    /** Classes of the server objects by configuration type name. */
    static final Map TYPES = new HashMap();

    static {
        TYPES.put("MapServer", "com.esri.arcgis.carto.MapServer");
        TYPES.put("GPServer", "com.esri.arcgis.geoprocessing.GPServer");
    }

    /** Types of the server objects this stand-in host has configured, by name (used when a request names no known type). */
    static final Map CONFIGURED = new HashMap();

    static {
        CONFIGURED.put("World", "MapServer");
        CONFIGURED.put("WorldTools", "GPServer");
    }

    private final String name, typeName;
    private IServerObject serverObject;
    private final Map saved = new HashMap();
    private boolean released;

    ServerContext(String name, String typeName) {
        this.name = name;
        this.typeName = typeName;
    }

    /** Creates the server object on first use: the class for the type if there is one, else a plain one. */
    public synchronized IServerObject getServerObject() throws AutomationException {
        check();
        if (serverObject == null) {
            String cls = (String) TYPES.get(TYPES.containsKey(typeName) ? typeName : CONFIGURED.get(name));
            Object o = null;
            try {
                o = cls == null ? null : createObject(cls);
            } catch (AutomationException e) {
                // no such class here: use the plain server object
            }
            ServerObject so = o instanceof ServerObject ? (ServerObject) o : new ServerObject();
            so.bind(typeName, name);
            serverObject = o instanceof IServerObject ? (IServerObject) o : so;
        }
        return serverObject;
    }

    public Object createObject(String clsid) throws AutomationException {
        check();
        try {
            return Class.forName(clsid).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new AutomationException(0x80040154L, "Class not registered: " + clsid);
        }
    }

    public synchronized String saveObject(Object object) throws AutomationException {
        check();
        String id = name + "/" + (saved.size() + 1);
        saved.put(id, object);
        return id;
    }

    public synchronized Object loadObject(String id) throws AutomationException {
        check();
        Object o = saved.get(id);
        if (o == null)
            throw new AutomationException(0x80004005L, "No saved object " + id);
        return o;
    }

    public synchronized void releaseContext() {
        released = true;
        serverObject = null;
        saved.clear();
    }

    private void check() throws AutomationException {
        if (released)
            throw new AutomationException(0x80004005L, "Server context released");
    }
}
