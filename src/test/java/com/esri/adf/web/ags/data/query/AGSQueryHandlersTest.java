package com.esri.adf.web.ags.data.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.esri.adf.web.ags.StandInServer;
import com.esri.adf.web.ags.data.AGSMapResource;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebLayerInfo;
import com.esri.adf.web.data.geometry.WebPoint;
import com.esri.adf.web.data.geometry.WebPolyline;
import com.esri.adf.web.data.query.IdentifyCriteria;
import com.esri.adf.web.data.query.PredefinedQueryCriteria;
import com.esri.adf.web.data.query.QueryResult;
import com.esri.adf.web.data.query.TextCriteria;
import com.esri.adf.web.data.query.WebQuery;

/** Query: the text, identify and predefined query handlers return results from the stand-in's features. */
public class AGSQueryHandlersTest {
    AGSQueryFunctionality qf;
    WebQuery webQuery;

    @Before
    public void setUp() throws Exception {
        qf = new AGSQueryFunctionality();
        webQuery = start(qf);
    }

    /** Starts a context with a map resource holding the query functionality, and a web query. */
    static WebQuery start(AGSQueryFunctionality qf) throws Exception {
        AGSMapResource r = StandInServer.mapResource("query", qf);
        WebQuery webQuery = new WebQuery();
        WebContext c = new WebContext();
        c.addResource("map", r);
        c.setAttribute("query", webQuery);
        c.init();
        return webQuery;
    }

    static List names(List results) {
        List names = new ArrayList();
        for (Object o : results)
            names.add(((QueryResult) o).getName());
        Collections.sort(names);
        return names;
    }

    @Test
    public void textFindMatchesFieldValuesOfAllLayers() {
        assertEquals(3, qf.getQueryLayers().size());
        List results = new AGSTextCriteriaHandler().handleCriteria(new TextCriteria("road"), qf.getQueryLayers(), webQuery, qf);

        assertEquals(List.of("Hill Road", "Lake Road", "Main Road"), names(results));
        QueryResult main = (QueryResult) results.get(0);
        assertEquals("Roads", main.getLayer().getName());
        assertEquals("highway", main.getDetails().get("TYPE"));
        assertTrue(main.getHighlightGeometry() instanceof WebPolyline);
        assertEquals(60, main.getExtent().getMaxX(), 1e-9);
    }

    @Test
    public void identifyFindsTheFeaturesAtAPoint() {
        IdentifyCriteria ic = new IdentifyCriteria(new WebPoint(20, 30, null));
        List results = new AGSIdentifyCriteriaHandler().handleCriteria(ic, qf.getQueryLayers(), webQuery, qf);

        assertEquals(List.of("Lake Road", "Main Road", "Springfield"), names(results));
        for (Object o : results) {
            QueryResult q = (QueryResult) o;
            if (q.getName().equals("Springfield")) {
                assertEquals(0, q.getLayer().getId());
                assertEquals(52000, ((Number) q.getDetails().get("POP")).intValue());
                WebPoint p = (WebPoint) q.getHighlightGeometry();
                assertEquals(20, p.getX(), 1e-9);
            }
        }
    }

    @Test
    public void predefinedQueryReturnsTheMatchingRecords() {
        List cities = List.of(new WebLayerInfo(0, "Cities", qf.getResource()));
        List results = new AGSPredefinedQueryCriteriaHandler().handleCriteria(
                new PredefinedQueryCriteria("POP > 10000"), cities, webQuery, qf);

        assertEquals(List.of("Riverton", "Springfield"), names(results));
        QueryResult q = (QueryResult) results.get(0);
        assertEquals("Cities", q.getLayer().getName());
        assertEquals(52000, ((Number) q.getDetails().get("POP")).intValue());
        WebPoint p = (WebPoint) q.getHighlightGeometry();
        assertEquals(30, p.getY(), 1e-9);
    }
}
