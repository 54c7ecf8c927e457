package com.esri.adf.web.data.renderer;

import java.io.Serializable;

import com.esri.adf.web.data.symbol.WebSymbol;

/**
 * One class of a {@link WebUniqueValueRenderer}: the value, the symbol geometries with that value
 * are drawn with, and a label and description for the legend.
 */
public class WebUniqueValueInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String label;

    protected String description;

    protected String value;

    protected WebSymbol symbol;

    public WebUniqueValueInfo() {
    }

    /**
     * @param label the legend label
     * @param description the description
     * @param value the value, the field values joined by the renderer's field delimiter
     * @param symbol the symbol
     */
    public WebUniqueValueInfo(String label, String description, String value, WebSymbol symbol) {
        this.label = label;
        this.description = description;
        this.value = value;
        this.symbol = symbol;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public WebSymbol getSymbol() {
        return symbol;
    }

    public void setSymbol(WebSymbol symbol) {
        this.symbol = symbol;
    }

    public String toString() {
        return getClass().getName() + "[label=" + label + ", value=" + value + ", symbol=" + symbol + "]";
    }
}
