package com.esri.adf.web.data;

/**
 * An object bound to a {@link WebContext}: the context calls {@link #init(WebContext)} when it is
 * initialized and {@link #destroy()} when it is destroyed (for example for the objects held as
 * context attributes).
 */
public interface WebContextInitialize {

    /**
     * @param context the context this object belongs to
     */
    public void init(WebContext context);

    /**
     * Releases the object; called when its context is destroyed.
     */
    public void destroy();
}
