/*
 * Checks that initialising a web context connects a geocode resource to the GeocodeServer service
 * and that the resource then reports a geographic default spatial reference.
 */
package com.esri.adf.web.ags.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import com.esri.adf.web.ags.StandInServer;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.geometry.WebSpatialReference;

/** Geocode: the resource connects to the locator and takes its spatial reference from it. */
public class AGSGeocodeResourceTest {

    @Test
    public void takesSpatialReferenceFromLocator() throws Exception {
        AGSGeocodeResource r = new AGSGeocodeResource(StandInServer.services() + "Addresses/GeocodeServer");
        WebContext c = new WebContext();
        c.addResource("geocode", r);
        // The locator and its spatial reference are available only after the context has been
        // initialised.
        c.init();
        assertNotNull(r.getGeocodeServer());
        assertNotNull(r.getDefaultSpatialReference());
        assertEquals(WebSpatialReference.GEOGRAPHIC, r.getDefaultSpatialReference().getType());
    }
}
