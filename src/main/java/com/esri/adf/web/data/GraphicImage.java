package com.esri.adf.web.data;

/**
 * Graphics that are drawn as a whole image (for example by a server) on top of the map;
 * held by the {@link WebGraphics}.
 */
public interface GraphicImage {

    /**
     * Draws the graphics for the current map of the given context.
     *
     * @param context the web context
     * @return the image bytes, or null if nothing could be drawn
     */
    public byte[] drawGraphicImage(WebContext context);

    /**
     * @return a hint of the kind of geometry the image shows
     */
    public String getGraphicImageType();
}
