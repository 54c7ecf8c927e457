package com.esri.adf.web.ags.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.net.URL;

import org.junit.Test;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.ags.StandInServer;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebOverview;
import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.arcgisws.MapServerBindingStub;
import com.esri.arcgisws.SpatialReference;

/** Overview: the overview image of the draw extent. */
public class AGSOverviewFunctionalityTest {

    @Test
    public void exportsTheOverviewImageOfTheFullExtent() throws Exception {
        AGSOverviewFunctionality ov = new AGSOverviewFunctionality();
        AGSMapResource r = StandInServer.mapResource("overview", ov);
        WebContext c = StandInServer.context(r);
        WebOverview w = c.getWebOverview();
        // The size is set after the context starts, and the export picks it up.
        w.setWidth(100);
        w.setHeight(100);

        BufferedImage img = AGSMapFunctionalityTest.read(ov.exportImage());
        assertEquals(100, img.getWidth());
        assertEquals(100, img.getHeight());
        // The draw extent is the full 0..100 extent, so one unit is one pixel. Springfield (20,30)
        // falls at x 20 and y 100−30 = 70.
        assertEquals(100, w.getDrawExtent().getMaxX(), 1e-9);
        // Springfield (20,30) lies at pixel (20,70)
        assertTrue(AGSMapFunctionalityTest.city(img, 20, 70));
    }

    @Test
    public void failedExportKeepsTheSpatialReferenceOfTheMapDescription() throws Exception {
        AGSOverviewFunctionality ov = new AGSOverviewFunctionality();
        AGSMapResource r = StandInServer.mapResource("overview", ov);
        // The context is built by hand so that multiple references and the projected reference are
        // set before init.
        WebContext c = new WebContext();
        c.addResource("map", r);
        c.setSupportMultipleSRs(true);
        c.setSpatialReference(WebSpatialReference.getWebSpatialReference(AGSMapRulesTest.MERCATOR));
        c.init();
        // The reference object is held before the failing export so its identity can be compared
        // afterwards.
        SpatialReference sr = ov.getMapDescription().getSpatialReference();
        // A binding aimed at port 1 on localhost makes the next export fail.
        r.mapServer = new MapServerBindingStub(new URL("http://localhost:1/arcgis/services/Layers/MapServer"), null);
        try {
            ov.exportImage();
            fail();
        } catch (ADFAGSException expected) {
        }
        // This is an identity check: after the failure the description holds the very same
        // reference object it had before.
        assertSame(sr, ov.getMapDescription().getSpatialReference());
    }
}
