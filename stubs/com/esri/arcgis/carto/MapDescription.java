// Stand-in for the GIS server's object model: a map description; getters return what the setters stored.
package com.esri.arcgis.carto;

import com.esri.arcgis.geometry.ISpatialReference;

public class MapDescription implements IMapDescription {
    private String name;
    private IMapArea mapArea = new MapExtent();
    private double mapRotation;
    private ISpatialReference spatialReference;

    /**
     * The library's getClsid gives the class's COM CLSID, a GUID string; this stub gives the Java
     * class name instead.
     */
    public static String getClsid() {
        return MapDescription.class.getName();
    }

    public MapDescription() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public IMapArea getMapArea() {
        return mapArea;
    }

    public void setMapArea(IMapArea mapArea) {
        this.mapArea = mapArea;
    }

    public double getMapRotation() {
        return mapRotation;
    }

    public void setMapRotation(double rotation) {
        mapRotation = rotation;
    }

    public ISpatialReference getSpatialReference() {
        return spatialReference;
    }

    public void setSpatialReferenceByRef(ISpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }
}
