package com.esri.adf.web.data.query;

import java.util.List;

/**
 * Runs one kind of {@link QueryCriteria} for a {@link QueryFunctionality}.
 */
public interface QueryCriteriaHandler
{
    /**
     * Handles the criteria.
     *
     * @param criteria the criteria to run
     * @param layers the {@link com.esri.adf.web.data.WebLayerInfo}s to search
     * @param webQuery the query that asked
     * @param functionality the functionality of the resource the layers belong to
     * @return a list of zero or more {@link QueryResult}s
     */
    List handleCriteria(QueryCriteria criteria, List layers, WebQuery webQuery, QueryFunctionality functionality);
}
