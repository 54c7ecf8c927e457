/*
 * Stores the settings of a unique value renderer: up to three field names, the delimiter joining
 * their values, a default symbol and label, and the list of value entries. The class holds these
 * settings only; no value is matched to an entry here.
 */
package com.esri.adf.web.data.renderer;

import java.util.ArrayList;
import java.util.List;

import com.esri.adf.web.data.symbol.WebSymbol;

/**
 * A renderer picking the symbol by the values of up to three fields, joined by the field
 * delimiter: each {@link WebUniqueValueInfo} holds the symbol of one value, and the default symbol
 * and label are used for other values.
 */
public class WebUniqueValueRenderer extends WebRenderer {

    private static final long serialVersionUID = 1L;

    protected String field1;

    protected String field2;

    protected String field3;

    /**
     * Has no default value and stays null until setFieldDelimiter is called.
     */
    protected String fieldDelimiter;

    protected WebSymbol defaultSymbol;

    protected String defaultLabel;

    /**
     * Never null: it starts empty, and the setter replaces null with a new empty list.
     */
    protected List<WebUniqueValueInfo> uniqueValueInfos = new ArrayList<WebUniqueValueInfo>();

    public WebUniqueValueRenderer() {
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getField3() {
        return field3;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public String getFieldDelimiter() {
        return fieldDelimiter;
    }

    public void setFieldDelimiter(String fieldDelimiter) {
        this.fieldDelimiter = fieldDelimiter;
    }

    public WebSymbol getDefaultSymbol() {
        return defaultSymbol;
    }

    public void setDefaultSymbol(WebSymbol defaultSymbol) {
        this.defaultSymbol = defaultSymbol;
    }

    public String getDefaultLabel() {
        return defaultLabel;
    }

    public void setDefaultLabel(String defaultLabel) {
        this.defaultLabel = defaultLabel;
    }

    public List<WebUniqueValueInfo> getUniqueValueInfos() {
        // Returns the stored list itself, so changes made by the caller change this renderer's
        // entries.
        return uniqueValueInfos;
    }

    public void setUniqueValueInfos(List<WebUniqueValueInfo> uniqueValueInfos) {
        // The given list is kept as it is, not copied, so later changes by the caller show up
        // here.
        this.uniqueValueInfos = (uniqueValueInfos != null) ? uniqueValueInfos : new ArrayList<WebUniqueValueInfo>();
    }

    public String toString() {
        // Leaves out the delimiter, the default symbol and the default label.
        return getClass().getName() + "[field1=" + field1 + ", field2=" + field2 + ", field3="
            + field3 + ", uniqueValueInfos=" + uniqueValueInfos + "]";
    }
}
