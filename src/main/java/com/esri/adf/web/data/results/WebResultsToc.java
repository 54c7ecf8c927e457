package com.esri.adf.web.data.results;

import com.esri.adf.web.data.TocModel;
import com.esri.adf.web.data.TocNode;
import com.esri.adf.web.data.TocNodeContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * TOC model showing the {@link ResultNode}s of a {@link WebResults}: each result node is a TOC
 * node with a {@link ResultNodeContent}, its children below it. The tree follows the results:
 * nodes of new results are added, nodes of removed results dropped; nodes that stay keep their ids.
 */
public class WebResultsToc extends TocModel
{
    private transient WebResults results;

    public WebResultsToc()
    {
    }

    public WebResultsToc(WebResults results)
    {
        this.results = results;
        refresh();
    }

    /** Returns the results shown. */
    public WebResults getResults()
    {
        return results;
    }

    public void setResults(WebResults results)
    {
        this.results = results;
        clear();
        refresh();
    }

    /** Brings the top level nodes in line with the result nodes. */
    public synchronized void refresh()
    {
        List wanted = results == null ? new ArrayList() : results.getResultNodes();
        // drop nodes of results that are gone
        for (Iterator it = new ArrayList(getRoot().getChildren()).iterator(); it.hasNext();)
        {
            TocNode node = (TocNode)it.next();
            TocNodeContent c = node.getContent();
            if (!(c instanceof ResultNodeContent) || !wanted.contains(((ResultNodeContent)c).getResult()))
                removeNode(node);
        }
        // add nodes of new results
        for (Iterator it = wanted.iterator(); it.hasNext();)
        {
            ResultNode rn = (ResultNode)it.next();
            if (findTopNode(rn) == null)
                addChildren(addNode(new ResultNodeContent(rn)), rn);
        }
    }

    private TocNode findTopNode(ResultNode rn)
    {
        for (Iterator it = getRoot().getChildren().iterator(); it.hasNext();)
        {
            TocNode node = (TocNode)it.next();
            TocNodeContent c = node.getContent();
            if (c instanceof ResultNodeContent && ((ResultNodeContent)c).getResult() == rn)
                return node;
        }
        return null;
    }

    private static void addChildren(TocNode node, ResultNode rn)
    {
        for (Iterator it = rn.getChildren().iterator(); it.hasNext();)
        {
            ResultNode child = (ResultNode)it.next();
            addChildren(node.addChild(new ResultNodeContent(child)), child);
        }
    }

    public List getNodes()
    {
        refresh();
        return super.getNodes();
    }

    public TocNode findNode(String nodeId)
    {
        refresh();
        return super.findNode(nodeId);
    }
}
