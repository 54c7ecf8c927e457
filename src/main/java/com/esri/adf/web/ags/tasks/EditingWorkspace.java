package com.esri.adf.web.ags.tasks;

import com.esri.arcgis.carto.IFeatureLayer;
import com.esri.arcgis.geodatabase.IDataset;
import com.esri.arcgis.geodatabase.IWorkspace;
import com.esri.arcgis.geodatabase.IWorkspaceEdit;
import com.esri.arcgis.interop.AutomationException;

import java.io.IOException;

/**
 * EditingWorkspace wraps the edit session of the geodatabase workspace holding the layer being edited.
 * The session is opened (with undo and redo) when the first EditingWorkspace on the workspace is created;
 * a further EditingWorkspace on the same workspace, e.g. for another layer, joins the open session.
 * Each change of features is one edit operation, which can be undone and redone.
 * The edits are applied by {@link #save()} or thrown away by {@link #discard()}, which both close the session.
 *
 * @see EditingTask
 * @see EditingResource
 */
public class EditingWorkspace {
    /** HRESULT of an unspecified failure */
    private static final long E_FAIL = 0x80004005L;

    private final int layerID;
    private final IWorkspace workspace;
    private final IWorkspaceEdit workspaceEdit;
    //Reconcile rules of the task configuration: true if the edited version wins conflicts,
    //true if conflicts are detected by attribute rather than by row; null if not configured.
    //Kept with the session; saving writes straight into the edited version, no reconcile is done here.
    private final Boolean conflictWin;
    private final Boolean conflictMode;
    //False once this workspace has been saved or discarded
    private boolean valid = true;

    /**
     * Creates the workspace handler for a layer and opens an edit session on its workspace unless one is open already.
     *
     * @param editingResource editing resource holding the layer
     * @param layerID ID of the layer to edit
     * @param workspaceID registration key of the workspace editing is limited to, or null for any workspace
     * @param conflictWin true if the edited version wins conflicts, null if not configured
     * @param conflictMode true if conflicts are detected by attribute, null if not configured
     * @throws AutomationException if the layer is missing or not in the configured workspace
     * @throws IOException if the edit session cannot be opened
     * @see EditingTaskUtil#getDbAndFCRegistrationKey(IFeatureLayer)
     */
    public EditingWorkspace(EditingResource editingResource, int layerID, String workspaceID, Boolean conflictWin,
            Boolean conflictMode) throws AutomationException, IOException {
        this.layerID = layerID;
        this.conflictWin = conflictWin;
        this.conflictMode = conflictMode;
        IFeatureLayer layer = (editingResource == null) ? null : editingResource.getLayerfromID(layerID);
        if (layer == null) {
            throw new AutomationException(E_FAIL, "No feature layer with ID " + layerID);
        }
        if (workspaceID != null && !workspaceID.equalsIgnoreCase(EditingTaskUtil.getDbAndFCRegistrationKey(layer))) {
            throw new AutomationException(E_FAIL, "Layer " + layerID + " is not in workspace " + workspaceID);
        }
        workspace = ((IDataset)layer).getWorkspace();
        if (workspace == null) {
            throw new AutomationException(E_FAIL, "Layer " + layerID + " has no workspace");
        }
        workspaceEdit = (IWorkspaceEdit)workspace;
        if (!workspaceEdit.isBeingEdited()) {
            workspaceEdit.startEditing(true);
        }
    }

    /**
     * Returns the ID of the layer this workspace was created for.
     * @return layer ID
     */
    public int getLayerID() {
        return layerID;
    }

    /**
     * Returns true while the edit session of this workspace is open, ie. it was neither saved nor discarded.
     * @return true if edits may be collected in this workspace
     */
    public boolean isValid() {
        try {
            return valid && workspaceEdit.isBeingEdited();
        } catch (IOException e) {
            EditingTask.logWarning(e.toString());
            return false;
        }
    }

    /**
     * Starts an edit operation; all changes until {@link #stopEditOperation()} are undone and redone together.
     * @throws IOException if no edit session is open
     */
    public void startEditOperation() throws IOException {
        workspaceEdit.startEditOperation();
    }

    /**
     * Stops the current edit operation.
     * @throws IOException if no edit operation was started
     */
    public void stopEditOperation() throws IOException {
        workspaceEdit.stopEditOperation();
    }

    /**
     * Undoes the last edit operation.
     * @throws IOException if there is nothing to undo
     */
    public void undo() throws IOException {
        workspaceEdit.undoEditOperation();
    }

    /**
     * Redoes the last undone edit operation.
     * @throws IOException if there is nothing to redo
     */
    public void redo() throws IOException {
        workspaceEdit.redoEditOperation();
    }

    /**
     * Returns true if an edit operation can be undone.
     * @return true if undo is available
     */
    public boolean hasUndo() {
        try {
            return isValid() && workspaceEdit.hasUndos();
        } catch (IOException e) {
            EditingTask.logWarning(e.toString());
            return false;
        }
    }

    /**
     * Returns true if an undone edit operation can be redone.
     * @return true if redo is available
     */
    public boolean hasRedo() {
        try {
            return isValid() && workspaceEdit.hasRedos();
        } catch (IOException e) {
            EditingTask.logWarning(e.toString());
            return false;
        }
    }

    /**
     * Returns true if there are edits which are not saved yet.
     * @return true if there are any edits
     */
    public boolean hasEdits() {
        try {
            return isValid() && workspaceEdit.hasEdits();
        } catch (IOException e) {
            EditingTask.logWarning(e.toString());
            return false;
        }
    }

    /**
     * Saves the edits and closes the edit session.
     * @throws IOException if the session cannot be closed
     */
    public void save() throws IOException {
        close(true);
    }

    /**
     * Throws the edits away and closes the edit session.
     * @throws IOException if the session cannot be closed
     */
    public void discard() throws IOException {
        close(false);
    }

    private void close(boolean saveEdits) throws IOException {
        valid = false;
        if (workspaceEdit.isBeingEdited()) {
            workspaceEdit.stopEditing(saveEdits);
        }
    }

    /**
     * Two editing workspaces are equal if they edit the same geodatabase workspace, ie. share one edit session.
     * @param obj object to compare
     * @return true if obj is an EditingWorkspace on the same workspace
     */
    public boolean equals(Object obj) {
        return (obj instanceof EditingWorkspace) && workspace.equals(((EditingWorkspace)obj).workspace);
    }

    /**
     * Returns the hash code of the wrapped workspace.
     * @return hash code
     */
    public int hashCode() {
        return workspace.hashCode();
    }
}
