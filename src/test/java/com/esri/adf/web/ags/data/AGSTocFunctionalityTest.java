package com.esri.adf.web.ags.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.List;

import javax.faces.component.UIOutput;
import javax.imageio.ImageIO;

import org.junit.Test;

import com.esri.adf.web.ags.StandInServer;
import com.esri.adf.web.data.SimpleTocNodeContent;
import com.esri.adf.web.data.TocNode;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.faces.event.TocEvent;
import com.esri.arcgisws.ImageType;
import com.esri.arcgisws.MapServerBindingStub;
import com.esri.arcgisws.MapServerLegendGroup;
import com.esri.arcgisws.MapServerLegendInfo;
import com.esri.arcgisws.MapServerLegendPatch;

/** TOC: layer nodes with legend swatches, built at once or on expanding a node; checking a node turns its layer on/off. */
public class AGSTocFunctionalityTest {

    /**
     * StandInServer.context is not used here because the WebToc and its expand level must be in
     * place before init builds the nodes.
     */
    static WebContext context(AGSMapResource r, int expandLevel) {
        WebContext c = new WebContext();
        c.addResource("map", r);
        c.setWebToc(new com.esri.adf.web.data.WebToc());
        c.getWebToc().setExpandLevel(expandLevel);
        c.init();
        return c;
    }

    /**
     * Fails unless there is exactly one resource node, so the returned list always holds the
     * layers of the single map resource.
     */
    static List layerNodes(WebContext c) {
        List resources = c.getWebToc().getTocModel().getNodes();
        assertEquals(1, resources.size());
        return ((TocNode) resources.get(0)).getChildren();
    }

    @Test
    public void buildsLayerNodesWithSwatches() throws Exception {
        // With expand level -1 every layer's swatches are generated during init.
        WebContext c = context(StandInServer.mapResource("toc", new AGSTocFunctionality()), -1);
        List layers = layerNodes(c);
        // Layer nodes follow the service's layer order: Cities, Roads, Parks.
        assertEquals(3, layers.size());
        String[] names = {"Cities", "Roads", "Parks"};
        for (int i = 0; i < 3; i++) {
            TocNode n = (TocNode) layers.get(i);
            AGSTocLayerContent content = (AGSTocLayerContent) n.getContent();
            assertEquals(names[i], content.getText());
            assertTrue(content.isChecked());
            assertTrue(content.isSymbolsGenerated());
            assertEquals(1, n.getChildren().size());
            // Each layer has a single legend class, whose swatch node repeats the layer name.
            SimpleTocNodeContent swatch = (SimpleTocNodeContent) ((TocNode) n.getChildren().get(0)).getContent();
            assertEquals(names[i], swatch.getText());
            // The swatch URL is fetched over HTTP and must decode to a 10 by 10 image.
            BufferedImage img = ImageIO.read(new URL(swatch.getImageUrl()));
            assertEquals(10, img.getWidth());
            assertEquals(10, img.getHeight());
        }
    }

    @Test
    public void swatchesOfDeeperNodesAreMadeOnExpanding() throws Exception {
        AGSMapResource r = StandInServer.mapResource("toc", new AGSTocFunctionality());
        // With expand level 1 the Roads swatch has a node but no image yet.
        WebContext c = context(r, 1);
        TocNode roads = (TocNode) layerNodes(c).get(1);
        AGSTocLayerContent content = (AGSTocLayerContent) roads.getContent();
        // a legend group without classes before the layer's group
        r.mapServer = new MapServerBindingStub(new URL(r.getEndPointURL()), null) {
            // Wraps the real legend call and puts an empty group in front of the first layer's own
            // group. Expanding must skip the empty group and still find the Roads class.
            public MapServerLegendInfo[] getLegendInfo(String m, int[] ids, MapServerLegendPatch p, ImageType t)
                    throws RemoteException {
                MapServerLegendInfo[] infos = super.getLegendInfo(m, ids, p, t);
                // The stub expects the first legend info to have at least one group.
                infos[0].setLegendGroups(new MapServerLegendGroup[] {new MapServerLegendGroup(), infos[0].getLegendGroups()[0]});
                return infos;
            }
        };
        // Before the expand, symbols are marked as not generated and the placeholder swatch has a
        // null image URL.
        assertFalse(content.isSymbolsGenerated());
        assertEquals(null, ((SimpleTocNodeContent) ((TocNode) roads.getChildren().get(0)).getContent()).getImageUrl());

        // The expand event with true makes the content ask the swapped binding for legends and
        // fill in the swatches.
        content.handleExpandCollapseEvent(true, new TocEvent(new UIOutput(), c, roads));
        assertTrue(content.isSymbolsGenerated());
        // The empty group adds no node, so there is still one swatch.
        assertEquals(1, roads.getChildren().size());
        SimpleTocNodeContent swatch = (SimpleTocNodeContent) ((TocNode) roads.getChildren().get(0)).getContent();
        assertEquals("Roads", swatch.getText());
        assertTrue(swatch.getImageUrl().startsWith("http://localhost:"));
    }

    @Test
    public void uncheckingALayerHidesItOnTheMap() throws Exception {
        AGSMapResource r = StandInServer.mapResource("toc", new AGSTocFunctionality());
        WebContext c = context(r, -1);
        TocNode cities = (TocNode) layerNodes(c).get(0);
        ((AGSTocLayerContent) cities.getContent()).handleCheckedEvent(false, new TocEvent(new UIOutput(), c, cities));

        // The checked event with false turns the content's checked flag off.
        assertFalse(((AGSTocLayerContent) cities.getContent()).isChecked());
        AGSMapFunctionality mf = (AGSMapFunctionality) r.getFunctionality("");
        BufferedImage img = AGSMapFunctionalityTest.read(mf.exportImage());
        // Pixel (80,280), where Springfield is drawn in the full-extent map, is no longer red once
        // Cities is hidden.
        assertFalse(AGSMapFunctionalityTest.city(img, 80, 280));
    }

    @Test
    public void zoomToLayerSetsTheMapToTheLayerExtent() throws Exception {
        AGSMapResource r = StandInServer.mapResource("toc", new AGSTocFunctionality());
        WebContext c = context(r, 1);
        // Index 1 is Roads, whose extent is 20..80 x 20..85.
        TocNode roads = (TocNode) layerNodes(c).get(1);
        ((AGSTocLayerContent) roads.getContent()).handleContextMenuEvent(AGSTocLayerContent.ZOOM_TO_LAYER_CONTEXT_MENU_ITEM,
                new TocEvent(new UIOutput(), c, roads));

        // The web map and the map functionality both move to the Roads extent, compared as
        // toString text.
        assertEquals("20.0,20.0,80.0,85.0", c.getWebMap().getCurrentExtent().toString());
        assertEquals("20.0,20.0,80.0,85.0", ((AGSMapFunctionality) r.getFunctionality("")).getCurrentExtent().toString());
    }
}
