package com.esri.adf.web.data.geometry;

import java.io.Serializable;

/**
 * A spatial reference given by its well-known text definition.
 */
public class WebSpatialReference implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Type of a geographic coordinate system (longitude, latitude). */
    public static final int GEOGRAPHIC = 0;

    /** Type of a projected coordinate system. */
    public static final int PROJECTED = 1;

    protected String definitionString;

    protected WebSpatialReference(String definitionString) {
        this.definitionString = definitionString;
    }

    /**
     * @param wkt the well-known text of the spatial reference
     * @return the spatial reference, or null for no text
     */
    public static WebSpatialReference getWebSpatialReference(String wkt) {
        if (wkt == null || wkt.trim().length() == 0)
            return null;
        return new WebSpatialReference(wkt.trim());
    }

    public String getDefinitionString() {
        return definitionString;
    }

    /** @return {@link #PROJECTED} for a projected coordinate system, else {@link #GEOGRAPHIC} */
    public int getType() {
        return definitionString.startsWith("PROJCS") ? PROJECTED : GEOGRAPHIC;
    }

    public boolean equals(Object obj) {
        return obj instanceof WebSpatialReference && ((WebSpatialReference) obj).definitionString.equals(definitionString);
    }

    public int hashCode() {
        return definitionString.hashCode();
    }

    public String toString() {
        return definitionString;
    }
}
