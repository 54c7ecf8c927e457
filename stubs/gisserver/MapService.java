// Stand-in for the GIS server: the MapServer service computed from the in-memory map.
package gisserver;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.esri.arcgisws.*;

/**
 * Answers MapServer calls from the in-memory map of Data, deriving descriptions, scales, images,
 * legends, identify, find, query and tile answers from its layers and extent, with many properties
 * fixed where ArcGIS Server reports the values configured for the service.
 */
public class MapService implements MapServerPort {
    static final double METERS_PER_DEGREE = 6378137.0 * Math.PI / 180.0;
    static final double METERS_PER_INCH = 0.0254;

    private final String serviceName;

    public MapService(String serviceName) {
        this.serviceName = serviceName;
    }

    Data data() { return Data.get(); }

    void checkMap(String mapName) {
        if (mapName != null && mapName.length() > 0 && !mapName.equalsIgnoreCase(data().mapName))
            throw new IllegalArgumentException("No map named " + mapName + " in service " + serviceName);
    }

    public String getDefaultMapName() {
        return data().mapName;
    }

    public MapServerInfo getServerInfo(String mapName) {
        checkMap(mapName);
        Data d = data();
        MapServerInfo info = new MapServerInfo();
        info.setName(d.mapName);
        info.setFullExtent(Geo.envelope(d.extent));
        info.setExtent(Geo.envelope(d.extent));
        // The background is always white in this stub, whatever the map sets, while ArcGIS Server
        // reports the map's own background color.
        info.setBackgroundColor(rgb(255, 255, 255));
        info.setSpatialReference(Geo.spatialReference());
        info.setDefaultMapDescription(defaultMapDescription());
        MapLayerInfo[] infos = new MapLayerInfo[d.layers.size()];
        for (int i = 0; i < infos.length; i++) infos[i] = layerInfo((Data.Layer) d.layers.get(i));
        info.setMapLayerInfos(infos);
        return info;
    }

    MapDescription defaultMapDescription() {
        Data d = data();
        MapDescription md = new MapDescription();
        md.setName(d.mapName);
        MapArea area = new MapArea();
        area.setExtent(Geo.envelope(d.extent));
        md.setMapArea(area);
        md.setSpatialReference(Geo.spatialReference());
        md.setRotation(0);
        md.setTransparentColor(rgb(255, 255, 255));
        md.setSelectionColor(rgb(0, 255, 255));
        LayerDescription[] lds = new LayerDescription[d.layers.size()];
        for (int i = 0; i < lds.length; i++) {
            Data.Layer l = (Data.Layer) d.layers.get(i);
            lds[i] = new LayerDescription();
            lds[i].setLayerID(l.id);
            lds[i].setVisible(true);
        }
        md.setLayerDescriptions(lds);
        return md;
    }

    MapLayerInfo layerInfo(Data.Layer l) {
        MapLayerInfo li = new MapLayerInfo();
        li.setLayerID(l.id);
        li.setName(l.name);
        li.setLayerType("Feature Layer");
        li.setIsFeatureLayer(true);
        li.setDisplayField(l.displayField());
        li.setMinScale(0);
        li.setMaxScale(0);
        li.setSubLayerIDs(null);
        li.setFields(fields(l, null));
        li.setParentLayerID(-1);
        li.setCopyrightText("");
        double[] b = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (int i = 0; i < l.features.size(); i++) {
            double[] fb = ((Data.Feature) l.features.get(i)).box();
            b = new double[] {Math.min(b[0], fb[0]), Math.min(b[1], fb[1]), Math.max(b[2], fb[2]), Math.max(b[3], fb[3])};
        }
        li.setExtent(Geo.envelope(l.features.isEmpty() ? data().extent : b));
        return li;
    }

    /** Fields of a layer: OBJECTID, the attribute fields and the Shape, limited to the sub fields (null or * = all). */
    Fields fields(Data.Layer l, String[] sub) {
        List fs = new ArrayList();
        if (wanted(sub, "OBJECTID")) fs.add(field("OBJECTID", EsriFieldType.esriFieldTypeOID, 4));
        for (int i = 0; i < l.fields.size(); i++) {
            Data.Field f = (Data.Field) l.fields.get(i);
            if (!wanted(sub, f.name)) continue;
            fs.add(field(f.name, "int".equals(f.type) ? EsriFieldType.esriFieldTypeInteger
                : "double".equals(f.type) ? EsriFieldType.esriFieldTypeDouble : EsriFieldType.esriFieldTypeString,
                "string".equals(f.type) ? 50 : 8));
        }
        if (wanted(sub, "Shape")) {
            Field shape = field("Shape", EsriFieldType.esriFieldTypeGeometry, 0);
            com.esri.arcgisws.GeometryDef def = new com.esri.arcgisws.GeometryDef();
            def.setGeometryType("point".equals(l.kind) ? com.esri.arcgisws.EsriGeometryType.esriGeometryPoint
                : "line".equals(l.kind) ? com.esri.arcgisws.EsriGeometryType.esriGeometryPolyline : com.esri.arcgisws.EsriGeometryType.esriGeometryPolygon);
            def.setSpatialReference(Geo.spatialReference());
            shape.setGeometryDef(def);
            fs.add(shape);
        }
        Fields r = new Fields();
        r.setFieldArray((Field[]) fs.toArray(new Field[0]));
        return r;
    }

    static Field field(String name, EsriFieldType type, int length) {
        Field f = new Field();
        f.setName(name);
        f.setAliasName(name);
        f.setType(type);
        f.setLength(length);
        return f;
    }

    static boolean wanted(String[] sub, String name) {
        if (sub == null) return true;
        for (int i = 0; i < sub.length; i++)
            if (sub[i].equals("*") || sub[i].equalsIgnoreCase(name)) return true;
        return false;
    }

    static String[] subFields(String s) {
        if (s == null || s.trim().length() == 0 || s.trim().equals("*")) return null;
        String[] t = s.split("[,;\\s]+");
        List r = new ArrayList();
        for (int i = 0; i < t.length; i++) if (t[i].length() > 0) r.add(t[i]);
        return (String[]) r.toArray(new String[0]);
    }

    static RgbColor rgb(int r, int g, int b) {
        RgbColor c = new RgbColor();
        c.setRed(new org.apache.axis.types.UnsignedByte(r));
        c.setGreen(new org.apache.axis.types.UnsignedByte(g));
        c.setBlue(new org.apache.axis.types.UnsignedByte(b));
        return c;
    }

    static java.awt.Color awt(com.esri.arcgisws.Color c) {
        if (c instanceof RgbColor) {
            RgbColor r = (RgbColor) c;
            return new java.awt.Color(r.getRed().intValue(), r.getGreen().intValue(), r.getBlue().intValue());
        }
        return java.awt.Color.WHITE;
    }

    // ---- extent and scale ----

    /** The requested extent, widened so that its aspect ratio fits the image. */
    double[] fitExtent(MapDescription md, int width, int height) {
        double[] b = data().extent.clone();
        if (md != null && md.getMapArea() != null && md.getMapArea().getExtent() instanceof EnvelopeN)
            b = Geo.box((EnvelopeN) md.getMapArea().getExtent());
        double w = b[2] - b[0], h = b[3] - b[1];
        if (width <= 0 || height <= 0 || w <= 0 || h <= 0) return b;
        double cx = (b[0] + b[2]) / 2, cy = (b[1] + b[3]) / 2;
        double res = Math.max(w / width, h / height);
        return new double[] {cx - res * width / 2, cy - res * height / 2, cx + res * width / 2, cy + res * height / 2};
    }

    static double dpi(ImageDisplay display) {
        double dpi = display == null ? 96 : display.getImageDPI();
        return dpi > 0 ? dpi : 96;
    }

    double scale(double[] ext, int width, double dpi) {
        if (width <= 0) return 0;
        return (ext[2] - ext[0]) * METERS_PER_DEGREE / (width / dpi * METERS_PER_INCH);
    }

    public double computeScale(MapDescription md, ImageDisplay display) {
        int w = display == null ? 400 : display.getImageWidth(), h = display == null ? 400 : display.getImageHeight();
        return scale(fitExtent(md, w, h), w, dpi(display));
    }

    // ---- export ----

    public MapImage exportMapImage(MapDescription md, ImageDescription id) throws java.rmi.RemoteException {
        ImageDisplay display = id == null ? null : id.getImageDisplay();
        int w = display == null || display.getImageWidth() <= 0 ? 400 : display.getImageWidth();
        int h = display == null || display.getImageHeight() <= 0 ? 400 : display.getImageHeight();
        double[] ext = fitExtent(md, w, h);
        ImageType type = id == null ? null : id.getImageType();
        String format = type == null || type.getImageFormat() == null ? "png" : formatName(type.getImageFormat().getValue());
        java.awt.Color bg = java.awt.Color.WHITE;
        // Only a white transparent color makes the background transparent here, and only for PNG
        // and GIF, and the description's rotation is never applied, while ArcGIS Server honors any
        // transparent color and the rotation.
        if (md != null && md.getTransparentColor() != null && (format.startsWith("png") || format.equals("gif"))
            && awt(md.getTransparentColor()).equals(java.awt.Color.WHITE)) bg = null;
        BufferedImage img = data().draw(ext, w, h, visibleLayers(md), bg, selectedShapes(md));
        byte[] bytes;
        try {
            bytes = Data.encode(img, format);
        } catch (java.io.IOException e) {
            throw new java.rmi.RemoteException("Image encoding failed", e);
        }
        MapImage mi = new MapImage();
        mi.setExtent(Geo.envelope(ext));
        if (type != null && type.getImageReturnType() == EsriImageReturnType.esriImageReturnURL)
            mi.setImageURL(Images.put(bytes, format));
        else
            mi.setImageData(bytes);
        return mi;
    }

    static String formatName(String esriFormat) {
        String f = esriFormat == null ? "" : esriFormat.toLowerCase(Locale.ENGLISH);
        if (f.startsWith("esriimage")) f = f.substring("esriimage".length());
        if (f.startsWith("jpg") || f.startsWith("jpeg")) return "jpg";
        if (f.startsWith("gif")) return "gif";
        if (f.startsWith("bmp")) return "bmp";
        return "png";
    }

    int[] allLayerIds() {
        int[] r = new int[data().layers.size()];
        for (int i = 0; i < r.length; i++) r[i] = ((Data.Layer) data().layers.get(i)).id;
        return r;
    }

    /** Ids of the visible layers of a map description, null = all. */
    int[] visibleLayers(MapDescription md) {
        if (md == null || md.getLayerDescriptions() == null) return null;
        LayerDescription[] lds = md.getLayerDescriptions();
        List ids = new ArrayList();
        for (int i = 0; i < lds.length; i++)
            if (lds[i] != null && lds[i].isVisible()) ids.add(Integer.valueOf(lds[i].getLayerID()));
        int[] r = new int[ids.size()];
        for (int i = 0; i < r.length; i++) r[i] = ((Integer) ids.get(i)).intValue();
        return r;
    }

    /** The selected features of the layer descriptions (kind, coordinates, selection color triples for Data.draw). */
    List selectedShapes(MapDescription md) {
        if (md == null || md.getLayerDescriptions() == null) return null;
        List shapes = new ArrayList();
        java.awt.Color color = md.getSelectionColor() == null ? java.awt.Color.CYAN : awt(md.getSelectionColor());
        LayerDescription[] lds = md.getLayerDescriptions();
        for (int i = 0; i < lds.length; i++) {
            if (lds[i] == null || lds[i].getSelectionFeatures() == null || !lds[i].isVisible()) continue;
            Data.Layer l = data().layer(lds[i].getLayerID());
            int[] ids = lds[i].getSelectionFeatures();
            for (int j = 0; l != null && j < l.features.size(); j++) {
                Data.Feature f = (Data.Feature) l.features.get(j);
                for (int k = 0; k < ids.length; k++)
                    if (ids[k] == f.id) shapes.addAll(java.util.Arrays.asList(new Object[] {l.kind, f.coords, color}));
            }
        }
        return shapes;
    }

    String definition(MapDescription md, int layerId) {
        // Definition expressions are never applied in this stub: identify and find pass null to
        // Data.matches, while ArcGIS Server limits them to features meeting each layer
        // description's definition expression.
        return null; // layer descriptions carry no definition expression here
    }

    // ---- legend ----

    public MapServerLegendInfo[] getLegendInfo(String mapName, int[] layerIDs, MapServerLegendPatch patch, ImageType imageType)
        throws java.rmi.RemoteException {
        checkMap(mapName);
        int pw = patch == null || patch.getWidth() <= 0 ? 20 : (int) patch.getWidth();
        int ph = patch == null || patch.getHeight() <= 0 ? 16 : (int) patch.getHeight();
        String format = imageType == null || imageType.getImageFormat() == null ? "png"
            : formatName(imageType.getImageFormat().getValue());
        boolean url = imageType != null && imageType.getImageReturnType() == EsriImageReturnType.esriImageReturnURL;
        int[] ids = layerIDs == null || layerIDs.length == 0 ? allLayerIds() : layerIDs;
        List out = new ArrayList();
        for (int i = 0; i < ids.length; i++) {
            Data.Layer l = data().layer(ids[i]);
            if (l == null) continue;
            // Each layer gets one legend class, a patch drawn in the layer's single color after
            // its kind under an empty heading, while ArcGIS Server gives a class for each symbol
            // of the layer's renderer.
            BufferedImage img = new BufferedImage(pw, ph, BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
            double[][] c = "point".equals(l.kind) ? new double[][] {{pw / 2.0, ph / 2.0}}
                : "line".equals(l.kind) ? new double[][] {{1, ph / 2.0}, {pw - 1, ph / 2.0}}
                : new double[][] {{1, 1}, {pw - 1, 1}, {pw - 1, ph - 1}, {1, ph - 1}, {1, 1}};
            Data.drawShape(g, l.kind, c, l.color, new double[] {0, 0, pw, ph}, 1, 1, ph);
            g.dispose();
            byte[] bytes;
            try {
                bytes = Data.encode(img, format);
            } catch (java.io.IOException e) {
                throw new java.rmi.RemoteException("Legend encoding failed", e);
            }
            ImageResult ir = new ImageResult();
            if (url) ir.setImageURL(Images.put(bytes, format)); else ir.setImageData(bytes);
                    MapServerLegendClass cls = new MapServerLegendClass();
            cls.setLabel(l.name);
                cls.setSymbolImage(ir);
            MapServerLegendGroup grp = new MapServerLegendGroup();
            grp.setHeading("");
            grp.setLegendClasses(new MapServerLegendClass[] {cls});
            MapServerLegendInfo info = new MapServerLegendInfo();
            info.setLayerID(l.id);
            info.setName(l.name);
            info.setLegendGroups(new MapServerLegendGroup[] {grp});
            out.add(info);
        }
        return (MapServerLegendInfo[]) out.toArray(new MapServerLegendInfo[0]);
    }

    // ---- identify / find / query ----

    PropertySet properties(Data.Layer l, Data.Feature f) {
        PropertySetProperty[] ps = new PropertySetProperty[l.fields.size() + 1];
        ps[0] = new PropertySetProperty();
        ps[0].setKey("OBJECTID");
        ps[0].setValue(Integer.valueOf(f.id));
        for (int i = 0; i < l.fields.size(); i++) {
            ps[i + 1] = new PropertySetProperty();
            ps[i + 1].setKey(((Data.Field) l.fields.get(i)).name);
            ps[i + 1].setValue(f.values[i]);
        }
        PropertySet set = new PropertySet();
        set.setPropertyArray(ps);
        return set;
    }

    public MapServerIdentifyResult[] identify(MapDescription md, ImageDisplay display, Geometry searchShape, int tolerance,
        EsriIdentifyOption option, int[] layerIDs) {
        int w = display == null || display.getImageWidth() <= 0 ? 400 : display.getImageWidth();
        int h = display == null || display.getImageHeight() <= 0 ? 400 : display.getImageHeight();
        double[] ext = fitExtent(md, w, h);
        double tol = tolerance * (ext[2] - ext[0]) / w;
        int[] visible = visibleLayers(md);
        int[] ids = layerIDs == null || layerIDs.length == 0 ? allLayerIds() : layerIDs;
        String opt = option == null ? "" : option.getValue();
        List out = new ArrayList();
        for (int i = 0; i < ids.length; i++) {
            Data.Layer l = data().layer(ids[i]);
            if (l == null) continue;
            if (opt.indexOf("Visible") >= 0 && !Data.visible(l.id, visible)) continue;
            int before = out.size();
            for (int j = 0; j < l.features.size(); j++) {
                Data.Feature f = (Data.Feature) l.features.get(j);
                if (!Data.matches(l, f, definition(md, l.id)) || !Geo.meets(l, f, searchShape, tol)) continue;
                MapServerIdentifyResult r = new MapServerIdentifyResult();
                r.setLayerID(l.id);
                r.setName(String.valueOf(Data.value(l, f, l.displayField())));
                        r.setProperties(properties(l, f));
                r.setShape(Geo.geometry(l.kind, f.coords));
                out.add(r);
            }
            if (opt.indexOf("TopmostLayer") >= 0 && out.size() > before) break;
        }
        return (MapServerIdentifyResult[]) out.toArray(new MapServerIdentifyResult[0]);
    }

    public MapServerFindResult[] find(MapDescription md, ImageDisplay display, String searchString, boolean contains,
        String searchFields, EsriFindOption option, int[] layerIDs) {
        String[] sub = subFields(searchFields);
        int[] ids = layerIDs == null || layerIDs.length == 0 ? allLayerIds() : layerIDs;
        int[] visible = visibleLayers(md);
        boolean onlyVisible = option != null && option.getValue().indexOf("Visible") >= 0;
        String needle = searchString == null ? "" : searchString.toLowerCase(Locale.ENGLISH);
        List out = new ArrayList();
        for (int i = 0; i < ids.length; i++) {
            Data.Layer l = data().layer(ids[i]);
            if (l == null || onlyVisible && !Data.visible(l.id, visible)) continue;
            for (int j = 0; j < l.features.size(); j++) {
                Data.Feature f = (Data.Feature) l.features.get(j);
                if (!Data.matches(l, f, definition(md, l.id))) continue;
                for (int k = 0; k < l.fields.size(); k++) {
                    Data.Field fd = (Data.Field) l.fields.get(k);
                    if (sub != null && !wanted(sub, fd.name)) continue;
                    String v = String.valueOf(f.values[k]);
                    String lv = v.toLowerCase(Locale.ENGLISH);
                    if (contains ? lv.indexOf(needle) < 0 : !lv.equals(needle)) continue;
                    MapServerFindResult r = new MapServerFindResult();
                    r.setLayerID(l.id);
                                r.setFieldName(fd.name);
                    r.setValue(v);
                                r.setProperties(properties(l, f));
                    r.setShape(Geo.geometry(l.kind, f.coords));
                    out.add(r);
                    break;
                }
            }
        }
        return (MapServerFindResult[]) out.toArray(new MapServerFindResult[0]);
    }

    public RecordSet queryFeatureData(String mapName, int layerID, QueryFilter filter) {
        checkMap(mapName);
        Data.Layer l = data().layer(layerID);
        if (l == null) throw new IllegalArgumentException("No layer " + layerID);
        String[] sub = filter == null ? null : subFields(filter.getSubFields());
        String where = filter == null ? null : filter.getWhereClause();
        Geometry g = filter instanceof SpatialFilter ? ((SpatialFilter) filter).getFilterGeometry() : null;
        Fields fields = fields(l, sub);
        Field[] fa = fields.getFieldArray();
        List recs = new ArrayList();
        for (int j = 0; j < l.features.size(); j++) {
            Data.Feature f = (Data.Feature) l.features.get(j);
            if (!Data.matches(l, f, where) || g != null && !Geo.meets(l, f, g, 0)) continue;
            Object[] values = new Object[fa.length];
            for (int k = 0; k < fa.length; k++)
                values[k] = fa[k].getName().equals("Shape") ? (Object) Geo.geometry(l.kind, f.coords)
                    : Data.value(l, f, fa[k].getName());
            com.esri.arcgisws.Record r = new com.esri.arcgisws.Record();
            r.setValues(values);
            recs.add(r);
        }
        RecordSet rs = new RecordSet();
        rs.setFields(fields);
        rs.setRecords((com.esri.arcgisws.Record[]) recs.toArray(new com.esri.arcgisws.Record[0]));
        return rs;
    }

    // ---- tiles: services whose name ends in "Cached" have a fused cache, its tiles drawn on request ----

    public boolean hasSingleFusedMapCache(String mapName) {
        checkMap(mapName);
        // Here the cache depends only on the service name ending in Cached, while on ArcGIS Server
        // it follows the service's cache configuration.
        return serviceName.endsWith("Cached");
    }

    /** The PNG tile at a level, row and column of the tiling scheme of {@link #getTileCacheInfo}; null without a cache or level. */
    byte[] tile(int level, int row, int column) throws java.io.IOException {
        LODInfo[] lods = getTileCacheInfo(data().mapName).getLODInfos();
        if (!hasSingleFusedMapCache(data().mapName) || level < 0 || level >= lods.length) return null;
        double size = 256 * lods[level].getResolution(), x = data().extent[0] + column * size, y = data().extent[3] - row * size;
        return Data.encode(data().draw(new double[] {x, y - size, x + size, y}, 256, 256, null, null, new ArrayList()), "png");
    }

    public TileImageInfo getTileImageInfo(String mapName) {
        checkMap(mapName);
        TileImageInfo t = new TileImageInfo();
        t.setCacheTileFormat("PNG24");
        t.setCompressionQuality(75);
        return t;
    }

    public String getVirtualCacheDirectory(String mapName, int layerID) {
        checkMap(mapName);
        // The layer id is ignored and the directory is a URL on Main's local front, not a
        // configured virtual cache directory.
        return "http://localhost:" + Main.port() + "/arcgis/server/cache/" + serviceName + "/" + data().mapName;
    }

    public TileCacheInfo getTileCacheInfo(String mapName) {
        checkMap(mapName);
        double[] e = data().extent;
        TileCacheInfo t = new TileCacheInfo();
        t.setTileRows(256);
        t.setTileCols(256);
        t.setDPI(96);
        t.setTileOrigin(Geo.point(e[0], e[3]));
        t.setSpatialReference(Geo.spatialReference());
        // The tiling scheme is fixed at four levels of 256 by 256 tiles at 96 DPI, the first
        // fitting the whole extent into one tile and each next halving the resolution, while
        // ArcGIS Server reports the levels of the cache's own tiling scheme.
        LODInfo[] lods = new LODInfo[4];
        double res = Math.max(e[2] - e[0], e[3] - e[1]) / 256;
        for (int i = 0; i < lods.length; i++) {
            lods[i] = new LODInfo();
            lods[i].setLevelID(i);
            lods[i].setResolution(res);
            lods[i].setScale(res * METERS_PER_DEGREE / (METERS_PER_INCH / 96));
            res /= 2;
        }
        t.setLODInfos(lods);
        return t;
    }
}
