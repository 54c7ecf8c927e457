package com.esri.adf.web.ags.tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * EditingSettings holds the geographic settings of the editing task: the search tolerance,
 * the snapping tolerance and the snapping rules, ie. which layers are snapped to at their vertices,
 * edges or ends.
 *
 * @see EditingTask#getTaskSettings()
 */
public class EditingSettings {
    /** Default search tolerance in pixels */
    public static final int DEFAULT_TOLERANCE = 3;
    /** Default snapping tolerance in pixels */
    public static final int DEFAULT_SNAPPING_TOLERANCE = 10;

    private int tolerance = DEFAULT_TOLERANCE;
    private int snappingtolerance = DEFAULT_SNAPPING_TOLERANCE;
    //All layers of the map which may be snapped to: layer ID (Integer) - layer name
    private Map snapLayers = new LinkedHashMap();
    //Layers snapped to at vertices, edges and ends: layer ID (Integer) - description
    Map vertexMap = new LinkedHashMap();
    Map edgeMap = new LinkedHashMap();
    Map endMap = new LinkedHashMap();

    /**
     * Returns the tolerance in pixels used to find vertices and edges of the edited features.
     * @return tolerance in pixels
     */
    public int getTolerance() {
        return tolerance;
    }

    /**
     * Sets the tolerance in pixels used to find vertices and edges of the edited features.
     * @param tolerance tolerance in pixels
     */
    public void setTolerance(int tolerance) {
        this.tolerance = tolerance;
    }

    /**
     * Returns the tolerance in pixels within which points are snapped.
     * @return snapping tolerance in pixels
     */
    public int getSnappingtolerance() {
        return snappingtolerance;
    }

    /**
     * Sets the tolerance in pixels within which points are snapped.
     * @param snappingtolerance snapping tolerance in pixels
     */
    public void setSnappingtolerance(int snappingtolerance) {
        this.snappingtolerance = snappingtolerance;
    }

    /**
     * Returns the layers which may be snapped to.
     * @return Map of layer names keyed by Integer layer IDs
     */
    public Map getSnapLayers() {
        return snapLayers;
    }

    /**
     * Sets the layers which may be snapped to.
     * @param snapLayers Map of layer names keyed by Integer layer IDs; null for none
     */
    public void setSnapLayers(Map snapLayers) {
        this.snapLayers = (snapLayers == null) ? new LinkedHashMap() : snapLayers;
    }

    /**
     * Returns the IDs of the snap layers with at least one snapping rule, in the order of the snap layers.
     * @return ArrayList of Integer layer IDs, empty if nothing is snapped to
     */
    public ArrayList getTargetLayers() {
        ArrayList targets = new ArrayList();
        for (Iterator it = snapLayers.keySet().iterator(); it.hasNext();) {
            Object layerId = it.next();
            if (vertexMap.containsKey(layerId) || edgeMap.containsKey(layerId) || endMap.containsKey(layerId)) {
                targets.add(layerId);
            }
        }
        return targets;
    }

    /**
     * Returns the snapping rules of a layer.
     * @param layerId layer ID
     * @return array of three flags: snap to vertices, snap to edges, snap to ends
     */
    public boolean[] getSnapType(Integer layerId) {
        return new boolean[] {vertexMap.containsKey(layerId), edgeMap.containsKey(layerId), endMap.containsKey(layerId)};
    }
}
