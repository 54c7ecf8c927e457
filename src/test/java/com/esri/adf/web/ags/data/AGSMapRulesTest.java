/*
 * Checks the rules and failure paths around starting a map resource and exporting from it: an
 * unreachable endpoint, an unknown map name, a TOC without a map functionality, a resized web map,
 * and a web map in a spatial reference other than the service's. It also covers symbol conversion
 * and adding or removing resources in a running context. Two tests swap the resource's mapServer
 * binding for an anonymous stub subclass that watches the calls sent to the server and then
 * delegates. The overview test reuses MERCATOR.
 */
package com.esri.adf.web.ags.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.rmi.RemoteException;

import org.junit.Test;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.ags.StandInServer;
import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.geometry.SRTransformations;
import com.esri.adf.web.data.geometry.WebExtent;
import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.adf.web.data.symbol.WebSimplePolygonSymbol;
import com.esri.arcgisws.ImageDescription;
import com.esri.arcgisws.MapDescription;
import com.esri.arcgisws.MapImage;
import com.esri.arcgisws.MapServerBindingStub;
import com.esri.arcgisws.SimpleFillSymbol;

/** Rules and error paths under the map jobs: starting, image size, spatial references, resources coming and going. */
public class AGSMapRulesTest {
    /**
     * Definition string of a projected reference, used to put the web map in a reference other
     * than the geographic one of the service.
     */
    static final String MERCATOR = "PROJCS[\"WGS_1984_Web_Mercator_Auxiliary_Sphere\",GEOGCS[\"GCS_WGS_1984\","
            + "DATUM[\"D_WGS_1984\",SPHEROID[\"WGS_1984\",6378137.0,298.257223563]],PRIMEM[\"Greenwich\",0.0],"
            + "UNIT[\"Degree\",0.0174532925199433]],PROJECTION[\"Mercator_Auxiliary_Sphere\"],UNIT[\"Meter\",1.0]]";

    @Test
    public void unreachableServerOrUnknownMapStopsTheStart() throws Exception {
        // Port 1 on localhost is expected to have no listener, so the connection fails during
        // init.
        AGSMapResource down = new AGSMapResource("http://localhost:1/arcgis/services/Layers/MapServer");
        down.addFunctionality("", new AGSMapFunctionality());
        try {
            StandInServer.context(down);
            fail();
        } catch (ADFAGSException e) {
            // The error message must end with the endpoint's host, port and path. The scheme is
            // left out of the check.
            assertTrue(e.getMessage().endsWith("localhost:1/arcgis/services/Layers/MapServer"));
        }
        AGSMapResource unknown = StandInServer.mapResource();
        // This server is reachable, but the map name is not one of its maps, which must also stop
        // init with ADFAGSException.
        unknown.setMapName("Elsewhere");
        try {
            StandInServer.context(unknown);
            fail();
        } catch (ADFAGSException e) {
        }
    }

    @Test
    public void tocNeedsTheMapFunctionality() throws Exception {
        // The resource carries only a TOC functionality and no map functionality under the empty
        // key, and starting it ends in a NullPointerException.
        AGSMapResource r = new AGSMapResource(StandInServer.services() + "Layers/MapServer");
        r.addFunctionality("toc", new AGSTocFunctionality());
        try {
            StandInServer.context(r);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void newMapSizeGivesANewImageOfTheSameCentre() throws Exception {
        AGSMapResource r = StandInServer.mapResource();
        WebContext c = StandInServer.context(r);
        AGSMapFunctionality mf = (AGSMapFunctionality) r.getFunctionality("");
        // A first export runs before the resize, so the second export has to follow the width
        // change.
        mf.exportImage().close();
        // Width goes from 400 to 200 while height stays 400. The x span 0..100 is kept, so a unit
        // is 2 pixels and the height covers 200 units centred on 50, which gives -50..150 in y.
        c.getWebMap().setWidth(200);

        BufferedImage img = AGSMapFunctionalityTest.read(mf.exportImage());
        assertEquals(200, img.getWidth());
        assertEquals(400, img.getHeight());
        WebExtent e = mf.getCurrentExtent();
        assertEquals(-50, e.getMinY(), 1e-9);
        assertEquals(150, e.getMaxY(), 1e-9);
    }

    @Test
    public void mapInAnotherSpatialReferenceKeepsTheServiceExtent() throws Exception {
        AGSMapResource r = StandInServer.mapResource();
        // The context is built by hand because multiple references and the web map's reference
        // must be set before init.
        WebContext c = new WebContext();
        c.addResource("map", r);
        c.setSupportMultipleSRs(true);
        WebSpatialReference mercator = WebSpatialReference.getWebSpatialReference(MERCATOR);
        c.setSpatialReference(mercator);
        c.init();
        WebSpatialReference service = r.getDefaultSpatialReference();
        // The service itself is geographic, so its extent is in degrees.
        assertEquals(WebSpatialReference.GEOGRAPHIC, service.getType());
        double[] e = {10, 0, 20, 10};
        // Projects both corner points of the degree box 10..20 x 0..10 into the projected
        // reference, writing them back into the same array.
        SRTransformations.project(e, 2, service, mercator);
        c.getWebMap().setCurrentExtent(new WebExtent(e[0], e[1], e[2], e[3], mercator));
        c.refresh();
        AGSMapFunctionality mf = (AGSMapFunctionality) r.getFunctionality("");

        mf.exportImage().close();
        WebExtent current = mf.getCurrentExtent();
        // The functionality's extent is back in service degrees: centre x (10+20)/2 = 15, and top
        // 10. The description is sent in the service's reference, not the web map's.
        assertEquals(15, (current.getMinX() + current.getMaxX()) / 2, 1e-6);
        assertEquals(10, current.getMaxY(), 1e-6);
        assertEquals(service.getDefinitionString(), mf.getMapDescription().getSpatialReference().getWKT());

        // back in the service's own reference the map is exported in it again
        String[] sent = new String[1];
        // The stub records the reference WKT that each exported description carries and then calls
        // the real export.
        r.mapServer = new MapServerBindingStub(new URL(r.getEndPointURL()), null) {
            public MapImage exportMapImage(MapDescription md, ImageDescription id) throws RemoteException {
                sent[0] = md.getSpatialReference().getWKT();
                return super.exportMapImage(md, id);
            }
        };
        // The context returns to the service's own reference, and the next export must carry that
        // reference.
        c.setSpatialReference(service);
        mf.exportImage().close();
        assertEquals(service.getDefinitionString(), sent[0]);
    }

    @Test
    public void fillSymbolWithoutOutlineBecomesAPolygonSymbol() {
        // A fill symbol created with no outline set still converts to a polygon symbol.
        assertTrue(AGSUtil.fromAGSSymbol(new SimpleFillSymbol()) instanceof WebSimplePolygonSymbol);
    }

    @Test
    public void resourcesAddedOrRemovedInARunningContextComeAndGoInTheToc() throws Exception {
        WebContext c = StandInServer.context(StandInServer.mapResource("toc", new AGSTocFunctionality()));
        AGSMapResource second = StandInServer.mapResource("toc", new AGSTocFunctionality());
        second.setAlias("second");
        // Adding to a context that is already started initialises the resource at once and gives
        // it a second TOC node.
        c.addResource("second", second);
        assertTrue(second.isInitialized());
        assertEquals(2, c.getWebToc().getTocModel().getNodes().size());
        AGSMapFunctionality first = (AGSMapFunctionality) c.getResource("map").getFunctionality("");
        // With the second resource added, the first map functionality is no longer the last
        // enabled one.
        assertTrue(!c.getWebMap().isLastEnabledMapFunctionality(first));

        // Removal de-initialises the resource, drops its TOC node and makes the first map
        // functionality the last enabled one again.
        c.removeResource("second");
        assertTrue(!second.isInitialized());
        assertEquals(1, c.getWebToc().getTocModel().getNodes().size());
        assertTrue(c.getWebMap().isLastEnabledMapFunctionality(first));
    }
}
