package com.esri.adf.web.ags.data;

import java.io.Serializable;
import java.util.Map;

import com.esri.adf.web.data.geometry.WebExtent;
import com.esri.adf.web.data.geometry.WebPoint;

/**
 * One direction of a traversal result: a maneuver (or the summary of a route)
 * with its lengths and times, its extent and maneuver point, its text and the
 * direction strings by their type.
 */
public class AGSDirection implements Serializable {

    private double cumulativeLength;
    private double length;
    private double driveTime;
    private double time;
    private WebExtent extent;
    private WebPoint maneuverPoint;
    private String directionText;
    private Map strings;

    public AGSDirection(double cumulativeLength, double length, double driveTime, double time,
            WebExtent extent, WebPoint maneuverPoint, String directionText, Map strings) {
        this.cumulativeLength = cumulativeLength;
        this.length = length;
        this.driveTime = driveTime;
        this.time = time;
        this.extent = extent;
        this.maneuverPoint = maneuverPoint;
        this.directionText = directionText;
        this.strings = strings;
    }

    public double getCumulativeLength() {
        return cumulativeLength;
    }

    public double getLength() {
        return length;
    }

    public double getDriveTime() {
        return driveTime;
    }

    public double getTime() {
        return time;
    }

    public WebExtent getExtent() {
        return extent;
    }

    public WebPoint getManeuverPoint() {
        return maneuverPoint;
    }

    public String getDirectionText() {
        return directionText;
    }

    public void setDirectionText(String directionText) {
        this.directionText = directionText;
    }

    public Map getStrings() {
        return strings;
    }
}
