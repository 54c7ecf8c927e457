package com.esri.adf.web.ags.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.esri.adf.web.ags.StandInServer;
import com.esri.adf.web.data.WebContext;

/** Tile: a map service without a fused cache offers no tiles; the map scale then comes from the server. */
public class AGSTileFunctionalityTest {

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
