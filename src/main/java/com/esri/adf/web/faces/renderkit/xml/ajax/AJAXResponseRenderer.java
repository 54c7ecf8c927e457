package com.esri.adf.web.faces.renderkit.xml.ajax;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds the XML response of an AJAX request: when created it takes the original state of every
 * control below the container that an {@link AJAXRenderer} handles; {@link #renderResponse}
 * lets each of these renderers write its part. Renderers are those registered with
 * {@link #registerRenderer} and those listed as services of {@link AJAXRenderer}.
 */
public class AJAXResponseRenderer
{
    /** Name of the root element of the response. */
    public static final String RESPONSE_ELEMENT = "response";

    private static final List renderers = Collections.synchronizedList(new ArrayList());

    private static boolean servicesLoaded;

    private final Collection eventSources;

    private final UIComponent container;

    /** component, renderer, original state */
    private final List entries = new ArrayList();

    /**
     * @param context the faces context
     * @param eventSources the components events of the request were aimed at
     * @param container the component whose tree is rendered
     */
    public AJAXResponseRenderer(FacesContext context, Collection eventSources, UIComponent container)
    {
        this.eventSources = eventSources == null ? Collections.EMPTY_LIST : eventSources;
        this.container = container;
        List rs = getRenderers();
        if (container != null)
            collect(container, rs);
    }

    /** Adds a renderer used by all AJAX responses. */
    public static void registerRenderer(AJAXRenderer renderer)
    {
        if (renderer != null && !renderers.contains(renderer))
            renderers.add(renderer);
    }

    public static void unregisterRenderer(AJAXRenderer renderer)
    {
        renderers.remove(renderer);
    }

    /** Returns the registered renderers (service-listed ones loaded on first use). */
    public static synchronized List getRenderers()
    {
        if (!servicesLoaded)
        {
            servicesLoaded = true;
            try
            {
                for (Iterator it = ServiceLoader.load(AJAXRenderer.class).iterator(); it.hasNext();)
                    registerRenderer((AJAXRenderer)it.next());
            }
            catch (Throwable t)
            {
                // a broken service entry must not stop the response
            }
        }
        synchronized (renderers)
        {
            return new ArrayList(renderers);
        }
    }

    private void collect(UIComponent component, List rs)
    {
        for (int i = 0; i < rs.size(); i++)
        {
            AJAXRenderer r = (AJAXRenderer)rs.get(i);
            Class c = r.getControlClass();
            if (c != null && c.isInstance(component))
                entries.add(new Object[] {component, r, r.getOriginalState(component)});
        }
        for (Iterator it = component.getFacetsAndChildren(); it.hasNext();)
            collect((UIComponent)it.next(), rs);
    }

    /** Returns the response document with the parts of all renderers below its root. */
    public Document renderResponse(FacesContext context)
    {
        Document doc;
        try
        {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
        Element root = doc.createElement(RESPONSE_ELEMENT);
        doc.appendChild(root);
        for (int i = 0; i < entries.size(); i++)
        {
            Object[] e = (Object[])entries.get(i);
            UIComponent component = (UIComponent)e[0];
            ((AJAXRenderer)e[1]).renderAjaxResponse(context, component, e[2], eventSources.contains(component), root);
        }
        return doc;
    }

    public UIComponent getContainer()
    {
        return container;
    }
}
