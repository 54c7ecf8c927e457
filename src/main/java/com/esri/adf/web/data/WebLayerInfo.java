package com.esri.adf.web.data;

import java.io.Serializable;

/**
 * Identifies a layer of a resource (for example one to query): its id, its name and the resource.
 */
public class WebLayerInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    protected int id;

    protected String name;

    protected transient GISResource resource;

    public WebLayerInfo() {
    }

    /**
     * @param id the layer id within its resource
     * @param name the layer name
     * @param resource the resource holding the layer
     */
    public WebLayerInfo(int id, String name, GISResource resource) {
        this.id = id;
        this.name = name;
        this.resource = resource;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GISResource getResource() {
        return resource;
    }

    public void setResource(GISResource resource) {
        this.resource = resource;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof WebLayerInfo))
            return false;
        WebLayerInfo other = (WebLayerInfo) o;
        return id == other.id && resource == other.resource;
    }

    public int hashCode() {
        return id * 31 + (resource == null ? 0 : System.identityHashCode(resource));
    }

    public String toString() {
        return name;
    }
}
