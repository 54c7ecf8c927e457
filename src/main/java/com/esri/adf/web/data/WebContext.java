package com.esri.adf.web.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;

import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.adf.web.data.results.WebResults;

/**
 * The context of a web mapping application: the {@link GISResource resources} (by name), named
 * attributes, and the map, overview, table of contents, graphics, results and session that work
 * on those resources. It is a JavaBean declared as a managed bean; after its properties are set
 * {@link #init()} initializes the resources, the attributes that are
 * {@link WebContextInitialize}, and the map parts; {@link #destroy()} releases them again.
 */
public class WebContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger.getLogger(WebContext.class.getName());

    /** name -> GISResource */
    protected Map resources = new LinkedHashMap();

    protected Map attributes = Collections.synchronizedMap(new LinkedHashMap());

    protected WebMap webMap = null;

    protected WebOverview webOverview = null;

    protected WebToc webToc = null;

    protected WebGraphics webGraphics = null;

    protected WebResults webResults = null;

    protected WebSession webSession = null;

    protected WebApplication webApplication = null;

    protected WebSpatialReference spatialReference = null;

    protected boolean supportMultipleSRs = false;

    protected boolean initialized = false;

    public WebContext() {
    }

    /**
     * Initializes the context: every resource, then the map, overview, table of contents and
     * graphics, and every attribute that is a {@link WebContextInitialize}. Missing map parts are
     * created with their defaults.
     */
    @PostConstruct
    public void init() {
        if (initialized)
            return;
        if (webSession == null)
            webSession = new WebSession();
        if (webApplication == null)
            webApplication = new WebApplication();
        if (webMap == null)
            webMap = new WebMap();
        if (webOverview == null)
            webOverview = new WebOverview();
        if (webToc == null)
            webToc = new WebToc();
        if (webGraphics == null)
            webGraphics = new WebGraphics();
        if (webResults == null)
            webResults = new WebResults();

        for (Iterator it = new ArrayList(resources.entrySet()).iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            initResource((String) e.getKey(), (GISResource) e.getValue());
        }

        Map done = new IdentityHashMap();
        initPart(webMap, done);
        initPart(webOverview, done);
        initPart(webToc, done);
        initPart(webGraphics, done);
        initPart(webResults, done);
        for (Iterator it = new ArrayList(attributes.values()).iterator(); it.hasNext();)
            initPart(it.next(), done);
        initialized = true;
    }

    private void initResource(String name, GISResource resource) {
        if (logger.isLoggable(Level.FINE))
            logger.fine("init resource " + name);
        resource.init(this);
    }

    private void initPart(Object part, Map done) {
        if (part instanceof WebContextInitialize && !done.containsKey(part)) {
            done.put(part, part);
            ((WebContextInitialize) part).init(this);
        }
    }

    /**
     * Destroys the attributes that are {@link WebContextInitialize}, the map parts and the
     * resources.
     */
    public void destroy() {
        Map done = new IdentityHashMap();
        for (Iterator it = new ArrayList(attributes.values()).iterator(); it.hasNext();)
            destroyPart(it.next(), done);
        destroyPart(webResults, done);
        destroyPart(webGraphics, done);
        destroyPart(webToc, done);
        destroyPart(webOverview, done);
        destroyPart(webMap, done);
        for (Iterator it = new ArrayList(resources.values()).iterator(); it.hasNext();) {
            GISResource resource = (GISResource) it.next();
            try {
                resource.destroy();
            } catch (RuntimeException e) {
                logger.log(Level.WARNING, "destroy resource " + resource, e);
            }
        }
        initialized = false;
    }

    private void destroyPart(Object part, Map done) {
        if (part instanceof WebContextInitialize && !done.containsKey(part)) {
            done.put(part, part);
            try {
                ((WebContextInitialize) part).destroy();
            } catch (RuntimeException e) {
                logger.log(Level.WARNING, "destroy " + part, e);
            }
        }
    }

    /**
     * Activates every resource (at the start of a request).
     */
    public void activate() {
        for (Iterator it = new ArrayList(resources.values()).iterator(); it.hasNext();)
            ((GISResource) it.next()).activate();
    }

    /**
     * Passivates every resource (at the end of a request).
     */
    public void passivate() {
        for (Iterator it = new ArrayList(resources.values()).iterator(); it.hasNext();)
            ((GISResource) it.next()).passivate();
    }

    /**
     * Tells the map, the overview and the table of contents that the state of the context
     * changed (new extent, layer visibility, resources, ...), so that they bring themselves
     * in line with it.
     */
    public void refresh() {
        if (webMap != null)
            webMap.refresh();
        if (webOverview != null)
            webOverview.refresh();
        if (webToc != null)
            webToc.refresh();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * @return the resources by name (in configuration order)
     */
    public Map getResources() {
        return resources;
    }

    /**
     * Sets the resources (name -> GISResource).
     */
    public void setResources(Map resources) {
        this.resources = new LinkedHashMap();
        if (resources != null)
            this.resources.putAll(resources);
    }

    public GISResource getResource(String name) {
        return (GISResource) resources.get(name);
    }

    /**
     * Adds a resource; in an initialized context the resource is initialized at once and the map
     * parts are refreshed.
     */
    public void addResource(String name, GISResource resource) {
        resources.put(name, resource);
        if (initialized) {
            initResource(name, resource);
            refresh();
        }
    }

    /**
     * Removes a resource; in an initialized context it is destroyed.
     *
     * @return the removed resource, or null
     */
    public GISResource removeResource(String name) {
        GISResource resource = (GISResource) resources.remove(name);
        if (resource != null && initialized) {
            resource.destroy();
            refresh();
        }
        return resource;
    }

    public Map getAttributes() {
        return attributes;
    }

    public void setAttributes(Map attributes) {
        this.attributes = Collections.synchronizedMap(new LinkedHashMap());
        if (attributes != null)
            this.attributes.putAll(attributes);
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    /**
     * Stores an attribute (a null value removes it). The value is not initialized here.
     */
    public void setAttribute(String name, Object value) {
        if (value == null)
            attributes.remove(name);
        else
            attributes.put(name, value);
    }

    public Object removeAttribute(String name) {
        return attributes.remove(name);
    }

    /**
     * @return the spatial reference of the map: the one set, or else the default spatial
     *         reference of the first resource having one
     */
    public WebSpatialReference getSpatialReference() {
        if (spatialReference != null)
            return spatialReference;
        for (Iterator it = resources.values().iterator(); it.hasNext();) {
            WebSpatialReference sr = ((GISResource) it.next()).getDefaultSpatialReference();
            if (sr != null)
                return sr;
        }
        return null;
    }

    public void setSpatialReference(WebSpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    /**
     * @return true if resources in other spatial references than the map's are projected
     */
    public boolean isSupportMultipleSRs() {
        return supportMultipleSRs;
    }

    public void setSupportMultipleSRs(boolean supportMultipleSRs) {
        this.supportMultipleSRs = supportMultipleSRs;
    }

    public WebMap getWebMap() {
        return webMap;
    }

    public void setWebMap(WebMap webMap) {
        this.webMap = webMap;
    }

    public WebOverview getWebOverview() {
        return webOverview;
    }

    public void setWebOverview(WebOverview webOverview) {
        this.webOverview = webOverview;
    }

    public WebToc getWebToc() {
        return webToc;
    }

    public void setWebToc(WebToc webToc) {
        this.webToc = webToc;
    }

    public WebGraphics getWebGraphics() {
        return webGraphics;
    }

    public void setWebGraphics(WebGraphics webGraphics) {
        this.webGraphics = webGraphics;
    }

    public WebResults getWebResults() {
        return webResults;
    }

    public void setWebResults(WebResults webResults) {
        this.webResults = webResults;
    }

    public WebSession getWebSession() {
        return webSession;
    }

    public void setWebSession(WebSession webSession) {
        this.webSession = webSession;
    }

    public WebApplication getWebApplication() {
        return webApplication;
    }

    public void setWebApplication(WebApplication webApplication) {
        this.webApplication = webApplication;
    }
}
