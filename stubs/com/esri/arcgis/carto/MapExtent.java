// Stand-in for the GIS server's object model: a map area given as an envelope.
package com.esri.arcgis.carto;

import com.esri.arcgis.geometry.Envelope;

public class MapExtent implements IMapArea {
    private Envelope extent;

    public static String getClsid() {
        return MapExtent.class.getName();
    }

    public MapExtent() {
    }

    public Envelope getExtent() {
        return extent;
    }

    public void setExtent(Envelope extent) {
        this.extent = extent;
    }
}
