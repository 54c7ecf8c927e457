// Stand-in for the GIS server's object model: an interface or class identifier used to filter layers.
package com.esri.arcgis.system;

public class UID {
    private Object value;

    public static String getClsid() {
        return UID.class.getName();
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
