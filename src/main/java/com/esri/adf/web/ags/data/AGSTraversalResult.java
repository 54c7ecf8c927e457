package com.esri.adf.web.ags.data;

import java.io.Serializable;
import java.util.Collection;

/**
 * The result of a traversal.
 */
public class AGSTraversalResult implements Serializable {

    private AGSDirection summary = null;
    private Collection directions = null;

    public AGSDirection getSummary() {
        return summary;
    }

    public void setSummary(AGSDirection summary) {
        this.summary = summary;
    }

    public Collection getDirections() {
        return directions;
    }

    public void setDirections(Collection directions) {
        this.directions = directions;
    }
}
