// Stand-in for the GIS server's object model: base of the *Proxy wrappers; a proxy of a proxy wraps the same object.
package com.esri.arcgis.geodatabase;

public class Proxy {
    protected final Object object;

    protected Proxy(Object object) {
        this.object = unwrap(object);
    }

    /** The object a proxy wraps, or the object itself. */
    static Object unwrap(Object object) {
        return object instanceof Proxy ? ((Proxy) object).object : object;
    }

    public boolean equals(Object other) {
        return other != null && object.equals(unwrap(other));
    }

    public int hashCode() {
        return object.hashCode();
    }
}
