package com.esri.adf.web.data.query;

import java.util.List;

/**
 * Base class of the criteria a {@link WebQuery} runs against the query layers. The kind of
 * criteria decides which {@link QueryCriteriaHandler} of a {@link QueryFunctionality} handles it.
 */
public abstract class QueryCriteria
{
    /** Unlimited number of results. */
    public static final int UNLIMITED = -1;

    private int maxRecordCount = UNLIMITED;

    private boolean fetchResultDetails = true;

    private List returnFields;

    /**
     * Returns the maximal number of results wanted; <code>-1</code> for no limit, <code>0</code>
     * for none at all.
     */
    public int getMaxRecordCount()
    {
        return maxRecordCount;
    }

    public void setMaxRecordCount(int maxRecordCount)
    {
        this.maxRecordCount = maxRecordCount;
    }

    /** Returns whether the attribute details of each result are fetched. */
    public boolean isFetchResultDetails()
    {
        return fetchResultDetails;
    }

    public void setFetchResultDetails(boolean fetchResultDetails)
    {
        this.fetchResultDetails = fetchResultDetails;
    }

    /** Returns the names of the fields to return, or <code>null</code> for all fields. */
    public List getReturnFields()
    {
        return returnFields;
    }

    public void setReturnFields(List returnFields)
    {
        this.returnFields = returnFields;
    }

    public String toString()
    {
        return getClass().getName() + "[maxRecordCount=" + maxRecordCount
                + ", fetchResultDetails=" + fetchResultDetails + ", returnFields=" + returnFields + "]";
    }
}
