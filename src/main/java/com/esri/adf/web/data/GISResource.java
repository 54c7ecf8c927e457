package com.esri.adf.web.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.esri.adf.web.data.geometry.WebSpatialReference;

/**
 * A GIS data source of a {@link WebContext} (a map service, a geocode service, ...). A resource is
 * a JavaBean configured by its setters; its {@link GISFunctionality functionalities} are held in a
 * map by name. {@link #init(WebContext)} binds the resource to its context and initializes the
 * functionalities (map functionalities first, since the others build on them);
 * {@link #destroy()} releases them.
 */
public abstract class GISResource implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger.getLogger(GISResource.class.getName());

    protected String alias = null;

    protected WebSpatialReference defaultSpatialReference = null;

    protected transient WebContext webContext = null;

    /** name -> GISFunctionality, in configuration order */
    protected Map functionalities = new LinkedHashMap();

    protected boolean initialized = false;

    protected boolean active = false;

    public GISResource() {
    }

    /**
     * Binds this resource to the context and initializes every functionality with this resource.
     * Subclasses connect to their data source first and then call <code>super.init</code>.
     *
     * @param context the context of the resource
     */
    public void init(WebContext context) {
        this.webContext = context;
        List ordered = new ArrayList();
        for (Iterator it = functionalities.values().iterator(); it.hasNext();) {
            Object f = it.next();
            if (f instanceof MapFunctionality)
                ordered.add(f);
        }
        for (Iterator it = functionalities.values().iterator(); it.hasNext();) {
            Object f = it.next();
            if (!(f instanceof MapFunctionality))
                ordered.add(f);
        }
        for (Iterator it = ordered.iterator(); it.hasNext();) {
            GISFunctionality f = (GISFunctionality) it.next();
            if (logger.isLoggable(Level.FINE))
                logger.fine("init functionality " + f + " of " + getAlias());
            f.initFunctionality(this);
        }
        initialized = true;
        active = true;
    }

    /**
     * Destroys every functionality and unbinds the resource from its context.
     */
    public void destroy() {
        for (Iterator it = functionalities.values().iterator(); it.hasNext();) {
            GISFunctionality f = (GISFunctionality) it.next();
            try {
                f.destroyFunctionality();
            } catch (RuntimeException e) {
                logger.log(Level.WARNING, "destroy functionality " + f, e);
            }
        }
        initialized = false;
        active = false;
        webContext = null;
    }

    /**
     * Makes the resource ready for use in a request (for example, takes a pooled server object).
     * Subclasses acquire what they need and call <code>super.activate</code>.
     */
    public void activate() {
        active = true;
    }

    /**
     * Releases what the resource holds between requests. Subclasses call
     * <code>super.passivate</code> and then release what they hold.
     */
    public void passivate() {
        active = false;
    }

    /**
     * @return true between {@link #activate()} (or init) and {@link #passivate()}
     */
    public boolean isActive() {
        return active;
    }

    /**
     * @return true once {@link #init(WebContext)} has completed, until {@link #destroy()}
     */
    public boolean isInitialized() {
        return initialized;
    }

    public WebContext getWebContext() {
        return webContext;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * @return the spatial reference of the data source, or null if unknown
     */
    public WebSpatialReference getDefaultSpatialReference() {
        return defaultSpatialReference;
    }

    public void setDefaultSpatialReference(WebSpatialReference defaultSpatialReference) {
        this.defaultSpatialReference = defaultSpatialReference;
    }

    /**
     * @return the functionalities by name
     */
    public Map getFunctionalities() {
        return functionalities;
    }

    /**
     * Replaces the functionalities (name -> GISFunctionality).
     */
    public void setFunctionalities(Map functionalities) {
        this.functionalities = new LinkedHashMap();
        if (functionalities != null) {
            for (Iterator it = functionalities.entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                addFunctionality((String) e.getKey(), (GISFunctionality) e.getValue());
            }
        }
    }

    /**
     * Adds (or replaces) a functionality. If the resource is already initialized the functionality
     * is initialized at once.
     */
    public void addFunctionality(String name, GISFunctionality functionality) {
        if (name == null || functionality == null)
            throw new IllegalArgumentException("functionality name and value are required");
        functionalities.put(name, functionality);
        if (initialized)
            functionality.initFunctionality(this);
    }

    /**
     * Removes a functionality, destroying it if the resource is initialized.
     *
     * @return the removed functionality, or null
     */
    public GISFunctionality removeFunctionality(String name) {
        GISFunctionality f = (GISFunctionality) functionalities.remove(name);
        if (f != null && initialized)
            f.destroyFunctionality();
        return f;
    }

    /**
     * @param name the functionality name
     * @return the functionality with that name, or null
     */
    public GISFunctionality getFunctionality(String name) {
        return (GISFunctionality) functionalities.get(name);
    }

    public String toString() {
        return getClass().getName() + "[" + getAlias() + "]";
    }
}
