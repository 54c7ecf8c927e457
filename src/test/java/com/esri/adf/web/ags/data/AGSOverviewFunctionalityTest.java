package com.esri.adf.web.ags.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.Test;

import com.esri.adf.web.ags.StandInServer;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebOverview;

/** Overview: the overview image of the draw extent. */
public class AGSOverviewFunctionalityTest {

    @Test
    public void exportsTheOverviewImageOfTheFullExtent() throws Exception {
        AGSOverviewFunctionality ov = new AGSOverviewFunctionality();
        AGSMapResource r = StandInServer.mapResource("overview", ov);
        WebContext c = StandInServer.context(r);
        WebOverview w = c.getWebOverview();
        w.setWidth(100);
        w.setHeight(100);

        BufferedImage img = AGSMapFunctionalityTest.read(ov.exportImage());
        assertEquals(100, img.getWidth());
        assertEquals(100, img.getHeight());
        assertEquals(100, w.getDrawExtent().getMaxX(), 1e-9);
        // Springfield (20,30) lies at pixel (20,70)
        assertTrue(AGSMapFunctionalityTest.city(img, 20, 70));
    }
}
