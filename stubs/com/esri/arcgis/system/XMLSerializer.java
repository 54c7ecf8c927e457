// Stand-in for the GIS server's object model: writes server objects to XML strings; objects stay in-process and the XML names them.
package com.esri.arcgis.system;

import java.util.HashMap;
import java.util.Map;

public class XMLSerializer {
    static final Map saved = new HashMap();
    private static int next;

    public static String getClsid() {
        return XMLSerializer.class.getName();
    }

    public String saveToString(Object object, Object environment, Object flags) {
        synchronized (saved) {
            String id = String.valueOf(++next);
            saved.put(id, object);
            return "<XMLSerializedObject type=\"" + object.getClass().getName() + "\" id=\"" + id + "\"/>";
        }
    }
}
