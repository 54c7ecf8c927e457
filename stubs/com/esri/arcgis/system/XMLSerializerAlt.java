// Stand-in for the GIS server's object model: reads server objects back from the XML written by XMLSerializer.
package com.esri.arcgis.system;

import com.esri.arcgis.interop.AutomationException;

public class XMLSerializerAlt {
    public static String getClsid() {
        return XMLSerializerAlt.class.getName();
    }

    public Object loadFromString(String xml, String type, String namespace) throws AutomationException {
        int i = xml == null ? -1 : xml.indexOf("id=\"");
        Object o = null;
        if (i >= 0) {
            synchronized (XMLSerializer.saved) {
                o = XMLSerializer.saved.get(xml.substring(i + 4, xml.indexOf('"', i + 4)));
            }
        }
        if (o == null)
            throw new AutomationException(0x80004005L, "No serialized object in: " + xml);
        return o;
    }
}
