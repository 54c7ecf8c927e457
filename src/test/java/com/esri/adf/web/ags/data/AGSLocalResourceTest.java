/*
 * Drives local map and geoprocessing resources through their whole life cycle against the service
 * started by LocalServer. The tests cover initialisation, map export, passivating and activating a
 * pooled resource, and SOAP calls routed through the local transport. They also check how failures
 * during initialisation are reported: a password that cannot be decrypted, a missing user, missing
 * credentials or missing hosts.
 */
package com.esri.adf.web.ags.data;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.URL;

import org.apache.axis.SimpleTargetedChain;
import org.apache.axis.client.Service;
import org.apache.axis.configuration.SimpleProvider;
import org.junit.Test;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.ags.LocalServer;
import com.esri.adf.web.ags.data.gp.AGSLocalGPResource;
import com.esri.adf.web.ags.util.AGSLocalSender;
import com.esri.adf.web.ags.util.AGSLocalTransport;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebMap;
import com.esri.adf.web.util.Cryptographer;
import com.esri.arcgis.carto.MapServer;
import com.esri.arcgis.geoprocessing.GPServer;
import com.esri.arcgisws.MapServerBindingStub;

/**
 * Local resources connecting through the server connection stand-in. The hidden default endpoint is empty in this
 * copy, so the SOAP endpoint is set explicitly.
 */
public class AGSLocalResourceTest {

    /**
     * Accepts only data that begins with the PNG signature, whose bytes 1 to 3 spell "PNG".
     */
    private static byte[] png(InputStream in) throws Exception {
        byte[] b = in.readAllBytes();
        assertTrue(b.length > 8 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G');
        return b;
    }

    @Test
    public void mapResourceInitialisesAndExportsMapImage() throws Exception {
        WebContext ctx = LocalServer.mapContext();
        ctx.init();
        AGSLocalMapResource res = (AGSLocalMapResource) ctx.getResource("ags");
        assertTrue(res.getLocalMapServer() instanceof MapServer);
        assertEquals("localhost", res.getServerConnection().getHost());
        // The resource is created on "World", but the map name is the one the server object
        // reports.
        assertEquals("Layers", res.getMapName());
        png(((AGSMapFunctionality) res.getFunctionality("")).exportImage());
        ctx.destroy();
        // Destroying the context releases the resource's server context.
        assertNull(res.getServerContext());
    }

    /** The SOAP request tunnelled by the local transport and sender to the server object's request handler. */
    @Test
    public void requestTunnelledToLocalServerObject() throws Exception {
        WebContext ctx = LocalServer.mapContext();
        ctx.init();
        AGSLocalMapResource res = (AGSLocalMapResource) ctx.getResource("ags");
        // The local transport name is deployed with a chain whose sender hands the request to the
        // handler set below, so the stub's URL is never contacted.
        SimpleProvider engine = new SimpleProvider();
        engine.deployTransport(AGSLocalTransport.AGS_LOCAL_TRANSPORT_NAME, new SimpleTargetedChain(new AGSLocalSender()));
        MapServerBindingStub stub = new MapServerBindingStub(new URL("http://localhost:1/unused"), new Service(engine));
        stub._setProperty("transport", new AGSLocalTransport());
        // The handler is the resource's local MapServer, with capability "Map".
        stub._setProperty(AGSLocalSender.AGS_LOCAL_HANDLER, res.getLocalMapServer());
        stub._setProperty(AGSLocalSender.AGS_LOCAL_CAPABILITIES, "Map");
        assertEquals("Layers", stub.getDefaultMapName());
        AGSMapFunctionality mf = (AGSMapFunctionality) res.getFunctionality("");
        assertNotNull(stub.exportMapImage(mf.getMapDescription(), mf.getImageDescription()).getImageURL());
        ctx.destroy();
    }

    /** Pooled: passivate releases the server context, activate acquires a new one and the map draws again. */
    @Test
    public void pooledMapResourcePassivatedAndActivated() throws Exception {
        WebContext ctx = LocalServer.mapContext();
        ctx.init();
        AGSLocalMapResource res = (AGSLocalMapResource) ctx.getResource("ags");
        // The resource set up by mapContext is pooled, which passivate and activate require.
        assertTrue(res.isPooled());
        res.passivate();
        assertNull(res.getServerContext());
        assertNull(res.getLocalMapServer());
        res.activate();
        assertNotNull(res.getServerContext());
        assertTrue(res.getLocalMapServer() instanceof MapServer);
        png(((AGSMapFunctionality) res.getFunctionality("")).exportImage());
        ctx.destroy();
    }

    @Test
    public void gpResourceInitialises() throws Exception {
        AGSLocalGPResource gp = new AGSLocalGPResource("WorldTools", LocalServer.hosts(), "", LocalServer.user());
        gp.setEndPointURL(LocalServer.services() + "WorldTools/GPServer");
        WebContext ctx = new WebContext();
        ctx.addResource("gp", gp);
        ctx.setWebMap(new WebMap());
        ctx.init();
        assertTrue(gp.getLocalGPServer() instanceof GPServer);
        assertNotNull(gp.getServerContext());
        assertNull(gp.getResultMapResource()); // the stand-in service has no result map
        ctx.destroy();
        assertNull(gp.getLocalGPServer());
    }

    @Test
    public void encryptedPasswordIsDecryptedForTheConnection() throws Exception {
        // The encrypted flag makes the connection decrypt the password with the same per-JVM key
        // used here to encrypt it.
        AGSUser user = new AGSUser("domain", "user", new Cryptographer().encrypt("secret"), true);
        AGSLocalConnection c = new AGSLocalConnection("World", LocalServer.hosts(), "", "", user);
        c.initResource();
        assertNotNull(c.getServerObject());
        // "not encrypted" cannot be decoded and decrypted, and the failure is reported as an
        // ADFAGSException.
        AGSUser bad = new AGSUser("domain", "user", "not encrypted", true);
        try {
            new AGSLocalConnection("World", LocalServer.hosts(), "", "", bad).initResource();
            fail();
        } catch (ADFAGSException expected) {
        }
    }

    /** Missing user, credentials or hosts fail the initialisation, wrapped by the resource. */
    @Test
    public void missingUserCredentialsOrHostsFail() throws Exception {
        // Each row gives the user, the hosts and the exact class expected as the cause of the
        // failure.
        Object[][] cases = {
            {null, LocalServer.hosts(), IllegalArgumentException.class},
            {new AGSUser("domain", "user", null, false), LocalServer.hosts(), NullPointerException.class},
            {LocalServer.user(), new java.util.ArrayList(), IllegalArgumentException.class}};
        for (Object[] c : cases) {
            AGSLocalMapResource res = new AGSLocalMapResource("World", (java.util.List) c[1], "", (AGSUser) c[0]);
            res.setEndPointURL(LocalServer.services() + "World/MapServer");
            try {
                res.init(new WebContext());
                fail();
            } catch (ADFAGSException e) {
                // The cause class is compared for exact equality, so a subclass of the expected
                // exception would fail the test.
                assertEquals(c[2], e.getCause().getClass());
            }
        }
    }
}
