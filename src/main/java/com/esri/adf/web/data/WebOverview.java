package com.esri.adf.web.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.esri.adf.web.data.geometry.WebExtent;

/**
 * The overview map of a {@link WebContext}: its image size, resolution and format and the extent
 * it draws. The images are drawn by the enabled {@link OverviewFunctionality overview
 * functionalities} of the context's resources.
 */
public class WebOverview implements Serializable, WebContextInitialize {

    private static final long serialVersionUID = 1L;

    protected transient WebContext webContext = null;

    protected int width = 150;

    protected int height = 150;

    protected int dpi = 96;

    /** null: the resource's default format */
    protected String imageFormat = null;

    protected WebExtent drawExtent = null;

    public WebOverview() {
    }

    /**
     * Binds the overview to its context; without a draw extent it starts at the full extent of
     * the first enabled map functionality.
     */
    public void init(WebContext context) {
        this.webContext = context;
        if (drawExtent == null && context.getWebMap() != null) {
            MapFunctionality primary = context.getWebMap().getPrimaryMapFunctionality();
            if (primary != null)
                drawExtent = primary.getFullExtent();
        }
        refresh();
    }

    public void destroy() {
        webContext = null;
    }

    /**
     * Grows the draw extent to hold the current extent of the map (in the draw extent's spatial
     * reference).
     */
    public void refresh() {
        if (webContext == null || webContext.getWebMap() == null)
            return;
        WebExtent mapExtent = webContext.getWebMap().getCurrentExtent();
        if (mapExtent == null)
            return;
        if (drawExtent == null) {
            drawExtent = mapExtent;
            return;
        }
        mapExtent = (WebExtent) mapExtent.project(drawExtent.getSpatialReference());
        if (mapExtent.getMinX() < drawExtent.getMinX() || mapExtent.getMinY() < drawExtent.getMinY()
                || mapExtent.getMaxX() > drawExtent.getMaxX() || mapExtent.getMaxY() > drawExtent.getMaxY()) {
            drawExtent = new WebExtent(Math.min(mapExtent.getMinX(), drawExtent.getMinX()),
                    Math.min(mapExtent.getMinY(), drawExtent.getMinY()),
                    Math.max(mapExtent.getMaxX(), drawExtent.getMaxX()),
                    Math.max(mapExtent.getMaxY(), drawExtent.getMaxY()),
                    drawExtent.getSpatialReference());
        }
    }

    public WebContext getWebContext() {
        return webContext;
    }

    /**
     * @return the enabled overview functionalities of the context's resources, in order
     */
    public List getEnabledOverviewFunctionalities() {
        List result = new ArrayList();
        if (webContext == null)
            return result;
        for (Iterator it = webContext.getResources().values().iterator(); it.hasNext();) {
            Object o = it.next();
            if (!(o instanceof GISResource))
                continue;
            for (Iterator fi = ((GISResource) o).getFunctionalities().values().iterator(); fi.hasNext();) {
                Object f = fi.next();
                if (f instanceof OverviewFunctionality && !((OverviewFunctionality) f).isDisabled())
                    result.add(f);
            }
        }
        return result;
    }

    /**
     * @return true if the given functionality is the last enabled overview functionality; that
     *         one draws the bottom image of the overview
     */
    public boolean isLastEnabledOverviewFunctionality(OverviewFunctionality functionality) {
        List funcs = getEnabledOverviewFunctionalities();
        return !funcs.isEmpty() && funcs.get(funcs.size() - 1) == functionality;
    }

    public WebExtent getDrawExtent() {
        return drawExtent;
    }

    public void setDrawExtent(WebExtent drawExtent) {
        this.drawExtent = drawExtent;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDpi() {
        return dpi;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public String getImageFormat() {
        return imageFormat;
    }

    public void setImageFormat(String imageFormat) {
        this.imageFormat = imageFormat;
    }
}
