package com.esri.adf.web.ags;

import java.net.ServerSocket;

import com.esri.adf.web.ags.data.AGSMapFunctionality;
import com.esri.adf.web.ags.data.AGSMapResource;
import com.esri.adf.web.data.GISFunctionality;
import com.esri.adf.web.data.WebContext;

/** Starts the stand-in GIS server once per JVM on a free port and builds contexts on its services. */
public final class StandInServer {
    private static String base;

    private StandInServer() {
    }

    /** @return http://localhost:port/arcgis/services/ */
    public static synchronized String services() throws Exception {
        if (base == null) {
            if (System.getProperty("gisserver.port") == null) {
                try (ServerSocket s = new ServerSocket(0)) {
                    System.setProperty("gisserver.port", String.valueOf(s.getLocalPort()));
                }
            }
            gisserver.Main.start();
            base = "http://localhost:" + System.getProperty("gisserver.port") + "/arcgis/services/";
        }
        return base;
    }

    /** A map resource on the Layers MapServer with the map functionality under "" and the others under their names. */
    public static AGSMapResource mapResource(Object... namesAndFuncs) throws Exception {
        AGSMapResource r = new AGSMapResource(services() + "Layers/MapServer");
        r.addFunctionality("", new AGSMapFunctionality());
        for (int i = 0; i < namesAndFuncs.length; i += 2)
            r.addFunctionality((String) namesAndFuncs[i], (GISFunctionality) namesAndFuncs[i + 1]);
        return r;
    }

    /** An initialized context with the given resource under "map". */
    public static WebContext context(AGSMapResource r) {
        WebContext c = new WebContext();
        c.addResource("map", r);
        c.init();
        return c;
    }
}
