package com.esri.adf.web.data.query;

import com.esri.adf.web.data.WebLayerInfo;
import com.esri.adf.web.data.geometry.WebExtent;
import com.esri.adf.web.data.geometry.WebGeometry;

import java.util.Map;

/**
 * One feature found by a {@link WebQuery}.
 */
public class QueryResult
{
    private WebQuery webQuery;

    private String name;

    private WebLayerInfo layer;

    private Map details;

    private WebGeometry highlightGeometry;

    private WebExtent extent;

    public QueryResult()
    {
    }

    public WebQuery getWebQuery()
    {
        return webQuery;
    }

    public void setWebQuery(WebQuery webQuery)
    {
        this.webQuery = webQuery;
    }

    /** Returns the name (display value) of the feature. */
    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /** Returns the layer the feature belongs to. */
    public WebLayerInfo getLayer()
    {
        return layer;
    }

    public void setLayer(WebLayerInfo layer)
    {
        this.layer = layer;
    }

    /** Returns the attribute values by field name, or <code>null</code>. */
    public Map getDetails()
    {
        return details;
    }

    public void setDetails(Map details)
    {
        this.details = details;
    }

    /** Returns the geometry to highlight the feature with. */
    public WebGeometry getHighlightGeometry()
    {
        return highlightGeometry;
    }

    public void setHighlightGeometry(WebGeometry highlightGeometry)
    {
        this.highlightGeometry = highlightGeometry;
    }

    /** Returns the extent of the feature, or <code>null</code> for points. */
    public WebExtent getExtent()
    {
        return extent;
    }

    public void setExtent(WebExtent extent)
    {
        this.extent = extent;
    }

    /** Returns the name, for display. */
    public String getDisplayText()
    {
        return name;
    }

    public String toString()
    {
        return "QueryResult[name=" + name + ", details=" + details + "]";
    }
}
