package com.esri.adf.web.data;

import java.io.Serializable;

import com.esri.adf.web.data.geometry.WebGeometry;
import com.esri.adf.web.data.symbol.WebSymbol;

/**
 * A single graphic drawn on the map: a geometry with the symbol to draw it with.
 * Graphic elements are added to the {@link WebGraphics} of a context.
 */
public class GraphicElement implements Serializable {

    private static final long serialVersionUID = 1L;

    protected WebGeometry geometry = null;

    protected WebSymbol symbol = null;

    /**
     * Creates an element without geometry and symbol.
     */
    public GraphicElement() {
    }

    /**
     * @param geometry the geometry to draw
     * @param symbol the symbol to draw it with
     */
    public GraphicElement(WebGeometry geometry, WebSymbol symbol) {
        this.geometry = geometry;
        this.symbol = symbol;
    }

    public WebGeometry getGeometry() {
        return geometry;
    }

    public void setGeometry(WebGeometry geometry) {
        this.geometry = geometry;
    }

    public WebSymbol getSymbol() {
        return symbol;
    }

    public void setSymbol(WebSymbol symbol) {
        this.symbol = symbol;
    }

    public String toString() {
        return getClass().getName() + "[geometry=" + geometry + ", symbol=" + symbol + "]";
    }
}
