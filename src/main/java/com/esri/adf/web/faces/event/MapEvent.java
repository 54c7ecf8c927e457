package com.esri.adf.web.faces.event;

import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.geometry.WebGeometry;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

/**
 * Event of a tool on a map: the geometry drawn by the user.
 */
public class MapEvent extends ActionEvent
{
    private final WebContext webContext;

    private final WebGeometry webGeometry;

    public MapEvent(UIComponent source, WebContext webContext, WebGeometry webGeometry)
    {
        super(source);
        this.webContext = webContext;
        this.webGeometry = webGeometry;
    }

    public WebContext getWebContext()
    {
        return webContext;
    }

    /** Returns the geometry of the event. */
    public WebGeometry getWebGeometry()
    {
        return webGeometry;
    }
}
