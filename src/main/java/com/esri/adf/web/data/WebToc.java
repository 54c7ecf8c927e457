package com.esri.adf.web.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The table of contents of a {@link WebContext}: a {@link TocModel} with one top level node per
 * resource that has a {@link TocFunctionality}; each such functionality builds the nodes below
 * its resource node.
 */
public class WebToc implements Serializable, WebContextInitialize {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger.getLogger(WebToc.class.getName());

    protected transient WebContext webContext = null;

    protected TocModel tocModel = new TocModel();

    /** resource -> its top level node */
    protected transient Map resourceNodes = new LinkedHashMap();

    protected int expandLevel = 1;

    /** null: the resource's default format */
    protected String imageFormat = null;

    protected boolean useMIMEData = false;

    public WebToc() {
    }

    /**
     * Builds the tree for the resources of the context.
     */
    public void init(WebContext context) {
        this.webContext = context;
        tocModel.clear();
        resourceNodes = new LinkedHashMap();
        refresh();
    }

    public void destroy() {
        tocModel.clear();
        resourceNodes = new LinkedHashMap();
        webContext = null;
    }

    /**
     * Brings the tree in line with the resources of the context: adds a node for every resource
     * with a toc functionality that has none yet and removes the nodes of resources that are gone.
     */
    public void refresh() {
        if (webContext == null)
            return;
        Map resources = webContext.getResources();
        List current = new ArrayList();
        for (Iterator it = resources.values().iterator(); it.hasNext();) {
            Object o = it.next();
            if (!(o instanceof GISResource))
                continue;
            GISResource resource = (GISResource) o;
            TocFunctionality tocFunc = findTocFunctionality(resource);
            if (tocFunc == null)
                continue;
            current.add(resource);
            if (!resourceNodes.containsKey(resource)) {
                TocNode node = tocModel.addNode(new SimpleTocNodeContent(resource.getAlias()));
                try {
                    tocFunc.createTocHierarchy(node);
                } catch (RuntimeException e) {
                    logger.log(Level.WARNING, "TOC of resource " + resource.getAlias(), e);
                }
                resourceNodes.put(resource, node);
            }
        }
        for (Iterator it = new ArrayList(resourceNodes.keySet()).iterator(); it.hasNext();) {
            Object resource = it.next();
            if (!current.contains(resource))
                tocModel.removeNode((TocNode) resourceNodes.remove(resource));
        }
    }

    /**
     * @return the first toc functionality of the resource, or null
     */
    protected TocFunctionality findTocFunctionality(GISResource resource) {
        for (Iterator it = resource.getFunctionalities().values().iterator(); it.hasNext();) {
            Object f = it.next();
            if (f instanceof TocFunctionality)
                return (TocFunctionality) f;
        }
        return null;
    }

    public WebContext getWebContext() {
        return webContext;
    }

    public TocModel getTocModel() {
        return tocModel;
    }

    /**
     * @return the depth up to which legend swatches are created at once; deeper nodes get them
     *         when expanded. A negative value creates all of them at once.
     */
    public int getExpandLevel() {
        return expandLevel;
    }

    public void setExpandLevel(int expandLevel) {
        this.expandLevel = expandLevel;
    }

    /**
     * @return the image format of the legend swatches
     */
    public String getImageFormat() {
        return imageFormat;
    }

    public void setImageFormat(String imageFormat) {
        this.imageFormat = imageFormat;
    }

    /**
     * @return true if swatch images are served from the session instead of server URLs
     */
    public boolean isUseMIMEData() {
        return useMIMEData;
    }

    public void setUseMIMEData(boolean useMIMEData) {
        this.useMIMEData = useMIMEData;
    }
}
