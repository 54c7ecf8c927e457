package com.esri.adf.web.data.results;

import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebContextInitialize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The results of tasks and queries of a {@link WebContext}: a list of top level
 * {@link ResultNode}s.
 */
public class WebResults implements WebContextInitialize
{
    private WebContext webContext;

    private final List resultNodes = new ArrayList();

    private boolean showOpenResultLink;

    public void init(WebContext context)
    {
        this.webContext = context;
    }

    public void destroy()
    {
        resultNodes.clear();
        webContext = null;
    }

    public WebContext getWebContext()
    {
        return webContext;
    }

    /** Returns the top level result nodes. */
    public List getResultNodes()
    {
        return Collections.unmodifiableList(resultNodes);
    }

    /** Adds a top level node. */
    public void addResultNode(ResultNode node)
    {
        if (node != null && !resultNodes.contains(node))
            resultNodes.add(node);
    }

    /** Removes a top level node, calling its remove method. */
    public boolean removeResultNode(ResultNode node)
    {
        if (node != null && resultNodes.remove(node))
        {
            node.remove();
            return true;
        }
        return false;
    }

    /** Removes all nodes. */
    public void clearAll()
    {
        List copy = new ArrayList(resultNodes);
        resultNodes.clear();
        for (Iterator it = copy.iterator(); it.hasNext();)
            ((ResultNode)it.next()).remove();
    }

    /** Returns whether a link to open the results is shown once results arrive. */
    public boolean isShowOpenResultLink()
    {
        return showOpenResultLink;
    }

    public void setShowOpenResultLink(boolean showOpenResultLink)
    {
        this.showOpenResultLink = showOpenResultLink;
    }
}
