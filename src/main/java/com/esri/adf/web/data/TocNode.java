package com.esri.adf.web.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A node of a {@link TocModel}: its content, its children and whether it is expanded.
 * Every node has an id unique within its model.
 */
public class TocNode implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String id;

    protected TocModel model;

    protected TocNode parent;

    protected TocNodeContent content;

    protected List children = new ArrayList();

    protected boolean expanded = true;

    /**
     * Creates a node of the given model; its id is taken from the model.
     *
     * @param model the model the node belongs to
     * @param parent the parent node, null for the root
     * @param content the content of the node
     */
    public TocNode(TocModel model, TocNode parent, TocNodeContent content) {
        this.model = model;
        this.parent = parent;
        this.content = content;
        this.id = (model != null) ? model.nextNodeId() : String.valueOf(System.identityHashCode(this));
    }

    /**
     * Adds a child node with the given content at the end of the children.
     *
     * @param childContent the content of the new node
     * @return the new node
     */
    public TocNode addChild(TocNodeContent childContent) {
        TocNode child = createChild(childContent);
        children.add(child);
        return child;
    }

    /**
     * Creates (without adding it) a child node; subclasses may return their own node type.
     */
    protected TocNode createChild(TocNodeContent childContent) {
        return new TocNode(model, this, childContent);
    }

    /**
     * Removes the given child node.
     *
     * @return true if it was a child of this node
     */
    public boolean removeChild(TocNode child) {
        return children.remove(child);
    }

    /**
     * @return the live list of child nodes
     */
    public List getChildren() {
        return children;
    }

    public TocNode getParent() {
        return parent;
    }

    public TocModel getModel() {
        return model;
    }

    public String getId() {
        return id;
    }

    public TocNodeContent getContent() {
        return content;
    }

    public void setContent(TocNodeContent content) {
        this.content = content;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * @return the depth of this node: 0 for a node without parent, its parent's level + 1 otherwise
     */
    public int getLevel() {
        int level = 0;
        for (TocNode p = parent; p != null; p = p.parent)
            level++;
        return level;
    }

    /**
     * Finds the node with the given id in the subtree of this node.
     *
     * @param nodeId the id
     * @return the node, or null if there is none
     */
    public TocNode findNode(String nodeId) {
        if (nodeId == null)
            return null;
        if (nodeId.equals(id))
            return this;
        for (Iterator it = children.iterator(); it.hasNext();) {
            TocNode found = ((TocNode) it.next()).findNode(nodeId);
            if (found != null)
                return found;
        }
        return null;
    }

    public String toString() {
        return "TocNode[id=" + id + ", content=" + content + "]";
    }
}
