package com.esri.adf.web.util;

import java.util.Collections;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebSession;

/**
 * Helpers for the JSF environment of the framework: the current faces context, the web context
 * of a component, and the URLs under which session bytes and tiles are served by
 * {@link ADFDownloadServlet}.
 */
public class WebUtil {

    /** Name of the managed bean holding the web context when a component names none. */
    public static final String WEB_CONTEXT_BEAN = "webContext";

    private WebUtil() {
    }

    public static FacesContext getFacesContext() {
        return FacesContext.getCurrentInstance();
    }

    public static ExternalContext getExternalContext() {
        return getFacesContext().getExternalContext();
    }

    /**
     * @return the web context bound to the component's <code>webContext</code> attribute, else the
     *         managed bean <code>webContext</code>
     */
    public static WebContext getWebContext(UIComponent component) {
        Object context = component == null ? null : component.getAttributes().get(WEB_CONTEXT_BEAN);
        if (context instanceof WebContext)
            return (WebContext) context;
        FacesContext faces = getFacesContext();
        return faces.getApplication().evaluateExpressionGet(faces, "#{" + WEB_CONTEXT_BEAN + "}", WebContext.class);
    }

    /** @return an id for MIME data of the object, the same for the same object */
    public static String getMimeId(Object object) {
        return object.getClass().getSimpleName() + Integer.toHexString(System.identityHashCode(object));
    }

    /** Stores the bytes in the session and returns the URL that serves them. */
    public static String getMimeURL(String id, byte[] data, WebSession session) {
        session.addMimeData(id, data);
        return downloadURL() + "?" + ADFDownloadServlet.MIME_ID + "=" + id;
    }

    /**
     * Stores the parts of a tile URL (a base URL, or a list of the base URL, user name, encrypted
     * password and marker) in the session and returns the URL to which the tile path is appended.
     */
    public static String getTileURL(String id, Object urlParts, WebSession session, String format) {
        List parts = urlParts instanceof List ? (List) urlParts : Collections.singletonList(urlParts);
        session.setAttribute(ADFDownloadServlet.TILE_ID + id, parts);
        return downloadURL() + "?" + ADFDownloadServlet.TILE_ID + "=" + id + "&format=" + format + "&path=";
    }

    private static String downloadURL() {
        FacesContext faces = getFacesContext();
        String base = faces == null ? "" : faces.getExternalContext().getRequestContextPath();
        return base + ADFDownloadServlet.PATH;
    }
}
