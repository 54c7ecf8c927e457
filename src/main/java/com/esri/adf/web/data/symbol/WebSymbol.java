package com.esri.adf.web.data.symbol;

import java.io.Serializable;

/**
 * Base of the symbols graphics are drawn with. Colors are strings of comma separated red, green
 * and blue values, for example "255,0,0".
 */
public abstract class WebSymbol implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The opacity of the symbol, from 0 (invisible) to 1 (opaque, the default). */
    protected double transparency = 1.0;

    protected boolean antialiasing = false;

    public double getTransparency() {
        return transparency;
    }

    public void setTransparency(double transparency) {
        this.transparency = transparency;
    }

    public boolean isAntialiasing() {
        return antialiasing;
    }

    public void setAntialiasing(boolean antialiasing) {
        this.antialiasing = antialiasing;
    }
}
