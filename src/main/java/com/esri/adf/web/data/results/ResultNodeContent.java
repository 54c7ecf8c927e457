package com.esri.adf.web.data.results;

import com.esri.adf.web.data.TocNodeContent;

/**
 * TOC node content showing a {@link ResultNode}.
 */
public class ResultNodeContent extends TocNodeContent
{
    private ResultNode result;

    public ResultNodeContent(ResultNode result)
    {
        this.result = result;
    }

    /** Returns the result node shown. */
    public ResultNode getResult()
    {
        return result;
    }

    public String getText()
    {
        return result == null ? null : result.getDisplayText();
    }
}
