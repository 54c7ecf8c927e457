package com.esri.adf.web.data;

import java.io.Serializable;

/**
 * A level of detail proposed for a tiled map (for example the level the client zoomed to),
 * applied through {@link TileFunctionality#applyCandidateTileInfo(CandidateTileInfo)}.
 */
public class CandidateTileInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    protected WebLodInfo lod;

    protected ContainingTile containingTile;

    public CandidateTileInfo() {
    }

    /**
     * @param lod the proposed level of detail
     */
    public CandidateTileInfo(WebLodInfo lod) {
        this.lod = lod;
    }

    /**
     * @param lod the proposed level of detail
     * @param containingTile the tile holding the upper left corner of the map at that level
     */
    public CandidateTileInfo(WebLodInfo lod, ContainingTile containingTile) {
        this.lod = lod;
        this.containingTile = containingTile;
    }

    public WebLodInfo getLod() {
        return lod;
    }

    public void setLod(WebLodInfo lod) {
        this.lod = lod;
    }

    public ContainingTile getContainingTile() {
        return containingTile;
    }

    public void setContainingTile(ContainingTile containingTile) {
        this.containingTile = containingTile;
    }
}
