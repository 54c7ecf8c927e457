// Stand-in for the GIS server's object model: base of the map *Proxy wrappers (a proxy of a proxy wraps the same object).
package com.esri.arcgis.carto;

import com.esri.arcgis.geodatabase.Proxy;

class Wrapper extends Proxy {
    Wrapper(Object object) {
        super(object);
    }

    /** The object a proxy (of any package) wraps, or the object itself. */
    static Object unwrap(Object object) {
        return object == null ? null : new Wrapper(object).object;
    }
}
