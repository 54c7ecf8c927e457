package com.esri.adf.web.ags.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.esri.adf.web.ags.StandInServer;
import com.esri.adf.web.data.ContainingTile;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebLodInfo;
import com.esri.adf.web.util.TileUtils;

/** Tile: the levels, origin and base URL of a fused cache; a service without one offers no tiles. */
public class AGSTileFunctionalityTest {

    @Test
    public void cachedServiceSnapsTheMapToItsLevelsAndServesTiles() throws Exception {
        AGSTileFunctionality tf = new AGSTileFunctionality();
        AGSMapResource r = new AGSMapResource(StandInServer.services() + "WorldCached/MapServer");
        r.addFunctionality("", new AGSMapFunctionality());
        r.addFunctionality("tile", tf);
        WebContext c = StandInServer.context(r);

        assertTrue(tf.isTilingAvailable());
        assertEquals(4, tf.getLodInfos().size());
        assertEquals(0, tf.getOrigin().getX(), 0);
        assertEquals(100, tf.getOrigin().getY(), 0);
        // the 400 pixel wide map of 100 units is closest to level 1 (100/512 units a pixel)
        WebLodInfo lod = tf.getCurrentLodInfo();
        assertEquals(1, lod.getLevelId());
        assertEquals(lod.getScale(), c.getWebMap().getMapScale(), 0);
        ContainingTile tile = tf.getCurrentOriginContainingTile();
        assertEquals(0, tile.getRow());
        assertEquals(0, tile.getColumn());

        // the tile right of the first one of level 1 (50..100 x 50..100) shows Riverton (60,70) at pixel (51,154)
        try (InputStream in = new URL(tf.getBaseUrl() + TileUtils.getMapTilePath(1, 0, 1, "png")).openStream()) {
            BufferedImage img = ImageIO.read(in);
            assertEquals(256, img.getWidth());
            assertTrue(AGSMapFunctionalityTest.city(img, 51, 154));
        }

        // tiles 512 pixels wide and 256 high: level 1 (100/512 units a pixel) ends in row 2, column 1
        tf.tci.setTileCols(512);
        tf.initFunctionality(r);
        lod = (WebLodInfo) tf.getLodInfos().get(1);
        assertEquals(2, lod.getEndTileRow());
        assertEquals(1, lod.getEndTileColumn());
    }

    @Test
    public void serviceWithoutFusedCacheHasNoTiling() throws Exception {
        AGSTileFunctionality tf = new AGSTileFunctionality();
        AGSMapResource r = StandInServer.mapResource("tile", tf);
        WebContext c = StandInServer.context(r);

        assertFalse(tf.isTilingAvailable());
        assertTrue(c.getWebMap().getAvailableTileFunctionalities().isEmpty());
        assertTrue(c.getWebMap().getMapScale() > 0);
    }
}
