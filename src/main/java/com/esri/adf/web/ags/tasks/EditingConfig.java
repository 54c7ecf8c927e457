package com.esri.adf.web.ags.tasks;

import com.esri.adf.web.data.GISResource;

/**
 * EditingConfig is the custom configuration of the editing task, set up as a bean and passed to
 * {@link EditingTask#setTaskConfig(EditingConfig)}, which takes all values over.
 * Lists of layer IDs and versions are delimited strings.
 *
 * @see EditingTask
 */
public class EditingConfig {
    private GISResource resource = null;
    private String layers = null;
    private String versions = null;
    private String workspaceID = null;
    private String hlColor = null;
    private String verticesColor = null;
    private int tolerance = EditingSettings.DEFAULT_TOLERANCE;
    private int snapTolerance = EditingSettings.DEFAULT_SNAPPING_TOLERANCE;
    private boolean addFeatures = true;
    private boolean editAttributes = true;
    private boolean editFeatures = true;
    private String svLayers = null;
    private String sdLayers = null;
    private String seLayers = null;
    private String taskName = null;
    private String conflictWin = null;
    private String conflictMode = null;

    /**
     * Returns the map resource to edit.
     * @return map resource, or null for the first local map resource
     */
    public GISResource getResource() {
        return resource;
    }

    /**
     * Sets the map resource to edit.
     * @param resource map resource, or null for the first local map resource
     */
    public void setResource(GISResource resource) {
        this.resource = resource;
    }

    /**
     * Returns the IDs of the editable layers.
     * @return delimited list of layer IDs, or null for all layers
     */
    public String getLayers() {
        return layers;
    }

    /**
     * Sets the IDs of the editable layers.
     * @param layers delimited list of layer IDs, or null for all layers
     */
    public void setLayers(String layers) {
        this.layers = layers;
    }

    /**
     * Returns the names of the versions which may be edited.
     * @return delimited list of version names, or null for all versions
     */
    public String getVersions() {
        return versions;
    }

    /**
     * Sets the names of the versions which may be edited.
     * @param versions delimited list of version names, or null for all versions
     */
    public void setVersions(String versions) {
        this.versions = versions;
    }

    /**
     * Returns the registration key of the workspace editing is limited to.
     * @return workspace key, or null for any workspace
     * @see EditingTaskUtil#getDbAndFCRegistrationKey(com.esri.arcgis.carto.IFeatureLayer)
     */
    public String getWorkspaceID() {
        return workspaceID;
    }

    /**
     * Sets the registration key of the workspace editing is limited to.
     * @param workspaceID workspace key, or null for any workspace
     */
    public void setWorkspaceID(String workspaceID) {
        this.workspaceID = workspaceID;
    }

    /**
     * Returns the highlight color of selected features.
     * @return delimited red, green and blue parts, or null for the map's selection color
     */
    public String getHlColor() {
        return hlColor;
    }

    /**
     * Sets the highlight color of selected features.
     * @param hlColor delimited red, green and blue parts, or null for the map's selection color
     */
    public void setHlColor(String hlColor) {
        this.hlColor = hlColor;
    }

    /**
     * Returns the color of the vertices; it replaces the task's default color, so set it with any configuration.
     * @return vertices color
     */
    public String getVerticesColor() {
        return verticesColor;
    }

    /**
     * Sets the color of the vertices.
     * @param verticesColor vertices color
     */
    public void setVerticesColor(String verticesColor) {
        this.verticesColor = verticesColor;
    }

    /**
     * Returns the search tolerance.
     * @return tolerance in pixels
     */
    public int getTolerance() {
        return tolerance;
    }

    /**
     * Sets the search tolerance.
     * @param tolerance tolerance in pixels
     */
    public void setTolerance(int tolerance) {
        this.tolerance = tolerance;
    }

    /**
     * Returns the snapping tolerance.
     * @return snapping tolerance in pixels
     */
    public int getSnapTolerance() {
        return snapTolerance;
    }

    /**
     * Sets the snapping tolerance.
     * @param snapTolerance snapping tolerance in pixels
     */
    public void setSnapTolerance(int snapTolerance) {
        this.snapTolerance = snapTolerance;
    }

    /**
     * Returns true if features may be added. Default true.
     * @return true if features may be added
     */
    public boolean isAddFeatures() {
        return addFeatures;
    }

    /**
     * Sets whether features may be added.
     * @param addFeatures true if features may be added
     */
    public void setAddFeatures(boolean addFeatures) {
        this.addFeatures = addFeatures;
    }

    /**
     * Returns true if attributes may be edited. Default true.
     * @return true if attributes may be edited
     */
    public boolean isEditAttributes() {
        return editAttributes;
    }

    /**
     * Sets whether attributes may be edited.
     * @param editAttributes true if attributes may be edited
     */
    public void setEditAttributes(boolean editAttributes) {
        this.editAttributes = editAttributes;
    }

    /**
     * Returns true if features may be edited. Default true.
     * @return true if features may be edited
     */
    public boolean isEditFeatures() {
        return editFeatures;
    }

    /**
     * Sets whether features may be edited.
     * @param editFeatures true if features may be edited
     */
    public void setEditFeatures(boolean editFeatures) {
        this.editFeatures = editFeatures;
    }

    /**
     * Returns the IDs of the layers snapped to at vertices.
     * @return delimited list of layer IDs, or null for none
     */
    public String getSvLayers() {
        return svLayers;
    }

    /**
     * Sets the IDs of the layers snapped to at vertices.
     * @param svLayers delimited list of layer IDs, or null for none
     */
    public void setSvLayers(String svLayers) {
        this.svLayers = svLayers;
    }

    /**
     * Returns the IDs of the layers snapped to at edges.
     * @return delimited list of layer IDs, or null for none
     */
    public String getSdLayers() {
        return sdLayers;
    }

    /**
     * Sets the IDs of the layers snapped to at edges.
     * @param sdLayers delimited list of layer IDs, or null for none
     */
    public void setSdLayers(String sdLayers) {
        this.sdLayers = sdLayers;
    }

    /**
     * Returns the IDs of the layers snapped to at ends.
     * @return delimited list of layer IDs, or null for none
     */
    public String getSeLayers() {
        return seLayers;
    }

    /**
     * Sets the IDs of the layers snapped to at ends.
     * @param seLayers delimited list of layer IDs, or null for none
     */
    public void setSeLayers(String seLayers) {
        this.seLayers = seLayers;
    }

    /**
     * Returns the task name.
     * @return task name, or null for the default name
     */
    public String getTaskName() {
        return taskName;
    }

    /**
     * Sets the task name.
     * @param taskName task name, or null for the default name
     */
    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Returns the conflict resolution rule: "1" if the edited version wins conflicts, other numbers if it loses.
     * @return conflict resolution rule, or null if not configured
     */
    public String getConflictWin() {
        return conflictWin;
    }

    /**
     * Sets the conflict resolution rule.
     * @param conflictWin "1" if the edited version wins conflicts, other numbers if it loses; null if not configured
     */
    public void setConflictWin(String conflictWin) {
        this.conflictWin = conflictWin;
    }

    /**
     * Returns the conflict detection mode: "1" to detect conflicts by attribute, other numbers by row.
     * @return conflict detection mode, or null if not configured
     */
    public String getConflictMode() {
        return conflictMode;
    }

    /**
     * Sets the conflict detection mode.
     * @param conflictMode "1" to detect conflicts by attribute, other numbers by row; null if not configured
     */
    public void setConflictMode(String conflictMode) {
        this.conflictMode = conflictMode;
    }
}
