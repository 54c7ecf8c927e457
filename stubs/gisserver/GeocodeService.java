// Stand-in for the GIS server: the GeocodeServer service matching address fields against the small address list.
package gisserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.esri.arcgisws.*;

public class GeocodeService implements GeocodeServerPort {
    static final String[] ADDRESS_FIELDS = {"Street", "City", "Zip"};

    private final String serviceName;

    public GeocodeService(String serviceName) {
        this.serviceName = serviceName;
    }

    public PropertySet getLocatorProperties() {
        return propertySet(new String[] {"MinimumMatchScore", "MinimumCandidateScore", "SpellingSensitivity"},
            new Object[] {Integer.valueOf(60), Integer.valueOf(30), Integer.valueOf(80)});
    }

    /** Result fields: Shape, Score, Match_addr, plus the address fields. */
    public Fields getResultFields(PropertySet locatorProperties) {
        List fs = new ArrayList();
        Field shape = MapService.field("Shape", EsriFieldType.esriFieldTypeGeometry, 0);
        GeometryDef def = new GeometryDef();
        def.setGeometryType(EsriGeometryType.esriGeometryPoint);
        def.setSpatialReference(Geo.spatialReference());
        shape.setGeometryDef(def);
        fs.add(shape);
        fs.add(MapService.field("Score", EsriFieldType.esriFieldTypeDouble, 8));
        fs.add(MapService.field("Match_addr", EsriFieldType.esriFieldTypeString, 120));
        for (int i = 0; i < ADDRESS_FIELDS.length; i++)
            fs.add(MapService.field(ADDRESS_FIELDS[i], EsriFieldType.esriFieldTypeString, 60));
        Fields r = new Fields();
        r.setFieldArray((Field[]) fs.toArray(new Field[0]));
        return r;
    }

    static PropertySet propertySet(String[] keys, Object[] values) {
        PropertySetProperty[] ps = new PropertySetProperty[keys.length];
        for (int i = 0; i < keys.length; i++) {
            ps[i] = new PropertySetProperty();
            ps[i].setKey(keys[i]);
            ps[i].setValue(values[i]);
        }
        PropertySet set = new PropertySet();
        set.setPropertyArray(ps);
        return set;
    }

    static String get(PropertySet ps, String key) {
        PropertySetProperty[] a = ps == null ? null : ps.getPropertyArray();
        for (int i = 0; a != null && i < a.length; i++)
            if (key.equalsIgnoreCase(a[i].getKey()) && a[i].getValue() != null) return String.valueOf(a[i].getValue()).trim();
        return "";
    }

    /** Score (0-100) of an address for the given street ("house street"), city and zip. */
    static double score(Data.Address a, String street, String city, String zip) {
        double score = 0, weight = 0;
        String s = street.toLowerCase(Locale.ENGLISH);
        if (s.length() > 0) {
            weight += 60;
            String full = (a.house + " " + a.street).toLowerCase(Locale.ENGLISH);
            if (s.equals(full)) score += 60;
            else if (s.indexOf(a.street.toLowerCase(Locale.ENGLISH)) >= 0) score += 40;
            else if (a.street.toLowerCase(Locale.ENGLISH).indexOf(s) >= 0) score += 30;
        }
        if (city.length() > 0) {
            weight += 25;
            if (city.equalsIgnoreCase(a.city)) score += 25;
        }
        if (zip.length() > 0) {
            weight += 15;
            if (zip.equals(a.zip)) score += 15;
        }
        return weight == 0 ? 0 : 100 * score / weight;
    }

    /** Candidates for an address, best first, with at least the given score. */
    List candidates(PropertySet address, double minScore) {
        String street = get(address, "Street"), city = get(address, "City"), zip = get(address, "Zip");
        List r = new ArrayList();
        List addrs = Data.get().addresses;
        for (int i = 0; i < addrs.size(); i++) {
            Data.Address a = (Data.Address) addrs.get(i);
            double sc = score(a, street, city, zip);
            if (sc >= minScore) r.add(new Object[] {Double.valueOf(sc), a});
        }
        java.util.Collections.sort(r, new java.util.Comparator() {
            public int compare(Object x, Object y) {
                return ((Double) ((Object[]) y)[0]).compareTo((Double) ((Object[]) x)[0]);
            }
        });
        return r;
    }

    static String matchAddress(Data.Address a) {
        return a.house + " " + a.street + ", " + a.city + ", " + a.zip;
    }

    static Object[] row(Object[] c) {
        Data.Address a = (Data.Address) c[1];
        return new Object[] {Geo.point(a.x, a.y), c[0], matchAddress(a), a.house + " " + a.street, a.city, a.zip};
    }

    public PropertySet geocodeAddress(PropertySet address, PropertySet properties) {
        double min = properties == null || get(properties, "MinimumMatchScore").length() == 0 ? 60
            : Double.parseDouble(get(properties, "MinimumMatchScore"));
        List c = candidates(address, min);
        if (c.isEmpty()) return propertySet(new String[] {"Shape", "Status", "Score", "Match_addr"},
            new Object[] {null, "U", Double.valueOf(0), ""});
        Object[] best = row((Object[]) c.get(0));
        return propertySet(new String[] {"Shape", "Status", "Score", "Match_addr"},
            new Object[] {best[0], "M", best[1], best[2]});
    }

    public RecordSet findAddressCandidates(PropertySet address, PropertySet properties) {
        double min = properties == null || get(properties, "MinimumCandidateScore").length() == 0 ? 30
            : Double.parseDouble(get(properties, "MinimumCandidateScore"));
        List c = candidates(address, min);
        com.esri.arcgisws.Record[] recs = new com.esri.arcgisws.Record[c.size()];
        for (int i = 0; i < recs.length; i++) {
            recs[i] = new com.esri.arcgisws.Record();
            recs[i].setValues(row((Object[]) c.get(i)));
        }
        RecordSet rs = new RecordSet();
        rs.setFields(getResultFields(properties));
        rs.setRecords(recs);
        return rs;
    }

    public Fields getAddressFields() {
        Field[] fa = new Field[ADDRESS_FIELDS.length];
        for (int i = 0; i < fa.length; i++) fa[i] = MapService.field(ADDRESS_FIELDS[i], EsriFieldType.esriFieldTypeString, 60);
        Fields r = new Fields();
        r.setFieldArray(fa);
        return r;
    }
}
