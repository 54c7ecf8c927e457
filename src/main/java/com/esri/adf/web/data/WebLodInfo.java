package com.esri.adf.web.data;

import java.io.Serializable;

import com.esri.adf.web.data.geometry.WebExtent;

/**
 * A level of detail of a tile cache: its level id, scale and resolution (map units per pixel),
 * the range of tile rows and columns covering the level extent, and that extent.
 */
public class WebLodInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    protected int levelId;

    protected double scale;

    protected double resolution;

    protected int startTileRow;

    protected int startTileColumn;

    protected int endTileRow;

    protected int endTileColumn;

    protected WebExtent levelExtent;

    public WebLodInfo() {
    }

    /**
     * @param levelId the level id
     * @param scale the map scale of the level
     * @param resolution the map units per pixel of the level
     */
    public WebLodInfo(int levelId, double scale, double resolution) {
        this.levelId = levelId;
        this.scale = scale;
        this.resolution = resolution;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public double getResolution() {
        return resolution;
    }

    public void setResolution(double resolution) {
        this.resolution = resolution;
    }

    public int getStartTileRow() {
        return startTileRow;
    }

    public void setStartTileRow(int startTileRow) {
        this.startTileRow = startTileRow;
    }

    public int getStartTileColumn() {
        return startTileColumn;
    }

    public void setStartTileColumn(int startTileColumn) {
        this.startTileColumn = startTileColumn;
    }

    public int getEndTileRow() {
        return endTileRow;
    }

    public void setEndTileRow(int endTileRow) {
        this.endTileRow = endTileRow;
    }

    public int getEndTileColumn() {
        return endTileColumn;
    }

    public void setEndTileColumn(int endTileColumn) {
        this.endTileColumn = endTileColumn;
    }

    public WebExtent getLevelExtent() {
        return levelExtent;
    }

    public void setLevelExtent(WebExtent levelExtent) {
        this.levelExtent = levelExtent;
    }

    public String toString() {
        return "WebLodInfo[level=" + levelId + ", scale=" + scale + ", resolution=" + resolution
                + ", rows=" + startTileRow + ".." + endTileRow + ", columns=" + startTileColumn
                + ".." + endTileColumn + "]";
    }
}
