package com.esri.adf.web.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The graphics of a {@link WebContext} drawn on top of its map: single
 * {@link GraphicElement}s, {@link GraphicRenderer}s and whole {@link GraphicImage}s.
 */
public class WebGraphics implements Serializable, WebContextInitialize {

    private static final long serialVersionUID = 1L;

    protected transient WebContext webContext = null;

    protected List graphics = new ArrayList();

    protected List renderers = new ArrayList();

    protected List images = new ArrayList();

    public WebGraphics() {
    }

    public void init(WebContext context) {
        this.webContext = context;
    }

    /**
     * Removes all graphics.
     */
    public void destroy() {
        synchronized (this) {
            graphics.clear();
            renderers.clear();
            images.clear();
        }
        webContext = null;
    }

    public WebContext getWebContext() {
        return webContext;
    }

    /**
     * Adds a graphic element; an element already held is not added twice.
     */
    public synchronized void addGraphics(GraphicElement element) {
        if (element != null && !graphics.contains(element))
            graphics.add(element);
    }

    public synchronized void removeGraphics(GraphicElement element) {
        graphics.remove(element);
    }

    /**
     * @return the graphic elements (a read-only copy)
     */
    public synchronized List getGraphics() {
        return Collections.unmodifiableList(new ArrayList(graphics));
    }

    public synchronized void addRenderer(GraphicRenderer renderer) {
        if (renderer != null && !renderers.contains(renderer))
            renderers.add(renderer);
    }

    public synchronized void removeRenderer(GraphicRenderer renderer) {
        renderers.remove(renderer);
    }

    /**
     * @return the graphic renderers (a read-only copy)
     */
    public synchronized List getRenderers() {
        return Collections.unmodifiableList(new ArrayList(renderers));
    }

    public synchronized void addImage(GraphicImage image) {
        if (image != null && !images.contains(image))
            images.add(image);
    }

    public synchronized void removeImage(GraphicImage image) {
        images.remove(image);
    }

    /**
     * @return the graphic images (a read-only copy)
     */
    public synchronized List getImages() {
        return Collections.unmodifiableList(new ArrayList(images));
    }

    /**
     * Removes all graphic elements, renderers and images.
     */
    public synchronized void clearGraphics() {
        graphics.clear();
        renderers.clear();
        images.clear();
    }
}
