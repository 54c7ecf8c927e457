package com.esri.adf.web.data;

import java.io.Serializable;
import java.util.List;

/**
 * The tree of a table of contents. Its root node holds no content of its own; its children are
 * the top level nodes (for a {@link WebToc}, one per resource).
 */
public class TocModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private int nodeCounter = 0;

    protected TocNode root;

    public TocModel() {
        root = new TocNode(this, null, null);
    }

    /**
     * @return the next unique node id of this model
     */
    protected synchronized String nextNodeId() {
        return String.valueOf(nodeCounter++);
    }

    /**
     * @return the root node
     */
    public TocNode getRoot() {
        return root;
    }

    /**
     * @return the top level nodes (the children of the root)
     */
    public List getNodes() {
        return root.getChildren();
    }

    /**
     * Adds a top level node.
     *
     * @param content the content of the node
     * @return the new node
     */
    public TocNode addNode(TocNodeContent content) {
        return root.addChild(content);
    }

    /**
     * Removes a top level node.
     */
    public boolean removeNode(TocNode node) {
        return root.removeChild(node);
    }

    /**
     * Removes all nodes.
     */
    public void clear() {
        root.getChildren().clear();
    }

    /**
     * Finds a node by id anywhere in the tree.
     *
     * @param nodeId the id of the node
     * @return the node, or null if there is none
     */
    public TocNode findNode(String nodeId) {
        return root.findNode(nodeId);
    }
}
