package com.esri.adf.web.data;

import java.io.Serializable;

import com.esri.adf.web.data.geometry.WebPoint;

/**
 * A tile of a tile cache holding a given map point: the level it belongs to, its row and column,
 * and the map coordinates of its upper left corner.
 */
public class ContainingTile implements Serializable {

    private static final long serialVersionUID = 1L;

    protected int level;

    protected int row;

    protected int column;

    protected WebPoint origin;

    public ContainingTile() {
    }

    /**
     * @param level the level id of the tile
     * @param row the tile row
     * @param column the tile column
     * @param origin the upper left corner of the tile in map coordinates
     */
    public ContainingTile(int level, int row, int column, WebPoint origin) {
        this.level = level;
        this.row = row;
        this.column = column;
        this.origin = origin;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public WebPoint getOrigin() {
        return origin;
    }

    public void setOrigin(WebPoint origin) {
        this.origin = origin;
    }

    public String toString() {
        return "ContainingTile[level=" + level + ", row=" + row + ", column=" + column
                + ", origin=" + origin + "]";
    }
}
