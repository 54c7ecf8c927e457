/*
 * Drives an EditingTask over a local map resource from LocalServer, editing layers 0, 1 and 2,
 * which hold points, lines and polygons respectively. Each step calls a task action or a map-event
 * handler, then reads the geometries and attribute values back from the IMap of the local map
 * server. This shows what the edit, undo, redo, save or discard actually left in the data. event()
 * turns percentages of the map's size into screen points, and the tests then expect the same
 * numbers back as map coordinates. tearDown discards any pending edits before the context is
 * destroyed. The version tests switch the map's workspace to a new version and check where saved
 * edits and layer data end up.
 */
package com.esri.adf.web.ags.tasks;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIOutput;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.esri.adf.web.ags.LocalServer;
import com.esri.adf.web.ags.data.AGSLocalMapResource;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebMap;
import com.esri.adf.web.data.geometry.WebPath;
import com.esri.adf.web.data.geometry.WebPoint;
import com.esri.adf.web.data.geometry.WebPolyline;
import com.esri.adf.web.data.tasks.TaskParamDescriptor;
import com.esri.adf.web.faces.event.MapEvent;
import com.esri.arcgis.carto.FeatureLayer;
import com.esri.arcgis.carto.IFeatureLayer;
import com.esri.arcgis.carto.IMap;
import com.esri.arcgis.carto.IMapServerObjects;
import com.esri.arcgis.carto.IStandaloneTable;
import com.esri.arcgis.carto.Map;
import com.esri.arcgis.geodatabase.Field;
import com.esri.arcgis.geodatabase.IDataset;
import com.esri.arcgis.geodatabase.IDatasetProxy;
import com.esri.arcgis.geodatabase.IFeature;
import com.esri.arcgis.geodatabase.IFeatureClass;
import com.esri.arcgis.geodatabase.IFeatureCursor;
import com.esri.arcgis.geodatabase.IRouteEventSourceName;
import com.esri.arcgis.geodatabase.IRouteLocatorName;
import com.esri.arcgis.geodatabase.ISpatialFilter;
import com.esri.arcgis.geodatabase.ITable;
import com.esri.arcgis.geodatabase.IVersion;
import com.esri.arcgis.geodatabase.IWorkspace;
import com.esri.arcgis.geodatabase.Workspace;
import com.esri.arcgis.geometry.IPoint;
import com.esri.arcgis.geometry.IPointCollection;
import com.esri.arcgis.geometry.esriGeometryType;
import com.esri.arcgis.location.IRouteEventSource;
import com.esri.arcgis.system.IName;

/** Editing jobs of the editing task against the stand-in geodatabase behind a local map resource. */
public class EditingTaskTest {
    private WebContext ctx;
    private EditingTask task;
    /**
     * The map behind the local map server, read by shapes() and values() after every edit.
     */
    private IMap map;

    @Before
    public void setUp() throws Exception {
        task = new EditingTask();
        ctx = LocalServer.mapContext("editTask", task);
        ctx.init();
        EditingConfig cfg = new EditingConfig();
        // The layers string "012" therefore selects layers 0, 1 and 2 as editable.
        cfg.setLayers("012"); // ids split on a hidden (here empty) delimiter: one character each
        cfg.setWorkspaceID("map.gdb");
        task.setTaskConfig(cfg);
        // The map is taken after init() and setTaskConfig, from the resource's local map server
        // objects.
        map = ((IMapServerObjects) res().getLocalMapServer()).getMap(null);
    }

    @After
    public void tearDown() {
        // Edits are discarded only when the task still holds some.
        if (task.hasEdits())
            task.executeStopEditingDiscard();
        ctx.destroy();
    }

    private AGSLocalMapResource res() {
        // The local map resource is registered in the context under the name "ags".
        return (AGSLocalMapResource) ctx.getResource("ags");
    }

    /** Geometries of the layer's features (points as one-point lists), in OID order. */
    private List<List<double[]>> shapes(int layer) throws Exception {
        List<List<double[]>> out = new ArrayList<>();
        IFeatureCursor c = ((IFeatureLayer) map.getLayer(layer)).search(null, false);
        for (IFeature f = c.nextFeature(); f != null; f = c.nextFeature()) {
            Object g = f.getShape();
            List<double[]> pts = new ArrayList<>();
            if (g instanceof IPoint)
                pts.add(new double[] {((IPoint) g).getX(), ((IPoint) g).getY()});
            else
                for (int i = 0; i < ((IPointCollection) g).getPointCount(); i++)
                    pts.add(new double[] {((IPointCollection) g).getPoint(i).getX(), ((IPointCollection) g).getPoint(i).getY()});
            out.add(pts);
        }
        return out;
    }

    /** The attribute values (after OID and shape) of the layer's features. */
    private List<String> values(int layer) throws Exception {
        List<String> out = new ArrayList<>();
        IFeatureCursor c = ((IFeatureLayer) map.getLayer(layer)).search(null, false);
        for (IFeature f = c.nextFeature(); f != null; f = c.nextFeature())
            out.add(f.getValue(2) + "|" + f.getValue(3));
        return out;
    }

    /** A map event at screen points given in percent of the map's width and height (y up). */
    private MapEvent event(double... xy) {
        WebMap wm = ctx.getWebMap();
        WebPoint[] p = new WebPoint[xy.length / 2];
        for (int i = 0; i < p.length; i++)
            p[i] = new WebPoint(xy[2 * i] * wm.getWidth() / 100.0, (100 - xy[2 * i + 1]) * wm.getHeight() / 100.0);
        if (p.length == 1)
            return new MapEvent(new UIOutput(), ctx, p[0]);
        WebPolyline l = new WebPolyline();
        WebPath path = new WebPath();
        for (WebPoint q : p)
            path.addPoint(q);
        l.addPath(path);
        return new MapEvent(new UIOutput(), ctx, l);
    }

    /**
     * Enters a polygon on layer 2 point by point, passing coordinates as strings. executeEnterXY
     * starts the entry, executeContinueEnterXY follows every point but the last, and
     * executeEnterFinalXY ends it. For three points that is continue, continue, final.
     */
    private void enterPolygon(double[][] pts) {
        task.setLayerId(2);
        task.setCurrentActionID("polygon");
        task.executeEnterXY();
        for (int i = 0; i < pts.length; i++) {
            task.setValueX("" + pts[i][0]);
            task.setValueY("" + pts[i][1]);
            if (i < pts.length - 1)
                task.executeContinueEnterXY();
            else
                task.executeEnterFinalXY();
        }
    }

    @Test
    public void polygonEnteredByXYIsUndoneRedoneAndSaved() throws Exception {
        // The count is taken before the polygon exists; each step is then checked against before
        // or before + 1.
        int before = shapes(2).size();
        enterPolygon(new double[][] {{50, 50}, {60, 50}, {60, 60}});
        assertEquals(before + 1, shapes(2).size());
        // The new polygon is left selected, which the later selection-based actions in other tests
        // rely on.
        assertTrue(task.hasSelection());
        task.executeUndo();
        assertEquals(before, shapes(2).size());
        task.executeRedo();
        assertEquals(before + 1, shapes(2).size());
        task.executeStopEditingSave();
        assertFalse(task.hasEdits());
        assertEquals(before + 1, shapes(2).size());
    }

    @Test
    public void verticesAddedMovedAndDeleted() throws Exception {
        enterPolygon(new double[][] {{50, 50}, {60, 50}, {60, 60}});
        List<List<double[]>> s = shapes(2);
        // n is the vertex count of the newest polygon, which is last in the list.
        int n = s.get(s.size() - 1).size();
        task.executeShowVertices();
        // (55, 50) lies on the polygon's edge from (50, 50) to (60, 50), so the new vertex goes
        // into that edge.
        task.addVertex(event(55, 50));
        s = shapes(2);
        assertEquals(n + 1, s.get(s.size() - 1).size());
        // A two-point event moves the vertex at (60, 60) to (62, 62). The list s still has the
        // right size, because moving adds no feature.
        task.moveVertex(event(60, 60, 62, 62));
        assertTrue(has(shapes(2).get(s.size() - 1), 62, 62));
        // Deleting the vertex added at (55, 50) brings the count back to n.
        task.deleteVertex(event(55, 50));
        s = shapes(2);
        assertEquals(n, s.get(s.size() - 1).size());
    }

    @Test
    public void vertexMovedWithSnappingToItsOwnLayerLeavesItsOldPlace() throws Exception {
        EditingConfig cfg = task.getTaskConfig();
        // Snapping is turned on for layer 2, the layer being edited. The vertex moved 0.3 away
        // from its old spot must land at (60.3, 60.3) rather than snapping back to where it was.
        cfg.setSvLayers("2");
        task.setTaskConfig(cfg);
        enterPolygon(new double[][] {{50, 50}, {60, 50}, {60, 60}});
        task.executeShowVertices();
        task.moveVertex(event(60, 60, 60.3, 60.3));
        List<List<double[]>> s = shapes(2);
        assertTrue(has(s.get(s.size() - 1), 60.3, 60.3));
    }

    private static boolean has(List<double[]> pts, double x, double y) {
        for (double[] p : pts)
            if (Math.abs(p[0] - x) < 1e-6 && Math.abs(p[1] - y) < 1e-6)
                return true;
        return false;
    }

    /**
     * Gives the 1-based position of the last feature, which is the feature count, when that
     * feature has a vertex at (x, y), and -1 otherwise. With 5 features and a match, it gives 5.
     */
    private int last(int layer, double x, double y) throws Exception {
        List<List<double[]>> s = shapes(layer);
        return has(s.get(s.size() - 1), x, y) ? s.size() : -1;
    }

    @Test
    public void attributesOfSelectedFeatureEdited() throws Exception {
        enterPolygon(new double[][] {{50, 50}, {60, 50}, {60, 60}});
        // The first two attribute parameters are set on the selected new polygon. They become the
        // two values that values() reads, the second given as the string "42.5".
        TaskParamDescriptor[] ps = task.getAttributesParams();
        ps[0].setParamValue(task, "New Park");
        ps[1].setParamValue(task, "42.5");
        List<String> v = values(2);
        assertEquals("New Park|42.5", v.get(v.size() - 1));
    }

    @Test
    public void featureMovedThenCopied() throws Exception {
        enterPolygon(new double[][] {{50, 50}, {60, 50}, {60, 60}});
        int n = shapes(2).size();
        // A move event from (0, 0) to (1, 1) shifts the feature by (1, 1). Vertex (60, 60) becomes
        // (61, 61), and the feature stays at position n.
        task.moveFeature(event(0, 0, 1, 1));
        assertEquals(n, last(2, 61, 61));
        // A copy offset by (20, 0) appends a feature at n + 1 with (61, 61) moved to (81, 61). The
        // original keeps (61, 61) at position n.
        task.copyFeature(event(0, 0, 20, 0));
        assertEquals(n + 1, last(2, 81, 61));
        assertTrue(has(shapes(2).get(n - 1), 61, 61));
    }

    @Test
    public void polygonSplitThenMergedAndMergeUndone() throws Exception {
        enterPolygon(new double[][] {{50, 50}, {60, 50}, {60, 60}});
        int n = shapes(2).size();
        // The vertical line at x = 56 crosses the polygon's bottom edge at (56, 50). One more
        // feature results, and the new last part has a vertex at that crossing.
        task.splitPolygon(event(56, 40, 56, 70));
        assertEquals(n + 1, shapes(2).size());
        assertEquals(n + 1, last(2, 56, 50));
        // Merging brings the count back to n, and undo restores both parts.
        task.executeMergeFeature();
        assertEquals(n, shapes(2).size());
        task.executeUndo();
        assertEquals(n + 1, shapes(2).size());
    }

    @Test
    public void featureDeletedUndoneThenEditsDiscarded() throws Exception {
        // Here n is counted before the polygon is entered, so after the delete the count is back
        // to n.
        int n = shapes(2).size();
        enterPolygon(new double[][] {{50, 50}, {60, 50}, {60, 60}});
        task.executeDeleteFeature();
        assertEquals(n, shapes(2).size());
        task.executeUndo();
        // Undo brings the deleted polygon back as the last feature, with its vertex at (60, 60).
        assertEquals(n + 1, last(2, 60, 60));
        // Discard drops every unsaved edit, including the added polygon itself.
        task.executeStopEditingDiscard();
        assertEquals(n, shapes(2).size());
    }

    @Test
    public void lineAddedWithSnappingThenSplit() throws Exception {
        EditingConfig cfg = task.getTaskConfig();
        cfg.setSvLayers("0"); // snap to the vertices of the cities
        task.setTaskConfig(cfg);
        task.setLayerId(1);
        // The line runs (10, 10), (30, 10), (20.3, 29.8). The last vertex is expected to snap to
        // the city vertex at (20, 30).
        task.addFeaturePolyline(event(10, 10, 30, 10, 20.3, 29.8));
        int n = last(1, 20, 30);
        assertTrue(n > 0);
        // The split point sits 0.2 above the segment from (10, 10) to (30, 10), near x = 20. The
        // part holding (20, 30) becomes the new last feature, while the part holding (10, 10)
        // stays at position n.
        task.splitLine(event(20, 10.2));
        assertEquals(n + 1, shapes(1).size());
        assertEquals(n + 1, last(1, 20, 30));
        assertTrue(has(shapes(1).get(n - 1), 10, 10));
    }

    @Test
    public void pointAddedMovedUndoneAndSaved() throws Exception {
        task.setLayerId(0);
        // No snapping layers are set in setUp, so the point keeps its exact coordinates.
        task.addFeaturePoint(event(60.2, 69.8));
        int n = last(0, 60.2, 69.8);
        assertTrue(n > 0);
        // A move by (5, 5) gives (65.2, 74.8). Undo returns the point to (60.2, 69.8), and saving
        // keeps it there.
        task.moveFeature(event(0, 0, 5, 5));
        assertEquals(n, last(0, 65.2, 74.8));
        task.executeUndo();
        assertEquals(n, last(0, 60.2, 69.8));
        task.executeStopEditingSave();
        assertFalse(task.hasEdits());
        assertEquals(n, last(0, 60.2, 69.8));
    }

    @Test
    public void editsSavedInTheVersionTheMapWasSwitchedTo() throws Exception {
        Workspace def = (Workspace) ((IDataset) map.getLayer(2)).getWorkspace();
        // nanoTime makes the version name differ between runs.
        String name = "EDIT" + System.nanoTime();
        def.createVersion(name);
        // After setVersion, the workspace of layer 2 reports the new version's name.
        assertTrue(EditingVersionUtil.setVersion(res(), name));
        assertEquals(name, ((IVersion) ((IDataset) map.getLayer(2)).getWorkspace()).getVersionName());
        int n = shapes(2).size();
        task.executeStartEditing();
        enterPolygon(new double[][] {{50, 50}, {60, 50}, {60, 60}});
        task.executeStopEditingSave();
        assertEquals(n + 1, shapes(2).size());
        // The Parks class opened from the default workspace still has n features, so the saved
        // polygon went into the new version only.
        int inDefault = 0;
        IFeatureCursor c = ((IFeatureClass) def.openFeatureClass("Parks")).search(null, false);
        while (c.nextFeature() != null)
            inDefault++;
        assertEquals(n, inDefault);
    }

    @Test
    public void standaloneTableAndRouteEventLayerFollowTheVersion() throws Exception {
        Workspace def = (Workspace) ((IDataset) map.getLayer(2)).getWorkspace();
        String name = "EV" + System.nanoTime();
        // The table is made as a feature class with no geometry and no fields. It is held in a
        // one-element array so that the anonymous table's setTableByRef can replace what the later
        // assertion reads.
        final ITable[] table = {def.createFeatureClass("T" + name, esriGeometryType.esriGeometryNull, new Field[0], null, false, false)};
        ((Map) map).addStandaloneTable(new IStandaloneTable() {
            public ITable getTable() {
                return table[0];
            }

            public void setTableByRef(ITable t) {
                table[0] = t;
            }
        });
        // The event layer takes Cities as its event table and Roads as its routes.
        FeatureLayer events = new FeatureLayer("Events", new RouteEvents(def.openFeatureClass("Cities"), def.openFeatureClass("Roads")));
        ((Map) map).addLayer(events);
        def.createVersion(name);
        assertTrue(EditingVersionUtil.setVersion(res(), name));
        // Both the standalone table and the event layer's feature class must report the version
        // the map was switched to.
        assertEquals(name, ((IVersion) new IDatasetProxy(table[0]).getWorkspace()).getVersionName());
        assertEquals(name, ((IVersion) ((IDataset) events.getFeatureClass()).getWorkspace()).getVersionName());
    }

    /** Route events over an event table and a route class; the class is its own name and opens as its event table. */
    private static class RouteEvents implements IFeatureClass, ITable, IDataset, IRouteEventSource, IName, IRouteEventSourceName {
        /**
         * These hold the full names of the event table and the route class; the workspace is that
         * of the event table.
         */
        private final IName table, routes;
        private final IWorkspace workspace;

        RouteEvents(Object table, Object routes) throws Exception {
            this.table = ((IDataset) table).getFullName();
            this.routes = ((IDataset) routes).getFullName();
            workspace = ((IDataset) table).getWorkspace();
        }

        public int getShapeType() {
            return esriGeometryType.esriGeometryPoint;
        }

        public IFeature createFeature() {
            return null;
        }

        public IFeatureCursor search(ISpatialFilter filter, boolean recycling) {
            return null;
        }

        public String getName() {
            return "Events";
        }

        public IName getFullName() {
            // The class is its own name, so open() on it opens the event table's name.
            return this;
        }

        public IWorkspace getWorkspace() {
            return workspace;
        }

        public Object open() throws java.io.IOException {
            return table.open();
        }

        public IName getEventTableName() {
            return table;
        }

        public IName getEventProperties() {
            return null; // not modelled: no dataset name
        }

        public IRouteLocatorName getRouteLocatorName() {
            // The route locator name is a lambda whose single method gives the full name of the
            // route class.
            return () -> routes;
        }
    }
}
