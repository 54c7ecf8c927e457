/*
 * Covers the rules and error paths of the query handlers on the same context that
 * AGSQueryHandlersTest.start builds. Criteria that ask for no records, blank text, criteria of the
 * wrong kind and an identify by polyline all yield an empty list. Setting fetchResultDetails to
 * false leaves details null. A layer id the resource does not have raises ADFAGSException.
 */
package com.esri.adf.web.ags.data.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.data.WebLayerInfo;
import com.esri.adf.web.data.geometry.WebPath;
import com.esri.adf.web.data.geometry.WebPoint;
import com.esri.adf.web.data.geometry.WebPolyline;
import com.esri.adf.web.data.query.IdentifyCriteria;
import com.esri.adf.web.data.query.PredefinedQueryCriteria;
import com.esri.adf.web.data.query.TextCriteria;
import com.esri.adf.web.data.query.WebQuery;

/** Rules and error paths of the query handlers. */
public class AGSQueryRulesTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh functionality before
     * setUp wires it in.
     */
    AGSQueryFunctionality qf = new AGSQueryFunctionality();
    WebQuery webQuery;

    @Before
    public void setUp() throws Exception {
        webQuery = AGSQueryHandlersTest.start(qf);
    }

    @Test
    public void criteriaThatAskForNothingGiveNothing() {
        TextCriteria none = new TextCriteria("road");
        // A maximum record count of 0 gives an empty list even though "road" matches three
        // features.
        none.setMaxRecordCount(0);
        assertTrue(new AGSTextCriteriaHandler().handleCriteria(none, qf.getQueryLayers(), webQuery, qf).isEmpty());
        // Text of a single space finds nothing.
        assertTrue(new AGSTextCriteriaHandler().handleCriteria(new TextCriteria(" "), qf.getQueryLayers(), webQuery, qf).isEmpty());
        // a handler given criteria of another kind
        assertTrue(new AGSIdentifyCriteriaHandler().handleCriteria(none, qf.getQueryLayers(), webQuery, qf).isEmpty());
        // identify takes points, extents and polygons only
        WebPolyline line = new WebPolyline(null);
        WebPath path = new WebPath();
        path.addPoint(new WebPoint(20, 30, null));
        path.addPoint(new WebPoint(60, 70, null));
        line.addPath(path);
        // The line runs from (20, 30), where identify does find features, to (60, 70). It still
        // gives nothing, so the geometry type alone rules it out.
        assertTrue(new AGSIdentifyCriteriaHandler().handleCriteria(new IdentifyCriteria(line), qf.getQueryLayers(), webQuery, qf).isEmpty());
    }

    @Test
    public void resultDetailsCanBeLeftOut() {
        TextCriteria c = new TextCriteria("Springfield");
        c.setFetchResultDetails(false);
        List results = new AGSTextCriteriaHandler().handleCriteria(c, qf.getQueryLayers(), webQuery, qf);
        assertEquals(1, results.size());
        // With details turned off, getDetails is null rather than an empty map.
        assertEquals(null, ((com.esri.adf.web.data.query.QueryResult) results.get(0)).getDetails());
    }

    @Test
    public void queryOfAMissingLayerFails() {
        try {
            new AGSPredefinedQueryCriteriaHandler().handleCriteria(new PredefinedQueryCriteria("POP > 1"),
                    List.of(new WebLayerInfo(7, "Nowhere", qf.getResource())), webQuery, qf);
            fail();
        } catch (ADFAGSException expected) {
        }
    }
}
