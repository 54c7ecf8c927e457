/*
 * Holds one WebSymbol for all geometries; it stays null until setSymbol is called, and toString
 * prints the class name with that symbol.
 */
package com.esri.adf.web.data.renderer;

import com.esri.adf.web.data.symbol.WebSymbol;

/**
 * A renderer drawing every geometry with the same symbol.
 */
public class WebSimpleRenderer extends WebRenderer {

    private static final long serialVersionUID = 1L;

    protected WebSymbol symbol = null;

    public WebSimpleRenderer() {
    }

    public WebSymbol getSymbol() {
        return symbol;
    }

    public void setSymbol(WebSymbol symbol) {
        this.symbol = symbol;
    }

    public String toString() {
        return getClass().getName() + "[symbol=" + symbol + "]";
    }
}
