// Stand-in for the GIS server's object model: a scale bar of one row of divisions filled alternately with two fills.
package com.esri.arcgis.carto;

import com.esri.arcgis.display.IFillSymbol;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;

public class AlternatingScaleBar extends ScaleBarBase {
    /**
     * Returns the Java class name in this stub, where ArcObjects gives the class's COM class id.
     */
    public static String getClsid() {
        return AlternatingScaleBar.class.getName();
    }

    public AlternatingScaleBar() {
    }

    public IFillSymbol getFillSymbol1() {
        return fillSymbol1;
    }

    public void setFillSymbol1(IFillSymbol symbol) {
        fillSymbol1 = symbol;
    }

    public IFillSymbol getFillSymbol2() {
        return fillSymbol2;
    }

    public void setFillSymbol2(IFillSymbol symbol) {
        fillSymbol2 = symbol;
    }

    void drawBar(Graphics2D g, double x, double y, double width, double height, double x0, double divPx, double f)
            throws IOException {
        int n = (int) Math.round(width / divPx);
        for (int i = 0; i < n; i++) {
            boolean first = i % 2 == 0;
            fill(g, first ? fillSymbol1 : fillSymbol2, first ? Color.BLACK : Color.WHITE,
                    new Rectangle2D.Double(x + i * divPx, y, divPx, height), f);
        }
    }
}
