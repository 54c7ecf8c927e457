/*
 * Finds the query functionalities of every resource of the bound WebContext and runs criteria over
 * them, keeping the last result list. Until init is called, and after destroy, no functionalities
 * are found, so every query returns an empty list. query hands each functionality only the
 * requested layers that are its own, appends the results in the order the functionalities are
 * found, and cuts the list at the criteria's max record count.
 */
package com.esri.adf.web.data.query;

import com.esri.adf.web.data.GISResource;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebContextInitialize;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Runs {@link QueryCriteria} over the {@link QueryFunctionality}s of the resources of a
 * {@link WebContext}.
 */
public class WebQuery implements WebContextInitialize
{
    private WebContext webContext;

    /**
     * Replaced rather than cleared by query and destroy, so a view returned earlier by getResults
     * keeps showing the list it wrapped.
     */
    private List results = new ArrayList();

    public void init(WebContext context)
    {
        this.webContext = context;
    }

    public void destroy()
    {
        results = new ArrayList();
        webContext = null;
    }

    public WebContext getWebContext()
    {
        return webContext;
    }

    /** Returns the query functionalities of all resources of the context. */
    public List getQueryFunctionalities()
    {
        List list = new ArrayList();
        // With no context or no resource map, the result is an empty list, never null.
        if (webContext == null || webContext.getResources() == null)
            return list;
        for (Iterator it = webContext.getResources().values().iterator(); it.hasNext();)
        {
            GISResource resource = (GISResource)it.next();
            // Null resources and resources with no functionality map are skipped.
            Map funcs = resource == null ? null : resource.getFunctionalities();
            if (funcs == null)
                continue;
            for (Iterator f = funcs.values().iterator(); f.hasNext();)
            {
                Object func = f.next();
                // Only QueryFunctionality instances are kept, in the iteration order of each
                // functionality map.
                if (func instanceof QueryFunctionality)
                    list.add(func);
            }
        }
        return list;
    }

    /** Returns the query layers of all query functionalities. */
    public List getQueryLayers()
    {
        List layers = new ArrayList();
        for (Iterator it = getQueryFunctionalities().iterator(); it.hasNext();)
        {
            List l = ((QueryFunctionality)it.next()).getQueryLayers();
            // A functionality returning null layers adds nothing.
            if (l != null)
                layers.addAll(l);
        }
        return layers;
    }

    /**
     * Runs the criteria against the given layers (all query layers when <code>null</code>); each
     * functionality gets the layers that are its own. Returns the {@link QueryResult}s, at most
     * criteria.getMaxRecordCount().
     */
    public List query(QueryCriteria criteria, List layers)
    {
        List all = new ArrayList();
        // A null criteria or a max of 0 stores and returns an empty list without calling any
        // functionality.
        if (criteria == null || criteria.getMaxRecordCount() == 0)
        {
            results = all;
            return all;
        }
        for (Iterator it = getQueryFunctionalities().iterator(); it.hasNext();)
        {
            QueryFunctionality qf = (QueryFunctionality)it.next();
            List own = qf.getQueryLayers();
            // Functionalities with no layers of their own are never queried.
            if (own == null || own.isEmpty())
                continue;
            List mine = new ArrayList();
            // Null layers means all of the functionality's layers; otherwise the caller's layers
            // are matched by equals and keep the caller's order.
            if (layers == null)
                mine.addAll(own);
            else
                for (Iterator l = layers.iterator(); l.hasNext();)
                {
                    Object layer = l.next();
                    if (own.contains(layer))
                        mine.add(layer);
                }
            if (mine.isEmpty())
                continue;
            // Each functionality is called once, with only its own layers, and gets this WebQuery
            // as the third argument.
            all.addAll(qf.query(criteria, mine, this));
            int max = criteria.getMaxRecordCount();
            // A negative max means no limit; for example, with a max of 10, results of 6 and then
            // 7 give 13, so the first 10 are kept and no later functionality is queried.
            if (max >= 0 && all.size() >= max)
            {
                // Copied so the stored list is not a view backed by the longer list.
                all = new ArrayList(all.subList(0, max));
                break;
            }
        }
        results = all;
        return all;
    }

    /** Returns the results of the last query. */
    public List getResults()
    {
        // A read-only view of the stored list.
        return Collections.unmodifiableList(results);
    }
}
