/*
 * Runs the text, identify and predefined-query criteria handlers against the features served by
 * StandInServer. Each test builds a web context holding a map resource with an
 * AGSQueryFunctionality and a WebQuery. It then calls one handler with the functionality's query
 * layers and checks the QueryResult names, layers, detail values and highlight geometries. Names
 * are compared after names() sorts them, so the handlers' result order does not matter. The last
 * test wraps the map server binding so that one record comes back with a null name.
 */
package com.esri.adf.web.ags.data.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.esri.adf.web.ags.StandInServer;
import com.esri.adf.web.ags.data.AGSMapFunctionality;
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
import com.esri.arcgisws.Field;
import com.esri.arcgisws.MapLayerInfo;
import com.esri.arcgisws.MapServerBindingStub;
import com.esri.arcgisws.QueryFilter;
import com.esri.arcgisws.RecordSet;

/** Query: the text, identify and predefined query handlers return results from the stand-in's features. */
public class AGSQueryHandlersTest {
    /**
     * setUp gives each test a fresh pair; start() wires both into a new, initialised context.
     */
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
        // The resource and the query attribute are both put in place before init(), the same order
        // the null-name test follows.
        c.setAttribute("query", webQuery);
        c.init();
        return webQuery;
    }

    /**
     * Collects each result's name and sorts the list in natural order. A null name would make
     * Collections.sort throw NullPointerException, so the null-name test reads its results
     * directly instead.
     */
    static List names(List results) {
        List names = new ArrayList();
        for (Object o : results)
            names.add(((QueryResult) o).getName());
        Collections.sort(names);
        return names;
    }

    @Test
    public void textFindMatchesFieldValuesOfAllLayers() {
        // The map resource exposes three query layers, and the text search runs over all of them.
        assertEquals(3, qf.getQueryLayers().size());
        List results = new AGSTextCriteriaHandler().handleCriteria(new TextCriteria("road"), qf.getQueryLayers(), webQuery, qf);

        assertEquals(List.of("Hill Road", "Lake Road", "Main Road"), names(results));
        // This is the first result in handler order, not in sorted order. It is expected to be a
        // Roads feature with a polyline highlight whose extent reaches x = 60.
        QueryResult main = (QueryResult) results.get(0);
        assertEquals("Roads", main.getLayer().getName());
        assertEquals("highway", main.getDetails().get("TYPE"));
        assertTrue(main.getHighlightGeometry() instanceof WebPolyline);
        assertEquals(60, main.getExtent().getMaxX(), 1e-9);
    }

    @Test
    public void identifyFindsTheFeaturesAtAPoint() {
        // Identify at map point (20, 30) is expected to hit one city and two roads.
        IdentifyCriteria ic = new IdentifyCriteria(new WebPoint(20, 30, null));
        List results = new AGSIdentifyCriteriaHandler().handleCriteria(ic, qf.getQueryLayers(), webQuery, qf);

        assertEquals(List.of("Lake Road", "Main Road", "Springfield"), names(results));
        for (Object o : results) {
            QueryResult q = (QueryResult) o;
            // Only the Springfield result has its layer id, POP detail and point geometry checked.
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
        // A predefined query runs only on the layers it is given, here layer 0 named Cities.
        List cities = List.of(new WebLayerInfo(0, "Cities", qf.getResource()));
        List results = new AGSPredefinedQueryCriteriaHandler().handleCriteria(
                new PredefinedQueryCriteria("POP > 10000"), cities, webQuery, qf);

        // The where clause POP > 10000 matches two cities; the first result in handler order lies
        // at y = 30.
        assertEquals(List.of("Riverton", "Springfield"), names(results));
        QueryResult q = (QueryResult) results.get(0);
        assertEquals("Cities", q.getLayer().getName());
        assertEquals(52000, ((Number) q.getDetails().get("POP")).intValue());
        WebPoint p = (WebPoint) q.getHighlightGeometry();
        assertEquals(30, p.getY(), 1e-9);

        // return fields on a layer without a geometry field (a table)
        MapLayerInfo info = qf.getMapFunctionality().getLayerInfo(0);
        Field[] fields = info.getFields().getFieldArray();
        // This mutates the layer info held by the map functionality, so the next query sees no
        // geometry field. With only NAME requested, both records must still be returned.
        info.getFields().setFieldArray(Arrays.copyOf(fields, fields.length - 1)); // Shape is last
        PredefinedQueryCriteria pc = new PredefinedQueryCriteria("POP > 10000");
        pc.setReturnFields(List.of("NAME"));
        assertEquals(2, new AGSPredefinedQueryCriteriaHandler().handleCriteria(pc, cities, webQuery, qf).size());
    }

    /** A record whose display field value is null stays unnamed; the others are still returned. */
    @Test
    public void predefinedQueryKeepsARecordWithANullName() throws Exception {
        // This anonymous resource replaces createMapServer so that the binding's queryFeatureData
        // can be intercepted. It blanks value 1 of the first record before the handler sees it.
        AGSMapResource r = new AGSMapResource(StandInServer.services() + "Layers/MapServer") {
            protected void createMapServer() {
                try {
                    mapServer = new MapServerBindingStub(new URL(endPointURL), null) {
                        public RecordSet queryFeatureData(String m, int id, QueryFilter f) throws RemoteException {
                            RecordSet rs = super.queryFeatureData(m, id, f);
                            rs.getRecords()[0].getValues()[1] = null; // NAME of the first record
                            return rs;
                        }
                    };
                } catch (Exception e) {
                    // createMapServer declares no checked exceptions, so the URL or binding
                    // failure is rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            }
        };
        // The map functionality is registered under the empty key and the query functionality
        // under "query". The fields qf and webQuery are reassigned so that the handler call below
        // uses this context.
        r.addFunctionality("", new AGSMapFunctionality());
        r.addFunctionality("query", qf = new AGSQueryFunctionality());
        WebContext c = new WebContext();
        c.addResource("map", r);
        c.setAttribute("query", webQuery = new WebQuery());
        c.init();
        List results = new AGSPredefinedQueryCriteriaHandler().handleCriteria(new PredefinedQueryCriteria("POP > 10000"),
                List.of(new WebLayerInfo(0, "Cities", r)), webQuery, qf);

        // Both records come back in record order: the blanked first one with a null name, then
        // Riverton.
        assertEquals(2, results.size());
        assertNull(((QueryResult) results.get(0)).getName());
        assertEquals("Riverton", ((QueryResult) results.get(1)).getName());
    }
}
