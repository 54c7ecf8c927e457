package com.esri.adf.web.data.query;

import java.util.List;

/**
 * Criteria to find features whose field values match a search text.
 */
public class TextCriteria extends QueryCriteria
{
    private String searchText;

    private List searchFields;

    private boolean contains = true;

    public TextCriteria()
    {
    }

    public TextCriteria(String searchText)
    {
        this.searchText = searchText;
    }

    /** Returns the text to search for. */
    public String getSearchText()
    {
        return searchText;
    }

    public void setSearchText(String searchText)
    {
        this.searchText = searchText;
    }

    /** Returns the names of the fields to search in, or <code>null</code> for all fields. */
    public List getSearchFields()
    {
        return searchFields;
    }

    public void setSearchFields(List searchFields)
    {
        this.searchFields = searchFields;
    }

    /**
     * Returns <code>true</code> when a value matches if it contains the search text,
     * <code>false</code> when it must equal the search text.
     */
    public boolean isContains()
    {
        return contains;
    }

    public void setContains(boolean contains)
    {
        this.contains = contains;
    }

    public String toString()
    {
        return super.toString() + "[searchText=" + searchText + ", searchFields=" + searchFields
                + ", contains=" + contains + "]";
    }
}
