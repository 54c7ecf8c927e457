package com.esri.adf.web.data.renderer;

import java.io.Serializable;

import com.esri.adf.web.data.symbol.WebSymbol;

/**
 * One class of a {@link WebClassBreaksRenderer}: the maximum value of the class (values above the
 * previous class maximum, or the renderer minimum, up to it), the symbol of the class and a label
 * and description for the legend.
 */
public class WebClassBreakInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String label;

    protected String description;

    protected double classMaximumValue;

    protected WebSymbol symbol;

    public WebClassBreakInfo() {
    }

    /**
     * @param label the legend label
     * @param description the description
     * @param classMaximumValue the maximum value of the class
     * @param symbol the symbol
     */
    public WebClassBreakInfo(String label, String description, double classMaximumValue, WebSymbol symbol) {
        this.label = label;
        this.description = description;
        this.classMaximumValue = classMaximumValue;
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

    public double getClassMaximumValue() {
        return classMaximumValue;
    }

    public void setClassMaximumValue(double classMaximumValue) {
        this.classMaximumValue = classMaximumValue;
    }

    public WebSymbol getSymbol() {
        return symbol;
    }

    public void setSymbol(WebSymbol symbol) {
        this.symbol = symbol;
    }

    public String toString() {
        return getClass().getName() + "[label=" + label + ", classMaximumValue=" + classMaximumValue
            + ", symbol=" + symbol + "]";
    }
}
