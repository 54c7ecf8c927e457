package com.esri.adf.web.data;

import java.io.Serializable;
import java.util.List;

import com.esri.adf.web.faces.event.TocEvent;

/**
 * The content of a {@link TocNode}: the text shown for the node, whether it has a check box and
 * how it reacts to the events of the table of contents. Subclasses give the text and override
 * the handlers they need; the defaults do nothing.
 */
public abstract class TocNodeContent implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * @return the text shown for the node
     */
    public abstract String getText();

    /**
     * @return the URL of an image shown beside the text, or null
     */
    public String getImageUrl() {
        return null;
    }

    /**
     * @return true if the node shows a check box
     */
    public boolean isCheckable() {
        return false;
    }

    /**
     * @return the state of the check box
     */
    public boolean isChecked() {
        return false;
    }

    /**
     * @return true if the node is shown disabled
     */
    public boolean isDisabled() {
        return false;
    }

    /**
     * @return the context menu items of the node (a list of javax.faces.model.SelectItem), or null
     */
    public List getContextMenuItems() {
        return null;
    }

    /**
     * Called when the check box of the node is changed.
     */
    public void handleCheckedEvent(boolean checked, TocEvent event) throws Exception {
    }

    /**
     * Called when the node is expanded or collapsed.
     */
    public void handleExpandCollapseEvent(boolean expanded, TocEvent event) throws Exception {
    }

    /**
     * Called when the node itself is clicked.
     */
    public void handleNodeEvent(TocEvent event) throws Exception {
    }

    /**
     * Called when an item of the context menu of the node is chosen.
     *
     * @param menuItem the value of the chosen item
     */
    public void handleContextMenuEvent(String menuItem, TocEvent event) throws Exception {
    }

    public String toString() {
        return getText();
    }
}
