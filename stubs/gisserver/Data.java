// Stand-in for the GIS server: the in-memory map (layers, features, addresses) read from map.txt, with drawing and querying.
package gisserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class Data {
    static class Field {
        String name, type; // string | int | double
        Field(String n, String t) { name = n; type = t; }
    }

    static class Feature {
        int id;
        Object[] values;      // one per layer field
        double[][] coords;    // points of the geometry
        double[] box() {
            double[] b = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
            for (int i = 0; i < coords.length; i++) {
                b[0] = Math.min(b[0], coords[i][0]); b[1] = Math.min(b[1], coords[i][1]);
                b[2] = Math.max(b[2], coords[i][0]); b[3] = Math.max(b[3], coords[i][1]);
            }
            return b;
        }
    }

    static class Layer {
        int id;
        String name, kind; // point | line | polygon
        Color color;
        List fields = new ArrayList();   // Field
        List features = new ArrayList(); // Feature
        Field field(String n) {
            for (int i = 0; i < fields.size(); i++)
                if (((Field) fields.get(i)).name.equalsIgnoreCase(n)) return (Field) fields.get(i);
            return null;
        }
        int fieldIndex(String n) {
            for (int i = 0; i < fields.size(); i++)
                if (((Field) fields.get(i)).name.equalsIgnoreCase(n)) return i;
            return -1;
        }
        String displayField() { return ((Field) fields.get(0)).name; }
    }

    static class Address {
        String house, street, city, zip;
        double x, y;
    }

    String mapName;
    double[] extent = new double[4];
    int wkid;
    List layers = new ArrayList();    // Layer
    List addresses = new ArrayList(); // Address

    private static Data instance;

    /** The map read from map.txt on the classpath (next to this class). */
    static synchronized Data get() {
        if (instance == null) {
            try {
                InputStream in = Data.class.getResourceAsStream("map.txt");
                if (in == null) throw new IllegalStateException("map.txt not found next to gisserver.Data");
                instance = read(new BufferedReader(new InputStreamReader(in, "UTF-8")));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e.toString());
            }
        }
        return instance;
    }

    static Data read(BufferedReader r) throws java.io.IOException {
        Data d = new Data();
        Layer cur = null;
        String line;
        while ((line = r.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#")) continue;
            if (line.startsWith("map ")) {
                String[] t = line.split("\\s+");
                d.mapName = t[1];
                for (int i = 0; i < 4; i++) d.extent[i] = Double.parseDouble(t[2 + i]);
                d.wkid = Integer.parseInt(t[6]);
            } else if (line.startsWith("layer ")) {
                String[] t = line.split("\\s+");
                cur = new Layer();
                cur.id = Integer.parseInt(t[1]);
                cur.name = t[2];
                cur.kind = t[3];
                String[] rgb = t[4].split(",");
                cur.color = new Color(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2]));
                String[] fs = t[5].split(",");
                for (int i = 0; i < fs.length; i++) {
                    String[] nt = fs[i].split(":");
                    cur.fields.add(new Field(nt[0], nt[1]));
                }
                d.layers.add(cur);
            } else if (line.startsWith("f ")) {
                String[] t = line.substring(2).split("\\|");
                Feature f = new Feature();
                f.id = Integer.parseInt(t[0].trim());
                f.values = new Object[cur.fields.size()];
                for (int i = 0; i < f.values.length; i++) {
                    String v = t[1 + i].trim();
                    String ty = ((Field) cur.fields.get(i)).type;
                    f.values[i] = "int".equals(ty) ? (Object) Integer.valueOf(v)
                        : "double".equals(ty) ? (Object) Double.valueOf(v) : v;
                }
                f.coords = coords(t[t.length - 1]);
                cur.features.add(f);
            } else if (line.startsWith("address ")) {
                String[] t = line.substring(8).split("\\|");
                Address a = new Address();
                a.house = t[0].trim(); a.street = t[1].trim(); a.city = t[2].trim(); a.zip = t[3].trim();
                double[][] c = coords(t[4]);
                a.x = c[0][0]; a.y = c[0][1];
                d.addresses.add(a);
            }
        }
        return d;
    }

    static double[][] coords(String s) {
        String[] pts = s.trim().split(",");
        double[][] c = new double[pts.length][];
        for (int i = 0; i < pts.length; i++) {
            String[] xy = pts[i].trim().split("\\s+");
            c[i] = new double[] {Double.parseDouble(xy[0]), Double.parseDouble(xy[1])};
        }
        return c;
    }

    Layer layer(int id) {
        for (int i = 0; i < layers.size(); i++)
            if (((Layer) layers.get(i)).id == id) return (Layer) layers.get(i);
        return null;
    }

    Layer layer(String name) {
        for (int i = 0; i < layers.size(); i++)
            if (((Layer) layers.get(i)).name.equalsIgnoreCase(name)) return (Layer) layers.get(i);
        return null;
    }

    // ---- spatial tests ----

    /** Whether a feature touches the box {xmin, ymin, xmax, ymax}. */
    static boolean intersects(Layer l, Feature f, double[] b) {
        double[] fb = f.box();
        if (fb[2] < b[0] || fb[0] > b[2] || fb[3] < b[1] || fb[1] > b[3]) return false;
        if ("point".equals(l.kind)) return true;
        for (int i = 0; i < f.coords.length; i++)
            if (inBox(f.coords[i], b)) return true;
        for (int i = 0; i + 1 < f.coords.length; i++)
            if (segmentHitsBox(f.coords[i], f.coords[i + 1], b)) return true;
        if ("polygon".equals(l.kind)) return contains(f.coords, (b[0] + b[2]) / 2, (b[1] + b[3]) / 2);
        return false;
    }

    static boolean inBox(double[] p, double[] b) {
        return p[0] >= b[0] && p[0] <= b[2] && p[1] >= b[1] && p[1] <= b[3];
    }

    static boolean segmentHitsBox(double[] p, double[] q, double[] b) {
        return new java.awt.geom.Line2D.Double(p[0], p[1], q[0], q[1])
            .intersects(b[0], b[1], Math.max(b[2] - b[0], 1e-12), Math.max(b[3] - b[1], 1e-12));
    }

    static boolean contains(double[][] ring, double x, double y) {
        boolean in = false;
        for (int i = 0, j = ring.length - 1; i < ring.length; j = i++) {
            if ((ring[i][1] > y) != (ring[j][1] > y)
                && x < (ring[j][0] - ring[i][0]) * (y - ring[i][1]) / (ring[j][1] - ring[i][1]) + ring[i][0])
                in = !in;
        }
        return in;
    }

    // ---- where clauses: FIELD = 'v', FIELD = n, FIELD LIKE '..%..', joined by AND / OR ----

    static boolean matches(Layer l, Feature f, String where) {
        if (where == null || where.trim().length() == 0) return true;
        String w = where.trim();
        String[] ors = w.split("(?i)\\s+or\\s+");
        if (ors.length > 1) {
            for (int i = 0; i < ors.length; i++) if (matches(l, f, ors[i])) return true;
            return false;
        }
        String[] ands = w.split("(?i)\\s+and\\s+");
        if (ands.length > 1) {
            for (int i = 0; i < ands.length; i++) if (!matches(l, f, ands[i])) return false;
            return true;
        }
        while (w.startsWith("(") && w.endsWith(")")) w = w.substring(1, w.length() - 1).trim();
        if (w.equals("1=1") || w.equals("1 = 1")) return true;
        // Only a single comparison of one field with a literal, optionally joined by AND or OR, is
        // recognised here. Other SQL that the real server passes on to its data source, such as
        // IN, IS NULL or BETWEEN, ends in IllegalArgumentException in this stub.
        java.util.regex.Matcher m = java.util.regex.Pattern
            .compile("(?i)^(upper\\s*\\(\\s*)?([\\w.]+)\\s*\\)?\\s*(=|<>|!=|>=|<=|>|<|like|not like)\\s*(?:upper\\s*\\()?\\s*(.*?)\\s*\\)?$")
            .matcher(w);
        if (!m.matches()) throw new IllegalArgumentException("Unsupported where clause: " + where);
        boolean upper = m.group(1) != null;
        String fieldName = m.group(2);
        String op = m.group(3).toLowerCase(Locale.ENGLISH);
        String lit = m.group(4);
        Object v = value(l, f, fieldName);
        if (v == null) throw new IllegalArgumentException("No field " + fieldName + " in layer " + l.name);
        boolean quoted = lit.startsWith("'") && lit.endsWith("'") && lit.length() >= 2;
        String sv = quoted ? lit.substring(1, lit.length() - 1).replaceAll("''", "'") : lit;
        String fv = String.valueOf(v);
        if (upper) { sv = sv.toUpperCase(Locale.ENGLISH); fv = fv.toUpperCase(Locale.ENGLISH); }
        if (op.endsWith("like")) {
            StringBuffer re = new StringBuffer();
            for (int i = 0; i < sv.length(); i++) {
                char c = sv.charAt(i);
                if (c == '%') re.append(".*");
                else if (c == '_') re.append('.');
                else re.append(java.util.regex.Pattern.quote(String.valueOf(c)));
            }
            boolean r = fv.matches(re.toString());
            return op.startsWith("not") ? !r : r;
        }
        int cmp;
        if (v instanceof Number && !quoted) cmp = Double.compare(((Number) v).doubleValue(), Double.parseDouble(sv));
        else cmp = fv.compareTo(sv);
        if (op.equals("=")) return cmp == 0;
        if (op.equals("<>") || op.equals("!=")) return cmp != 0;
        if (op.equals(">")) return cmp > 0;
        if (op.equals("<")) return cmp < 0;
        if (op.equals(">=")) return cmp >= 0;
        return cmp <= 0;
    }

    /** Value of a field (or of the OBJECTID / Shape pseudo fields) of a feature. */
    static Object value(Layer l, Feature f, String fieldName) {
        if (fieldName.indexOf('.') >= 0) fieldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
        if (fieldName.equalsIgnoreCase("OBJECTID") || fieldName.equalsIgnoreCase("FID")) return Integer.valueOf(f.id);
        int i = l.fieldIndex(fieldName);
        return i < 0 ? null : f.values[i];
    }

    // ---- drawing ----

    /**
     * Draws the visible layers (null = all) of the map in the extent {xmin, ymin, xmax, ymax} into an image of the
     * given size; background null = transparent.
     */
    BufferedImage draw(double[] ext, int width, int height, int[] visibleIds, Color background, List extraShapes) {
        BufferedImage img = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (background != null) {
            g.setColor(background);
            g.fillRect(0, 0, width, height);
        }
        double sx = width / Math.max(ext[2] - ext[0], 1e-12), sy = height / Math.max(ext[3] - ext[1], 1e-12);
        // draw polygons first, then lines, then points
        String[] order = {"polygon", "line", "point"};
        for (int o = 0; o < order.length; o++) {
            for (int li = layers.size() - 1; li >= 0; li--) {
                Layer l = (Layer) layers.get(li);
                if (!l.kind.equals(order[o]) || !visible(l.id, visibleIds)) continue;
                for (int fi = 0; fi < l.features.size(); fi++) {
                    Feature f = (Feature) l.features.get(fi);
                    if (!intersects(l, f, ext)) continue;
                    drawShape(g, l.kind, f.coords, l.color, ext, sx, sy, height);
                }
            }
        }
        if (extraShapes != null)
            for (int i = 0; i + 2 < extraShapes.size(); i += 3)
                drawShape(g, (String) extraShapes.get(i), (double[][]) extraShapes.get(i + 1), (Color) extraShapes.get(i + 2),
                    ext, sx, sy, height);
        g.dispose();
        return img;
    }

    static boolean visible(int id, int[] ids) {
        if (ids == null) return true;
        for (int i = 0; i < ids.length; i++) if (ids[i] == id) return true;
        return false;
    }

    static void drawShape(Graphics2D g, String kind, double[][] c, Color color, double[] ext, double sx, double sy, int height) {
        if (c == null || c.length == 0) return;
        // Each layer is drawn in one colour, with fixed styles per geometry kind: 9-pixel dots,
        // 2-pixel lines, and polygon fills at alpha 140. The real map server draws each layer with
        // its own renderer and symbols.
        if ("point".equals(kind)) {
            g.setColor(color);
            for (int i = 0; i < c.length; i++) {
                double px = (c[i][0] - ext[0]) * sx, py = height - (c[i][1] - ext[1]) * sy;
                g.fillOval((int) Math.round(px) - 4, (int) Math.round(py) - 4, 9, 9);
            }
            return;
        }
        Path2D.Double p = new Path2D.Double();
        for (int i = 0; i < c.length; i++) {
            double px = (c[i][0] - ext[0]) * sx, py = height - (c[i][1] - ext[1]) * sy;
            if (i == 0) p.moveTo(px, py); else p.lineTo(px, py);
        }
        if ("polygon".equals(kind)) {
            p.closePath();
            g.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), 140));
            g.fill(p);
            g.setColor(color.darker());
            g.setStroke(new BasicStroke(1f));
            g.draw(p);
        } else {
            g.setColor(color);
            g.setStroke(new BasicStroke(2f));
            g.draw(p);
        }
    }

    /** Encodes an image: png, png8, png24, png32, jpg/jpeg, gif, bmp. */
    static byte[] encode(BufferedImage img, String format) throws java.io.IOException {
        String f = format == null ? "png" : format.toLowerCase(Locale.ENGLISH);
        String io = f.startsWith("png") ? "png" : f.startsWith("jp") ? "jpeg" : f.startsWith("gif") ? "gif"
            : f.startsWith("bmp") ? "bmp" : "png";
        BufferedImage out = img;
        if (io.equals("jpeg") || io.equals("bmp")) {
            out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.drawImage(img, 0, 0, null);
            g.dispose();
        }
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(out, io, b);
        return b.toByteArray();
    }

    static String extension(String format) {
        String f = format == null ? "png" : format.toLowerCase(Locale.ENGLISH);
        return f.startsWith("png") ? "png" : f.startsWith("jp") ? "jpg" : f.startsWith("gif") ? "gif"
            : f.startsWith("bmp") ? "bmp" : "png";
    }
}
