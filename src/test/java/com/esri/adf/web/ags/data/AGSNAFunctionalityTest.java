package com.esri.adf.web.ags.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.esri.adf.web.ags.StandInServer;
import com.esri.adf.web.data.GraphicElement;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.geometry.WebPath;
import com.esri.adf.web.data.geometry.WebPoint;
import com.esri.adf.web.data.geometry.WebPolyline;

/** NA: a route through the given stops, drawn as a graphic, with directions. */
public class AGSNAFunctionalityTest {

    /**
     * Returns the same instance, already started, so a test can create and start it in one
     * expression.
     */
    static AGSNAFunctionality start(AGSNAFunctionality na) throws Exception {
        StandInServer.context(StandInServer.mapResource("na", na));
        return na;
    }

    @Test
    public void solvesARouteThroughTheStops() throws Exception {
        AGSNAFunctionality na = start(new AGSNAFunctionality());
        WebContext c = na.getResource().getWebContext();
        na.addStop(new WebPoint(20, 30, null));
        na.addStop(new WebPoint(60, 70, null));
        na.addStop(new WebPoint(40, 85, null));

        AGSTraversalResult[] results = na.solve();
        assertEquals(1, results.length);
        AGSDirection summary = results[0].getSummary();
        // Leg 1 runs (20,30) to (60,70): dx 40, dy 40, about 56.57 units. Leg 2 runs (60,70) to
        // (40,85): dx -20, dy 15, exactly 25 units.
        double leg1 = Math.hypot(40, 40), leg2 = Math.hypot(20, 15);
        // One degree of arc on a sphere of radius 6378137 m, about 111319.49 m. Route lengths are
        // expected in metres to within 1 m.
        double metersPerDegree = 6378137.0 * Math.PI / 180.0;
        assertEquals((leg1 + leg2) * metersPerDegree, summary.getLength(), 1);
        // The summary extent is the stops' bounding box: minX 20 from the first stop and maxY 85
        // from the last.
        assertEquals(20, summary.getExtent().getMinX(), 1e-9);
        assertEquals(85, summary.getExtent().getMaxY(), 1e-9);
        // depart, two legs, arrive
        assertEquals(4, results[0].getDirections().size());
        // The directions are copied into a list to index them, and index 1 is the first leg after
        // the departure entry.
        AGSDirection leg = (AGSDirection) new ArrayList(results[0].getDirections()).get(1);
        assertTrue(leg.getStrings().containsValue("Go northeast to Stop 2"));
        // The first leg is about 56.57 × 111319.49 ≈ 6.3 million metres.
        assertEquals(leg1 * metersPerDegree, leg.getLength(), 1);

        List<double[]> route = new ArrayList<>();
        // Gathers every vertex of every polyline graphic, in path and point order.
        for (Object o : c.getWebGraphics().getGraphics()) {
            GraphicElement e = (GraphicElement) o;
            if (e.getGeometry() instanceof WebPolyline)
                for (Object p : ((WebPolyline) e.getGeometry()).getPaths())
                    for (Object pt : ((WebPath) p).getPoints())
                        route.add(new double[] {((WebPoint) pt).getX(), ((WebPoint) pt).getY()});
        }
        // Three vertices, one per stop, so the route is drawn as straight segments between the
        // stops.
        assertEquals(3, route.size());
        assertEquals(60, route.get(1)[0], 1e-9);
        assertEquals(85, route.get(2)[1], 1e-9);
    }

    @Test
    public void oneStopIsNoRoute() throws Exception {
        AGSNAFunctionality na = start(new AGSNAFunctionality());
        na.addStop(new WebPoint(20, 30, null));
        // With one stop, solve returns null rather than an empty array. The graphics layer then
        // holds exactly one graphic.
        assertNull(na.solve());
        assertTrue(na.getResource().getWebContext().getWebGraphics().getGraphics().size() == 1);
    }

    @Test
    public void resourceWithoutNetworkExtensionIsRefused() throws Exception {
        // A geocode resource given an NA functionality must fail init with ADFAGSException.
        AGSGeocodeResource g = new AGSGeocodeResource(StandInServer.services() + "Addresses/GeocodeServer");
        g.addFunctionality("na", new AGSNAFunctionality());
        WebContext c = new WebContext();
        c.addResource("geocode", g);
        try {
            c.init();
            org.junit.Assert.fail();
        } catch (com.esri.adf.web.ags.ADFAGSException expected) {
        }
    }
}
