package com.esri.adf.web.data.renderer;

import java.util.ArrayList;
import java.util.List;

import com.esri.adf.web.data.symbol.WebSymbol;

/**
 * A renderer picking the symbol by the numeric value of a field: the {@link WebClassBreakInfo}s
 * split the range from the minimum value into classes, each with its symbol; the default symbol is
 * used for values outside them.
 */
public class WebClassBreaksRenderer extends WebRenderer {

    private static final long serialVersionUID = 1L;

    protected String field;

    protected double minimumValue;

    protected WebSymbol defaultSymbol;

    protected List<WebClassBreakInfo> classBreakInfos = new ArrayList<WebClassBreakInfo>();

    public WebClassBreaksRenderer() {
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public double getMinimumValue() {
        return minimumValue;
    }

    public void setMinimumValue(double minimumValue) {
        this.minimumValue = minimumValue;
    }

    public WebSymbol getDefaultSymbol() {
        return defaultSymbol;
    }

    public void setDefaultSymbol(WebSymbol defaultSymbol) {
        this.defaultSymbol = defaultSymbol;
    }

    public List<WebClassBreakInfo> getClassBreakInfos() {
        return classBreakInfos;
    }

    public void setClassBreakInfos(List<WebClassBreakInfo> classBreakInfos) {
        this.classBreakInfos = (classBreakInfos != null) ? classBreakInfos : new ArrayList<WebClassBreakInfo>();
    }

    public String toString() {
        return getClass().getName() + "[field=" + field + ", minimumValue=" + minimumValue
            + ", classBreakInfos=" + classBreakInfos + "]";
    }
}
