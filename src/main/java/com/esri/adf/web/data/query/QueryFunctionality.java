package com.esri.adf.web.data.query;

import com.esri.adf.web.data.GISFunctionality;
import com.esri.adf.web.data.GISResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Functionality of a resource that runs {@link QueryCriteria} against its query layers. Each kind
 * of criteria is run by the {@link QueryCriteriaHandler} registered under the criteria's class
 * name (or simple class name).
 */
public abstract class QueryFunctionality implements GISFunctionality
{
    private final Map criteriaHandlers = new LinkedHashMap();

    /** Registers the handler for the criteria class of the given (simple or full) name. */
    public void addFindCriteriaHandler(String criteriaClassName, QueryCriteriaHandler handler)
    {
        if (criteriaClassName == null || handler == null)
            return;
        criteriaHandlers.put(criteriaClassName, handler);
    }

    /** Returns the handler for the criteria: by its class or a superclass, full or simple name. */
    public QueryCriteriaHandler getFindCriteriaHandler(QueryCriteria criteria)
    {
        if (criteria == null)
            return null;
        for (Class c = criteria.getClass(); c != null; c = c.getSuperclass())
        {
            QueryCriteriaHandler h = (QueryCriteriaHandler)criteriaHandlers.get(c.getName());
            if (h == null)
                h = (QueryCriteriaHandler)criteriaHandlers.get(c.getSimpleName());
            if (h != null)
                return h;
        }
        return null;
    }

    /** Returns the registered handlers by criteria class name. */
    public Map getFindCriteriaHandlers()
    {
        return Collections.unmodifiableMap(criteriaHandlers);
    }

    /**
     * Runs the criteria against those of the given layers that are query layers of this
     * functionality; returns a list of {@link QueryResult}s, at most criteria.getMaxRecordCount().
     */
    public List query(QueryCriteria criteria, List layers, WebQuery webQuery)
    {
        QueryCriteriaHandler handler = getFindCriteriaHandler(criteria);
        if (handler == null || layers == null || layers.isEmpty())
            return Collections.EMPTY_LIST;
        List results = handler.handleCriteria(criteria, layers, webQuery, this);
        if (results == null)
            return Collections.EMPTY_LIST;
        int max = criteria.getMaxRecordCount();
        if (max >= 0 && results.size() > max)
            results = new ArrayList(results.subList(0, max));
        return results;
    }

    /** Returns the {@link com.esri.adf.web.data.WebLayerInfo}s that can be queried. */
    public abstract List getQueryLayers();

    public abstract GISResource getResource();

    public abstract void initFunctionality(GISResource resource);

    public abstract void destroyFunctionality();
}
