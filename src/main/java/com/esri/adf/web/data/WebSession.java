package com.esri.adf.web.data;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The user session of a {@link WebContext}: named attributes and the MIME data (images and other
 * bytes) that are served to the client by id.
 */
public class WebSession implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Map attributes = Collections.synchronizedMap(new HashMap());

    protected Map mimeData = Collections.synchronizedMap(new HashMap());

    public WebSession() {
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        if (value == null)
            attributes.remove(name);
        else
            attributes.put(name, value);
    }

    public Object removeAttribute(String name) {
        return attributes.remove(name);
    }

    /**
     * Stores bytes to be served under the given id (replacing earlier ones).
     */
    public void addMimeData(String id, byte[] data) {
        if (data == null)
            mimeData.remove(id);
        else
            mimeData.put(id, data);
    }

    /**
     * @return the bytes stored under the id, or null
     */
    public byte[] getMimeData(String id) {
        return (byte[]) mimeData.get(id);
    }

    public byte[] removeMimeData(String id) {
        return (byte[]) mimeData.remove(id);
    }

    /**
     * Removes all attributes and MIME data.
     */
    public void clear() {
        attributes.clear();
        mimeData.clear();
    }
}
