/*
 * Draws one web symbol into a transparent ARGB image of the requested size and returns it encoded
 * as PNG. Marker, line and polygon symbols each get their own drawing branch. All of them share
 * the alpha taken from the symbol's transparency and the lenient "r,g,b" colour parsing.
 */
package com.esri.adf.web.util;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import com.esri.adf.web.data.symbol.WebPictureMarkerSymbol;
import com.esri.adf.web.data.symbol.WebSimpleLineSymbol;
import com.esri.adf.web.data.symbol.WebSimpleMarkerSymbol;
import com.esri.adf.web.data.symbol.WebSimplePolygonSymbol;
import com.esri.adf.web.data.symbol.WebSymbol;

/**
 * Draws symbols as small images, such as legend swatches.
 */
public class GraphicsUtil {

    private GraphicsUtil() {
    }

    /**
     * @return a PNG image of the given size showing the symbol: a marker in the middle, a line
     *         across or a filled box; null for a symbol that cannot be drawn
     */
    public static byte[] exportSymbol(WebSymbol symbol, int width, int height) {
        // Picture markers return their stored picture bytes unchanged, ignoring the requested
        // width and height.
        if (symbol instanceof WebPictureMarkerSymbol)
            return ((WebPictureMarkerSymbol) symbol).getPicture();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        if (symbol.isAntialiasing())
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Transparency 0 is fully opaque; for example, 0.25 gives round(0.75 * 255) = 191. A null
        // symbol fails here or on the line before.
        int alpha = (int) Math.round((1 - symbol.getTransparency()) * 255);
        if (symbol instanceof WebSimpleMarkerSymbol) {
            WebSimpleMarkerSymbol marker = (WebSimpleMarkerSymbol) symbol;
            // The marker is clamped to fit inside the image and centred: with a 40x20 image and a
            // marker width of 30, size is 20, x is 10 and y is 0.
            int size = Math.min(marker.getWidth(), Math.min(width, height));
            int x = (width - size) / 2, y = (height - size) / 2;
            g.setColor(color(marker.getColor(), alpha));
            if (marker.getMarkerType() == WebSimpleMarkerSymbol.CIRCLE)
                g.fillOval(x, y, size, size);
            else if (marker.getMarkerType() == WebSimpleMarkerSymbol.TRIANGLE)
                g.fillPolygon(new int[] { x, x + size / 2, x + size }, new int[] { y + size, y, y + size }, 3);
            else if (marker.getMarkerType() == WebSimpleMarkerSymbol.CROSS) {
                // The cross arms run through the image centre, which matches the centre of the
                // marker box up to integer rounding.
                g.drawLine(x, height / 2, x + size, height / 2);
                g.drawLine(width / 2, y, width / 2, y + size);
            } else
                g.fillRect(x, y, size, size);
        } else if (symbol instanceof WebSimpleLineSymbol) {
            WebSimpleLineSymbol line = (WebSimpleLineSymbol) symbol;
            g.setColor(color(line.getColor(), alpha));
            g.setStroke(new BasicStroke(line.getWidth()));
            // The line runs across the whole width at mid height, drawn with the symbol's width as
            // the stroke.
            g.drawLine(0, height / 2, width, height / 2);
        } else if (symbol instanceof WebSimplePolygonSymbol) {
            WebSimplePolygonSymbol polygon = (WebSimplePolygonSymbol) symbol;
            // The fill alpha multiplies the fill's own opacity by the symbol alpha; a fill
            // transparency of 0.5 with alpha 191 gives round(95.5) = 96.
            g.setColor(color(polygon.getFillColor(), (int) Math.round((1 - polygon.getFillTransparency()) * alpha)));
            g.fillRect(0, 0, width, height);
            if (polygon.getBoundaryColor() != null && polygon.getBoundaryWidth() > 0) {
                g.setColor(color(polygon.getBoundaryColor(), alpha));
                g.setStroke(new BasicStroke(polygon.getBoundaryWidth()));
                // Drawing from 0 to width - 1 and height - 1 keeps the right and bottom edges
                // inside the image.
                g.drawRect(0, 0, width - 1, height - 1);
            }
        } else {
            // Unknown symbol types release the graphics context before returning null.
            g.dispose();
            return null;
        }
        g.dispose();
        return ImageUtil.encode(image, "png");
    }

    // a color written as "red,green,blue"; black when it cannot be read
    private static Color color(String rgb, int alpha) {
        try {
            // A null string, fewer than three parts, a non-number or a component outside 0 to 255
            // all throw a RuntimeException and fall through to black with the same alpha.
            String[] parts = rgb.split(",");
            return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                    Integer.parseInt(parts[2].trim()), alpha);
        } catch (RuntimeException e) {
            return new Color(0, 0, 0, alpha);
        }
    }
}
