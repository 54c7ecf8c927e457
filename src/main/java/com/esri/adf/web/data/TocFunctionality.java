package com.esri.adf.web.data;

/**
 * Functionality of a resource that builds its part of the table of contents.
 */
public interface TocFunctionality extends GISFunctionality {

    /**
     * Adds this resource's layers below the given node.
     *
     * @param root the node representing the resource in the {@link TocModel}
     */
    public void createTocHierarchy(TocNode root);
}
