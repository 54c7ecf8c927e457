package com.esri.adf.web.data;

/**
 * A piece of functionality offered by a {@link GISResource} (map drawing, table of contents,
 * query, ...). Functionalities are held by their resource in a map by name and are initialized
 * when the resource is initialized.
 */
public interface GISFunctionality {

    /**
     * Initializes this functionality for the given resource. Called by
     * {@link GISResource#init(WebContext)} after the resource has its web context.
     *
     * @param resource the resource owning this functionality
     */
    public void initFunctionality(GISResource resource);

    /**
     * Releases whatever this functionality holds. Called by {@link GISResource#destroy()}.
     */
    public void destroyFunctionality();

    /**
     * Gets the resource this functionality was initialized with.
     *
     * @return the owning resource
     */
    public GISResource getResource();
}
