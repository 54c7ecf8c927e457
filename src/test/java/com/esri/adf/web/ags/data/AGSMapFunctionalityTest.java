package com.esri.adf.web.ags.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.esri.adf.web.ags.StandInServer;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.geometry.WebExtent;

/** Map: export of the map image of the web map's current extent, and zooming. */
public class AGSMapFunctionalityTest {

    /**
     * Closes the stream even when decoding throws. ImageIO.read returns null when no installed
     * reader recognises the bytes, so a later getWidth would fail.
     */
    static BufferedImage read(InputStream in) throws Exception {
        try (InputStream i = in) {
            return ImageIO.read(i);
        }
    }

    /** true if the pixel is drawn in the colour of the cities layer (200,30,30). */
    static boolean city(BufferedImage img, int x, int y) {
        int rgb = img.getRGB(x, y);
        // Alpha is read with an unsigned shift so it lands in 0..255. The test needs alpha above
        // 200, red above 150 and green below 80, and blue is not checked. An opaque (200,30,30)
        // pixel passes, while white or grey fails on green.
        return (rgb >>> 24) > 200 && ((rgb >> 16) & 255) > 150 && ((rgb >> 8) & 255) < 80;
    }

    @Test
    public void exportsTheImageOfTheInitialExtent() throws Exception {
        AGSMapResource r = StandInServer.mapResource();
        WebContext c = StandInServer.context(r);
        AGSMapFunctionality mf = (AGSMapFunctionality) r.getFunctionality("");
        WebExtent start = c.getWebMap().getCurrentExtent();
        // The start extent spans 0..100 in x, so at 400 pixels one unit is 4 pixels.
        assertEquals(100, start.getMaxX(), 0);
        assertTrue(mf.getMapScale() > 0);

        BufferedImage img = read(mf.exportImage());
        assertEquals(400, img.getWidth());
        assertEquals(400, img.getHeight());
        // Springfield (20,30) of 0..100 x 0..100 lies at pixel (80,280)
        assertTrue(city(img, 80, 280));
        // The centre pixel (200,200) is map point (50,50), where no city is drawn.
        assertTrue(!city(img, 200, 200));
    }

    @Test
    public void zoomingInExportsTheNewExtentAtALargerScale() throws Exception {
        AGSMapResource r = StandInServer.mapResource();
        WebContext c = StandInServer.context(r);
        AGSMapFunctionality mf = (AGSMapFunctionality) r.getFunctionality("");
        double before = mf.getMapScale();

        // Halves the extent to 0..50 on both axes while the image stays 400 pixels wide, so one
        // unit becomes 8 pixels.
        c.getWebMap().setCurrentExtent(new WebExtent(0, 0, 50, 50, null));
        // Refreshing before the export lets the functionality take the new extent, which the
        // following asserts read back from it.
        c.refresh();
        BufferedImage img = read(mf.exportImage());

        WebExtent e = mf.getCurrentExtent();
        assertEquals(0, e.getMinX(), 1e-9);
        assertEquals(50, e.getMaxX(), 1e-9);
        assertEquals(50, e.getMaxY(), 1e-9);
        // The same 400 pixels now cover half the ground, so the scale value halves. The tolerance
        // is relative to the old scale.
        assertEquals(before / 2, mf.getMapScale(), before * 1e-9);
        // Springfield (20,30) of 0..50 x 0..50 lies at pixel (160,160)
        assertTrue(city(img, 160, 160));
    }
}
