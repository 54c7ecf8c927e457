// Stand-in for the GIS server's object model: the maps a map server serves, read once from the stand-in GIS server's map.txt into an in-memory geodatabase.
package com.esri.arcgis.carto;

import com.esri.arcgis.geodatabase.FeatureTable;
import com.esri.arcgis.geodatabase.Field;
import com.esri.arcgis.geodatabase.IFeature;
import com.esri.arcgis.geodatabase.Workspace;
import com.esri.arcgis.geometry.Envelope;
import com.esri.arcgis.geometry.IGeometry;
import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.geometry.Point;
import com.esri.arcgis.geometry.Polygon;
import com.esri.arcgis.geometry.Polyline;
import com.esri.arcgis.geometry.Shape;
import com.esri.arcgis.geometry.SpatialReference;
import com.esri.arcgis.geometry.esriGeometryType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Lines read: "map name xmin ymin xmax ymax wkid", "layer id name point|line|polygon r,g,b field:type,..." and
 * "f id | values... | x y, x y, ..."; others are skipped. The feature classes live in one workspace shared by all map
 * servers (edits stay); each map server gets its own maps and layers over them.
 */
class MapDocument {
    /** Field type codes of the geodatabase stand-in for the map.txt types. */
    private static final int INTEGER = 1, DOUBLE = 3, STRING = 4;
    static final String RESOURCE = "/gisserver/map.txt";

    private static Workspace workspace;
    /** Per map: {name, Envelope, ISpatialReference, List of {layer name, FeatureTable}}. */
    private static List maps;

    /** The in-memory geodatabase holding the layers' feature classes. */
    static synchronized Workspace getWorkspace() {
        load();
        return workspace;
    }

    /** New maps with feature layers over the shared feature classes. */
    static synchronized List createMaps() {
        load();
        List result = new ArrayList();
        for (int i = 0; i < maps.size(); i++) {
            Object[] m = (Object[]) maps.get(i);
            Map map = new Map((String) m[0]);
            map.setExtent((Envelope) m[1]);
            map.setSpatialReferenceByRef((ISpatialReference) m[2]);
            List layers = (List) m[3];
            for (int j = 0; j < layers.size(); j++) {
                Object[] l = (Object[]) layers.get(j);
                map.addLayer(new FeatureLayer((String) l[0], (FeatureTable) l[1]));
            }
            result.add(map);
        }
        return result;
    }

    /**
     * The library's public MapDocument opens a map document file by path. This package-private
     * class instead builds its maps once from the map.txt resource. Where that resource is absent,
     * every map server gets no maps.
     */
    private static void load() {
        if (maps != null)
            return;
        workspace = new Workspace("map.gdb", null);
        maps = new ArrayList();
        InputStream in = MapDocument.class.getResourceAsStream(RESOURCE);
        if (in == null)
            return;
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            try {
                read(r);
            } finally {
                r.close();
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Cannot read " + RESOURCE + ": " + e);
        }
    }

    private static void read(BufferedReader r) throws IOException {
        Object[] map = null;
        FeatureTable table = null;
        String[] types = null;
        String line;
        while ((line = r.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#"))
                continue;
            if (line.startsWith("map ")) {
                String[] t = line.split("\\s+");
                Envelope e = new Envelope();
                e.putCoords(Double.parseDouble(t[2]), Double.parseDouble(t[3]), Double.parseDouble(t[4]),
                        Double.parseDouble(t[5]));
                ISpatialReference sr = new SpatialReference(Integer.parseInt(t[6]));
                e.setSpatialReferenceByRef(sr);
                map = new Object[]{t[1], e, sr, new ArrayList()};
                maps.add(map);
            } else if (line.startsWith("layer ") && map != null) {
                String[] t = line.split("\\s+");
                String[] fs = t[5].split(",");
                Field[] fields = new Field[fs.length];
                types = new String[fs.length];
                for (int i = 0; i < fs.length; i++) {
                    String[] nt = fs[i].split(":");
                    types[i] = nt[1];
                    int type = "int".equals(nt[1]) ? INTEGER : "double".equals(nt[1]) ? DOUBLE : STRING;
                    fields[i] = new Field(nt[0], type, true, null, null, false);
                }
                int shape = "point".equals(t[3]) ? esriGeometryType.esriGeometryPoint
                        : "line".equals(t[3]) ? esriGeometryType.esriGeometryPolyline : esriGeometryType.esriGeometryPolygon;
                table = workspace.createFeatureClass(t[2], shape, fields, (ISpatialReference) map[2], false, false);
                ((List) map[3]).add(new Object[]{t[2], table});
            } else if (line.startsWith("f ") && table != null) {
                String[] t = line.substring(2).split("\\|");
                IFeature f = table.createFeature();
                for (int i = 0; i < types.length && i + 1 < t.length - 1; i++) {
                    String v = t[1 + i].trim();
                    f.setValue(2 + i, "int".equals(types[i]) ? (Object) Integer.valueOf(v)
                            : "double".equals(types[i]) ? (Object) Double.valueOf(v) : v);
                }
                f.setShapeByRef(shape(table.getShapeType(), t[t.length - 1], (ISpatialReference) map[2]));
                f.store();
            }
        }
    }

    private static IGeometry shape(int type, String coords, ISpatialReference sr) throws IOException {
        String[] pts = coords.trim().split(",");
        Shape shape = type == esriGeometryType.esriGeometryPolyline ? (Shape) new Polyline()
                : type == esriGeometryType.esriGeometryPolygon ? (Shape) new Polygon() : null;
        for (int i = 0; i < pts.length; i++) {
            String[] xy = pts[i].trim().split("\\s+");
            Point p = new Point();
            p.putCoords(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]));
            p.setSpatialReferenceByRef(sr);
            if (shape == null)
                return p;
            shape.addPoint(p, null, null);
        }
        shape.setSpatialReferenceByRef(sr);
        return shape;
    }
}
