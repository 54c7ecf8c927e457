package com.esri.adf.web.data;

import java.util.List;

import com.esri.adf.web.data.geometry.WebPoint;

/**
 * Functionality of a resource whose map is available as a cache of tiles at fixed levels of detail.
 */
public interface TileFunctionality extends GISFunctionality {

    /**
     * @return true if the resource has a tile cache that can be used
     */
    public boolean isTilingAvailable();

    /**
     * @return the levels of detail of the cache, a list of {@link WebLodInfo}
     */
    public List getLodInfos();

    /**
     * @return the level of detail of the current map extent, or null
     */
    public WebLodInfo getCurrentLodInfo();

    /**
     * @return the tile holding the upper left corner of the current map extent, or null
     */
    public ContainingTile getCurrentOriginContainingTile();

    /**
     * Snaps the current map extent to the closest level of detail and computes the tile holding
     * its upper left corner.
     */
    public void computeCurrentOriginContainingTile();

    /**
     * Makes the level of detail of the given candidate the current one.
     *
     * @param candInfo the candidate
     */
    public void applyCandidateTileInfo(CandidateTileInfo candInfo);

    /**
     * Zooms the map to the level of detail with the given id, keeping its center.
     *
     * @param level the level id
     */
    public void zoomToLevel(int level);

    /**
     * @return the origin (upper left corner) of the tiling scheme
     */
    public WebPoint getOrigin();

    public int getTileWidth();

    public int getTileHeight();

    /**
     * @return the URL the tiles are read from
     */
    public String getBaseUrl();

    /**
     * @return the image format of the tiles
     */
    public String getTileImageFormat();
}
