// Stand-in for the GIS server's object model: facts about one map of a map server; each default description is a fresh copy.
package com.esri.arcgis.carto;

class MapServerInfo implements IMapServerInfo {
    private final Map map;

    MapServerInfo(Map map) {
        this.map = map;
    }

    public String getName() {
        return map.getName();
    }

    /** The map's name, full extent, no rotation and the map's spatial reference. */
    public IMapDescription getDefaultMapDescription() {
        MapDescription d = new MapDescription();
        d.setName(map.getName());
        MapExtent area = new MapExtent();
        area.setExtent(map.getExtent());
        d.setMapArea(area);
        d.setSpatialReferenceByRef(map.getSpatialReference());
        return d;
    }
}
