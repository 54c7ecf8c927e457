package com.esri.adf.web.data.query;

import com.esri.adf.web.data.geometry.WebGeometry;
import com.esri.adf.web.data.geometry.WebSpatialReference;

/**
 * Criteria to identify the features at or within a geometry.
 */
public class IdentifyCriteria extends QueryCriteria
{
    /** Default tolerance in pixels. */
    public static final int DEFAULT_TOLERANCE = 3;

    private WebGeometry webGeometry;

    private int tolerance = DEFAULT_TOLERANCE;

    public IdentifyCriteria()
    {
    }

    public IdentifyCriteria(WebGeometry webGeometry)
    {
        this.webGeometry = webGeometry;
    }

    /** Returns the geometry to identify with. */
    public WebGeometry getWebGeometry()
    {
        return webGeometry;
    }

    /**
     * Returns the geometry to identify with, given the spatial reference of the resource
     * asking: a geometry without a spatial reference is taken to be in that spatial reference.
     */
    public WebGeometry getWebGeometry(WebSpatialReference spatialReference)
    {
        if (webGeometry != null && webGeometry.getSpatialReference() == null && spatialReference != null)
            webGeometry.setSpatialReference(spatialReference);
        return webGeometry;
    }

    public void setWebGeometry(WebGeometry webGeometry)
    {
        this.webGeometry = webGeometry;
    }

    /** Returns the search tolerance in pixels. */
    public int getTolerance()
    {
        return tolerance;
    }

    public void setTolerance(int tolerance)
    {
        this.tolerance = tolerance;
    }

    public String toString()
    {
        return super.toString() + "[webGeometry=" + webGeometry + ", tolerance=" + tolerance + "]";
    }
}
