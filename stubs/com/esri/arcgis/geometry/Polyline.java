// Stand-in for the GIS server's object model: a polyline value object made of paths.
package com.esri.arcgis.geometry;

public class Polyline extends Shape {
    public static String getClsid() {
        return Polyline.class.getName();
    }

    public Polyline() {
    }

    Shape newEmpty() {
        return new Polyline();
    }

    public int getGeometryType() {
        return esriGeometryType.esriGeometryPolyline;
    }

    int minPartSize() {
        return 2;
    }
}
