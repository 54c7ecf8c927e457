package com.esri.adf.web.faces.event;

import com.esri.adf.web.data.TocNode;
import com.esri.adf.web.data.WebContext;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

/**
 * Event on a node of a TOC.
 */
public class TocEvent extends ActionEvent
{
    private final WebContext webContext;

    private final TocNode node;

    public TocEvent(UIComponent source, WebContext webContext, TocNode node)
    {
        super(source);
        this.webContext = webContext;
        this.node = node;
    }

    public WebContext getWebContext()
    {
        return webContext;
    }

    /** Returns the node the event is on. */
    public TocNode getNode()
    {
        return node;
    }
}
