// Stand-in for the GIS server's object model: an edit session on a workspace, made of undoable edit operations.
package com.esri.arcgis.geodatabase;

import java.io.IOException;

public interface IWorkspaceEdit {
    void startEditing(boolean withUndoRedo) throws IOException;

    void stopEditing(boolean saveEdits) throws IOException;

    void startEditOperation() throws IOException;

    void stopEditOperation() throws IOException;

    void undoEditOperation() throws IOException;

    void redoEditOperation() throws IOException;

    /** True while an edit session is open. */
    boolean isBeingEdited() throws IOException;

    /** True if the edit session has an edit operation to undo. */
    boolean hasUndos() throws IOException;

    /** True if the edit session has an undone edit operation to redo. */
    boolean hasRedos() throws IOException;

    /** True if the edit session holds edits that are neither saved nor undone. */
    boolean hasEdits() throws IOException;
}
