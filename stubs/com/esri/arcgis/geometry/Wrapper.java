// Stand-in for the GIS server's object model: base of the geometry *Proxy wrappers (a proxy of a proxy wraps the same object).
package com.esri.arcgis.geometry;

import com.esri.arcgis.geodatabase.Proxy;

class Wrapper extends Proxy {
    Wrapper(Object object) {
        super(object);
    }

    Object target() {
        return object;
    }
}
