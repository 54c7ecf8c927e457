// Stand-in for the GIS server: the NAServer service routing straight through the given stops.
package gisserver;

import java.util.ArrayList;
import java.util.List;

import com.esri.arcgisws.*;

/**
 * Answers NAServer route calls from the given stops alone: solve reads each stop's name and
 * location, joins the stops with straight segments and derives the directions, lengths and times
 * from them.
 */
public class NAService implements NAServerPort {
    static final String ROUTE_LAYER = "Route";
    static final double METERS_PER_MINUTE = 50000.0 / 60; // 50 km/h

    private final String serviceName;

    public NAService(String serviceName) {
        this.serviceName = serviceName;
    }

    public String[] getNALayerNames(EsriNAServerLayerType type) {
        // Only one route layer named Route exists in this stub, and any other layer type gives an
        // empty list.
        if (type == null || type == EsriNAServerLayerType.esriNAServerRouteLayer
            || EsriNAServerLayerType.esriNAServerRouteLayer.getValue().equals(type.getValue()))
            return new String[] {ROUTE_LAYER};
        return new String[0];
    }

    public NAServerSolverParams getSolverParameters(String layerName) {
        if (!ROUTE_LAYER.equalsIgnoreCase(layerName))
            throw new IllegalArgumentException("No network analysis layer " + layerName + " in " + serviceName);
        NAServerRouteParams p = new NAServerRouteParams();
        p.setReturnMap(false);
        p.setReturnDirections(true);
        p.setReturnRouteGeometries(true);
        return p;
    }

    /** A stop read from a property set: the first text value is its name, the first two numbers (or a point) its location. */
    static Object[] stop(PropertySet ps, int index) {
        String name = null;
        List nums = new ArrayList();
        PropertySetProperty[] a = ps == null ? null : ps.getPropertyArray();
        for (int i = 0; a != null && i < a.length; i++) {
            Object v = a[i].getValue();
            if (v instanceof PointN) {
                nums.clear();
                nums.add(Double.valueOf(((PointN) v).getX()));
                nums.add(Double.valueOf(((PointN) v).getY()));
            } else if (v instanceof Number) nums.add(Double.valueOf(((Number) v).doubleValue()));
            else if (v instanceof String) {
                String s = ((String) v).trim();
                try {
                    nums.add(Double.valueOf(s));
                } catch (NumberFormatException e) {
                    if (name == null && s.length() > 0) name = s;
                }
            }
        }
        if (nums.size() < 2) throw new IllegalArgumentException("Stop " + (index + 1) + " has no location");
        if (name == null) name = "Stop " + (index + 1);
        return new Object[] {name, new double[] {((Double) nums.get(0)).doubleValue(), ((Double) nums.get(1)).doubleValue()}};
    }

    public NAServerSolverResults solve(NAServerSolverParams params) {
        if (!(params instanceof NAServerRouteParams)) throw new IllegalArgumentException("Only routes are solved");
        NAServerRouteParams rp = (NAServerRouteParams) params;
        if (!(rp.getStops() instanceof NAServerPropertySets)) throw new IllegalArgumentException("No stops");
        PropertySet[] sets = ((NAServerPropertySets) rp.getStops()).getPropertySets();
        if (sets == null || sets.length < 2) throw new IllegalArgumentException("A route needs at least two stops");
        String[] names = new String[sets.length];
        double[][] pts = new double[sets.length][];
        for (int i = 0; i < sets.length; i++) {
            Object[] s = stop(sets[i], i);
            names[i] = (String) s[0];
            pts[i] = (double[]) s[1];
        }
        NAServerRouteResults r = new NAServerRouteResults();
        if (rp.isReturnRouteGeometries()) r.setRouteGeometries(new Polyline[] {Geo.polyline(pts)});
        else r.setRouteGeometries(new Polyline[0]);
        if (rp.isReturnDirections()) r.setDirections(new NAStreetDirections[] {directions(names, pts)});
        else r.setDirections(new NAStreetDirections[0]);
        if (rp.isReturnMap() && rp.getImageDescription() != null) {
            MapService ms = new MapService(serviceName);
            try {
                r.setMapImage(ms.exportMapImage(ms.defaultMapDescription(), rp.getImageDescription()));
            } catch (java.rmi.RemoteException e) {
                throw new IllegalStateException(e.toString());
            }
        }
        return r;
    }

    static NAStreetDirections directions(String[] names, double[][] pts) {
        List dirs = new ArrayList();
        double cum = 0;
        dirs.add(direction(new String[] {"Start at " + names[0]}, new EsriDirectionsStringType[] {
            EsriDirectionsStringType.esriDSTDepart}, 0, 0, pts[0], pts[0]));
        for (int i = 0; i + 1 < pts.length; i++) {
            // Lengths are straight-line distances in degrees scaled by a fixed meters-per-degree
            // factor, and times assume 50 km/h, while ArcGIS Server routes over its network
            // dataset and its impedances.
            double len = Math.hypot(pts[i + 1][0] - pts[i][0], pts[i + 1][1] - pts[i][1]) * MapService.METERS_PER_DEGREE;
            cum += len;
            String text = "Go " + heading(pts[i], pts[i + 1]) + " to " + names[i + 1];
            NAStreetDirection d = direction(new String[] {text, km(len), minutes(len)}, new EsriDirectionsStringType[] {
                EsriDirectionsStringType.esriDSTGeneral, EsriDirectionsStringType.esriDSTLength,
                EsriDirectionsStringType.esriDSTTime}, len, cum, pts[i], pts[i + 1]);
            dirs.add(d);
        }
        dirs.add(direction(new String[] {"Finish at " + names[names.length - 1]}, new EsriDirectionsStringType[] {
            EsriDirectionsStringType.esriDSTArrive}, 0, cum, pts[pts.length - 1], pts[pts.length - 1]));
        NAStreetDirection summary = direction(new String[] {"Route: " + names[0] + " - " + names[names.length - 1],
            km(cum), minutes(cum)}, new EsriDirectionsStringType[] {EsriDirectionsStringType.esriDSTSummary,
            EsriDirectionsStringType.esriDSTLength, EsriDirectionsStringType.esriDSTTime}, cum, cum, pts[0], null);
        summary.setEnvelope(Geo.envelope(Geo.bounds(pts)));
        NAStreetDirections all = new NAStreetDirections();
        all.setSummary(summary);
        all.setDirections((NAStreetDirection[]) dirs.toArray(new NAStreetDirection[0]));
        return all;
    }

    static NAStreetDirection direction(String[] strings, EsriDirectionsStringType[] types, double len, double cum,
        double[] from, double[] to) {
        NAStreetDirection d = new NAStreetDirection();
        d.setStrings(strings);
        d.setStringTypes(types);
        d.setLength(len);
        d.setCumulativeLength(cum);
        d.setTime(len / METERS_PER_MINUTE);
        d.setDriveTime(cum / METERS_PER_MINUTE);
        d.setManeuverPoint(Geo.point(from[0], from[1]));
        if (to != null) d.setEnvelope(Geo.envelope(Geo.bounds(new double[][] {from, to})));
        return d;
    }

    static String heading(double[] a, double[] b) {
        double ang = Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
        String[] names = {"east", "northeast", "north", "northwest", "west", "southwest", "south", "southeast"};
        int i = (int) Math.round(((ang + 360) % 360) / 45) % 8;
        return names[i];
    }

    static String km(double meters) {
        return String.format(java.util.Locale.ENGLISH, "%.1f km", meters / 1000);
    }

    static String minutes(double meters) {
        return String.format(java.util.Locale.ENGLISH, "%.0f min", meters / METERS_PER_MINUTE);
    }
}
