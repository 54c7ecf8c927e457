package com.esri.adf.web.data.query;

/**
 * Criteria holding a where clause run against a single layer.
 */
public class PredefinedQueryCriteria extends QueryCriteria
{
    private String whereClause;

    private String displayFieldName;

    public PredefinedQueryCriteria()
    {
    }

    public PredefinedQueryCriteria(String whereClause)
    {
        this.whereClause = whereClause;
    }

    /** Returns the SQL where clause. */
    public String getWhereClause()
    {
        return whereClause;
    }

    public void setWhereClause(String whereClause)
    {
        this.whereClause = whereClause;
    }

    /**
     * Returns the name of the field whose value names each result, or <code>null</code> for the
     * layer's display field.
     */
    public String getDisplayFieldName()
    {
        return displayFieldName;
    }

    public void setDisplayFieldName(String displayFieldName)
    {
        this.displayFieldName = displayFieldName;
    }

    public String toString()
    {
        return super.toString() + "[whereClause=" + whereClause + ", displayFieldName=" + displayFieldName + "]";
    }
}
