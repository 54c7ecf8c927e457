package com.esri.adf.web.util;

import java.util.Iterator;

import com.esri.adf.web.data.ContainingTile;
import com.esri.adf.web.data.TileFunctionality;
import com.esri.adf.web.data.WebLodInfo;
import com.esri.adf.web.data.WebMap;
import com.esri.adf.web.data.geometry.WebExtent;
import com.esri.adf.web.data.geometry.WebPoint;

/**
 * Tile arithmetic: rows count down and columns across from the tile origin (the upper left
 * corner of the tiling scheme), a tile covering its size in pixels times the level's resolution.
 */
public class TileUtils {

    private TileUtils() {
    }

    /** @return the row and column of the tile containing the point */
    public static int[] getContainingTileCoords(WebPoint point, WebPoint origin, int tileWidth, int tileHeight,
            double resolution) {
        int row = (int) Math.floor((origin.getY() - point.getY()) / (tileHeight * resolution));
        int column = (int) Math.floor((point.getX() - origin.getX()) / (tileWidth * resolution));
        return new int[] { row, column };
    }

    /** @return the level whose resolution is closest to that of the extent shown in the map */
    public static WebLodInfo getClosestLodInfo(WebExtent extent, TileFunctionality tiles, WebMap map) {
        double resolution = extent.getWidth() / map.getWidth();
        WebLodInfo closest = null;
        for (Iterator it = tiles.getLodInfos().iterator(); it.hasNext();) {
            WebLodInfo lod = (WebLodInfo) it.next();
            if (closest == null
                    || Math.abs(lod.getResolution() - resolution) < Math.abs(closest.getResolution() - resolution))
                closest = lod;
        }
        return closest;
    }

    /** @return the tile of the current level containing the point, with its upper left corner */
    public static ContainingTile getContainingTile(WebPoint point, TileFunctionality tiles) {
        WebLodInfo lod = tiles.getCurrentLodInfo();
        WebPoint origin = tiles.getOrigin();
        double res = lod.getResolution();
        int[] coords = getContainingTileCoords(point, origin, tiles.getTileWidth(), tiles.getTileHeight(), res);
        WebPoint corner = new WebPoint(origin.getX() + coords[1] * tiles.getTileWidth() * res,
                origin.getY() - coords[0] * tiles.getTileHeight() * res, point.getSpatialReference());
        return new ContainingTile(lod.getLevelId(), coords[0], coords[1], corner);
    }

    /** @return the path of a tile in a cache directory: level, row and column folders and files */
    public static String getMapTilePath(int level, int row, int column, String format) {
        String extension = format.toLowerCase().replaceAll("[0-9]", "");
        return String.format("/L%02d/R%08x/C%08x.%s", level, row, column, extension);
    }
}
