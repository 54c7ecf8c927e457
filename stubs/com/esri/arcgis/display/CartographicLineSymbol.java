// Stand-in for the GIS server's object model: a line symbol with a cap style (0 butt, 1 round, 2 square).
package com.esri.arcgis.display;

public class CartographicLineSymbol extends SimpleLineSymbol implements ICartographicLineSymbol {
    private int cap;

    public static String getClsid() {
        return CartographicLineSymbol.class.getName();
    }

    public CartographicLineSymbol() {
    }

    public int getCap() {
        return cap;
    }

    public void setCap(int cap) {
        this.cap = cap;
    }
}
