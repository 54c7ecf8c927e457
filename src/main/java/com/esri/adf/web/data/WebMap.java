package com.esri.adf.web.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.esri.adf.web.data.geometry.WebExtent;

/**
 * The map of a {@link WebContext}: its image size, resolution and format, its current extent,
 * scale and rotation. The map images are drawn by the enabled {@link MapFunctionality map
 * functionalities} of the context's resources, in resource order.
 */
public class WebMap implements Serializable, WebContextInitialize {

    private static final long serialVersionUID = 1L;

    protected transient WebContext webContext = null;

    protected int width = 400;

    protected int height = 400;

    protected int dpi = 96;

    /** null: the resource's default format */
    protected String imageFormat = null;

    protected boolean useMIMEData = false;

    protected boolean fuseGraphics = false;

    protected double rotation = 0.0;

    protected double mapScale = 0.0;

    protected WebExtent currentExtent = null;

    public WebMap() {
    }

    /**
     * Binds the map to its context; without a current extent the map starts at the initial
     * extent of the first map functionality.
     */
    public void init(WebContext context) {
        this.webContext = context;
        if (currentExtent == null) {
            MapFunctionality primary = getPrimaryMapFunctionality();
            if (primary != null) {
                currentExtent = primary.getInitialExtent();
                if (currentExtent == null)
                    currentExtent = primary.getFullExtent();
            }
        }
        refresh();
    }

    public void destroy() {
        webContext = null;
    }

    /**
     * Brings the map functionalities in line with the current extent: every enabled map
     * functionality gets the extent, tiled resources snap it to their closest level of detail,
     * and the map scale is taken over from the level of detail or measured by the first map functionality.
     */
    public void refresh() {
        if (webContext == null || currentExtent == null)
            return;
        List mapFuncs = getEnabledMapFunctionalities();
        for (Iterator it = mapFuncs.iterator(); it.hasNext();)
            ((MapFunctionality) it.next()).setCurrentExtent(currentExtent);
        boolean scaleFromLod = false;
        for (Iterator it = getAvailableTileFunctionalities().iterator(); it.hasNext();) {
            TileFunctionality tf = (TileFunctionality) it.next();
            tf.computeCurrentOriginContainingTile();
            if (!scaleFromLod && tf.getCurrentLodInfo() != null) {
                mapScale = tf.getCurrentLodInfo().getScale();
                scaleFromLod = true;
            }
        }
        if (!scaleFromLod && !mapFuncs.isEmpty())
            mapScale = ((MapFunctionality) mapFuncs.get(0)).computeCurrentMapScale();
    }

    public WebContext getWebContext() {
        return webContext;
    }

    /**
     * @return the enabled map functionalities of the context's resources, in resource order
     */
    public List getEnabledMapFunctionalities() {
        List result = new ArrayList();
        for (Iterator it = getFunctionalities(MapFunctionality.class).iterator(); it.hasNext();) {
            MapFunctionality mf = (MapFunctionality) it.next();
            if (!mf.isDisabled())
                result.add(mf);
        }
        return result;
    }

    /**
     * @return the first enabled map functionality, or null
     */
    public MapFunctionality getPrimaryMapFunctionality() {
        List funcs = getEnabledMapFunctionalities();
        return funcs.isEmpty() ? null : (MapFunctionality) funcs.get(0);
    }

    /**
     * @return true if the given functionality is the last enabled map functionality; that one
     *         draws the bottom image of the map
     */
    public boolean isLastEnabledMapFunctionality(MapFunctionality functionality) {
        List funcs = getEnabledMapFunctionalities();
        return !funcs.isEmpty() && funcs.get(funcs.size() - 1) == functionality;
    }

    /**
     * @return the tile functionalities of the context's resources whose tile cache is available
     *         and whose resource's map functionality is enabled
     */
    public List getAvailableTileFunctionalities() {
        List result = new ArrayList();
        for (Iterator it = getFunctionalities(TileFunctionality.class).iterator(); it.hasNext();) {
            TileFunctionality tf = (TileFunctionality) it.next();
            if (!tf.isTilingAvailable())
                continue;
            GISResource res = tf.getResource();
            boolean disabled = false;
            if (res != null) {
                for (Iterator fi = res.getFunctionalities().values().iterator(); fi.hasNext();) {
                    Object f = fi.next();
                    if (f instanceof MapFunctionality && ((MapFunctionality) f).isDisabled())
                        disabled = true;
                }
            }
            if (!disabled)
                result.add(tf);
        }
        return result;
    }

    /**
     * @return the functionalities of the given type of all resources of the context, in order
     */
    protected List getFunctionalities(Class type) {
        if (webContext == null)
            return Collections.EMPTY_LIST;
        List result = new ArrayList();
        for (Iterator it = webContext.getResources().values().iterator(); it.hasNext();) {
            Object o = it.next();
            if (!(o instanceof GISResource))
                continue;
            for (Iterator fi = ((GISResource) o).getFunctionalities().values().iterator(); fi.hasNext();) {
                Object f = fi.next();
                if (type.isInstance(f))
                    result.add(f);
            }
        }
        return result;
    }

    public WebExtent getCurrentExtent() {
        return currentExtent;
    }

    public void setCurrentExtent(WebExtent currentExtent) {
        this.currentExtent = currentExtent;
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

    /**
     * @return the resolution of the map image in dots per inch
     */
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

    /**
     * @return true if map images are taken as data from the server instead of from image URLs
     */
    public boolean isUseMIMEData() {
        return useMIMEData;
    }

    public void setUseMIMEData(boolean useMIMEData) {
        this.useMIMEData = useMIMEData;
    }

    /**
     * @return true if graphics are drawn into the map image on the server
     */
    public boolean isFuseGraphics() {
        return fuseGraphics;
    }

    public void setFuseGraphics(boolean fuseGraphics) {
        this.fuseGraphics = fuseGraphics;
    }

    public double getRotation() {
        return rotation;
    }

    public void setRotation(double rotation) {
        this.rotation = rotation;
    }

    public double getMapScale() {
        return mapScale;
    }

    public void setMapScale(double mapScale) {
        this.mapScale = mapScale;
    }
}
