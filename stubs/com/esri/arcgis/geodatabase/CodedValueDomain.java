// Stand-in for the GIS server's object model: a domain of coded values, each with a name.
package com.esri.arcgis.geodatabase;

public class CodedValueDomain implements ICodedValueDomain {
    private final Object[] values;
    private final String[] names;

    public CodedValueDomain(Object[] values, String[] names) {
        this.values = values;
        this.names = names;
    }

    public int getType() {
        return esriDomainType.esriDTCodedValue;
    }

    public int getCodeCount() {
        return values.length;
    }

    public Object getValue(int index) {
        return values[index];
    }

    public String getName(int index) {
        return names[index];
    }
}
