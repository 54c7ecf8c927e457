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
}
