// Stand-in for the GIS server's object model: the value stored to clear a field (reads back as null).
package com.esri.arcgis.interop;

public class NullVariant {
    public static final NullVariant TYPE = new NullVariant();
}
