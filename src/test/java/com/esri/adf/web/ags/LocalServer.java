package com.esri.adf.web.ags;

import java.util.ArrayList;
import java.util.Arrays;

import com.esri.adf.web.ags.data.AGSLocalMapResource;
import com.esri.adf.web.ags.data.AGSMapFunctionality;
import com.esri.adf.web.ags.data.AGSUser;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebMap;

/** Test support: the stand-in GIS server (started once per JVM) and a local map resource in a web context. */
public final class LocalServer {
    private LocalServer() {
    }

    /** Base URL of the stand-in server's services (started once per JVM by the shared helper). */
    public static String services() throws Exception {
        return StandInServer.services();
    }

    public static ArrayList hosts() {
        return new ArrayList(Arrays.asList("localhost"));
    }

    public static AGSUser user() {
        return new AGSUser("domain", "user", "secret", false);
    }

    /** A local map resource on "World" with its map functionality under key "" in a new context (not initialised). */
    public static WebContext mapContext(Object... attributes) throws Exception {
        AGSLocalMapResource res = new AGSLocalMapResource("World", hosts(), "", user());
        res.setEndPointURL(services() + "World/MapServer");
        res.addFunctionality("", new AGSMapFunctionality());
        WebContext ctx = new WebContext();
        ctx.addResource("ags", res);
        ctx.setWebMap(new WebMap());
        for (int i = 0; i < attributes.length; i += 2)
            ctx.setAttribute((String) attributes[i], attributes[i + 1]);
        return ctx;
    }
}
