// Stand-in for the GIS server: keeps exported images for a while and hands out their URLs on the HTTP front.
package gisserver;

import java.util.LinkedHashMap;
import java.util.Map;

class Images {
    private static final Map store = new LinkedHashMap(16, 0.75f, true) {
        protected boolean removeEldestEntry(Map.Entry e) { return size() > 200; }
    };
    private static long counter;

    /** Stores image bytes and returns the URL under which the HTTP front (started if needed) serves them. */
    static String put(byte[] data, String format) {
        String name;
        synchronized (store) {
            name = "img" + System.currentTimeMillis() + "_" + (++counter) + "." + Data.extension(format);
            store.put(name, data);
        }
        try {
            Main.start();
        } catch (java.io.IOException e) {
            // already bound by another process: the URL still points at this port
        }
        return "http://localhost:" + Main.port() + "/arcgis/server/output/" + name;
    }

    static byte[] get(String name) {
        synchronized (store) {
            return (byte[]) store.get(name);
        }
    }
}
