// Stand-in for the GIS server's object model: the common part of the scale bars: their settings, default size and drawing with java.awt.
package com.esri.arcgis.carto;

import com.esri.arcgis.display.IColor;
import com.esri.arcgis.display.IFillSymbol;
import com.esri.arcgis.display.ILineSymbol;
import com.esri.arcgis.display.ITextSymbol;
import com.esri.arcgis.display.TextSymbol;
import com.esri.arcgis.system.NumericFormat;
import com.esri.arcgis.systemUI.SystemFont;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Sizes are in points (1/72 inch) and drawn at the image's resolution. Codes this stand-in reads: units in the order of
 * the SOAP units enumeration (0 unknown, 1 inches, 2 points, 3 feet, 4 yards, 5 miles, 6 nautical miles, 7 millimeters,
 * 8 centimeters, 9 meters, 10 kilometers, 11 decimal degrees, 12 decimeters; default kilometers); label position 0
 * above the bar, any other below; unit label position 0 after the last label, any other after the bar; label frequency
 * 0 no labels, 1 the two ends, any other every division. A division of 0 (default) picks a round length that fits.
 */
abstract class ScaleBarBase implements IScaleBar {
    static final int UNITS_DEGREES = 11;
    private static final double[] METERS_PER_UNIT = {1, 0.0254, 0.0254 / 72, 0.3048, 0.9144, 1609.344, 1852, 0.001, 0.01,
            1, 1000, Double.NaN, 0.1};
    private static final String[] UNIT_NAMES = {"Units", "Inches", "Points", "Feet", "Yards", "Miles", "Nautical Miles",
            "Millimeters", "Centimeters", "Meters", "Kilometers", "Degrees", "Decimeters"};
    /** Default image size (pixels at 96 dots per inch) when none is asked for. */
    static final int DEFAULT_WIDTH = 260, MARGIN = 4;

    private int units = 10, labelPosition, unitLabelPosition, labelFrequency = 2, resizeHint;
    private String unitLabel;
    private double labelGap = 3, unitLabelGap = 3, barHeight = 5, division;
    private short divisions = 4, subdivisions = 4, divisionsBeforeZero;
    private ITextSymbol unitLabelSymbol = new TextSymbol(), labelSymbol = new TextSymbol();
    private NumericFormat numberFormat;

    IFillSymbol fillSymbol1, fillSymbol2;
    ILineSymbol lineSymbol, divisionMarkSymbol, subdivisionMarkSymbol;
    int markFrequency;

    /** Draws the bar in the box {x, y, width, height}; zero is at x0, one division is divPx wide. */
    abstract void drawBar(Graphics2D g, double x, double y, double width, double height, double x0, double divPx,
                          double f) throws IOException;

    public int getUnits() {
        return units;
    }

    public void setUnits(int units) {
        this.units = units;
    }

    public String getUnitLabel() {
        return unitLabel;
    }

    public void setUnitLabel(String unitLabel) {
        this.unitLabel = unitLabel;
    }

    public double getLabelGap() {
        return labelGap;
    }

    public void setLabelGap(double gap) {
        labelGap = gap;
    }

    public int getLabelPosition() {
        return labelPosition;
    }

    public void setLabelPosition(int position) {
        labelPosition = position;
    }

    public int getUnitLabelPosition() {
        return unitLabelPosition;
    }

    public void setUnitLabelPosition(int position) {
        unitLabelPosition = position;
    }

    public double getUnitLabelGap() {
        return unitLabelGap;
    }

    public void setUnitLabelGap(double gap) {
        unitLabelGap = gap;
    }

    public double getBarHeight() {
        return barHeight;
    }

    public void setBarHeight(double height) {
        barHeight = height;
    }

    public double getDivision() {
        return division;
    }

    public void setDivision(double division) {
        this.division = division;
    }

    public short getDivisions() {
        return divisions;
    }

    public void setDivisions(short divisions) {
        this.divisions = divisions;
    }

    public short getSubdivisions() {
        return subdivisions;
    }

    public void setSubdivisions(short subdivisions) {
        this.subdivisions = subdivisions;
    }

    public short getDivisionsBeforeZero() {
        return divisionsBeforeZero;
    }

    public void setDivisionsBeforeZero(short divisions) {
        divisionsBeforeZero = divisions;
    }

    public int getLabelFrequency() {
        return labelFrequency;
    }

    public void setLabelFrequency(int frequency) {
        labelFrequency = frequency;
    }

    public int getResizeHint() {
        return resizeHint;
    }

    /**
     * Only stored: drawing never reads it, unlike the library's scale bars, where the hint decides
     * whether the division length or the number of divisions changes when the bar is resized.
     */
    public void setResizeHint(int hint) {
        resizeHint = hint;
    }

    public ITextSymbol getUnitLabelSymbol() {
        return unitLabelSymbol;
    }

    public void setUnitLabelSymbol(ITextSymbol symbol) {
        unitLabelSymbol = symbol;
    }

    public ITextSymbol getLabelSymbol() {
        return labelSymbol;
    }

    public void setLabelSymbol(ITextSymbol symbol) {
        labelSymbol = symbol;
    }

    public NumericFormat getNumberFormat() {
        return numberFormat;
    }

    public void setNumberFormat(NumericFormat format) {
        numberFormat = format;
    }

    /** The default size of the scale bar image in pixels (at 96 dots per inch). */
    public void querySize(double[] width, double[] height) throws IOException {
        double f = 96 / 72.0;
        double text = textSize(labelSymbol) * f * 1.3;
        if (width != null && width.length > 0)
            width[0] = DEFAULT_WIDTH;
        if (height != null && height.length > 0)
            height[0] = Math.ceil(2 * MARGIN + text + Math.max(0, labelGap) * f + Math.max(1, barHeight) * f + 2);
    }

    // ---- drawing ----

    /**
     * Draws the scale bar into a new width x height image at dpi dots per inch. metersPerPixel and degreesPerPixel are
     * the ground size of one pixel of the map (NaN if unknown); background null leaves the image transparent.
     */
    BufferedImage draw(int width, int height, double dpi, double metersPerPixel, double degreesPerPixel, IColor background)
            throws IOException {
        BufferedImage image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            if (background != null) {
                g.setColor(color(background, Color.WHITE));
                g.fillRect(0, 0, image.getWidth(), image.getHeight());
            }
            double f = (dpi > 0 ? dpi : 96) / 72.0;
            int unitCode = units >= 0 && units < UNIT_NAMES.length && units != 0 ? units : 10;
            double unitsPerPixel = unitCode == UNITS_DEGREES ? degreesPerPixel : metersPerPixel / METERS_PER_UNIT[unitCode];
            if (!(unitsPerPixel > 0) || Double.isInfinite(unitsPerPixel))
                unitsPerPixel = 1;

            Font labelFont = font(labelSymbol, f), unitFont = font(unitLabelSymbol, f);
            FontMetrics lm = g.getFontMetrics(labelFont), um = g.getFontMetrics(unitFont);
            String unitText = unitLabel != null ? unitLabel : UNIT_NAMES[unitCode];
            int total = Math.max(1, divisions) + Math.max(0, divisionsBeforeZero);
            double uGap = Math.max(0, unitLabelGap) * f, lGap = Math.max(0, labelGap) * f;
            double unitWidth = unitText.length() == 0 ? 0 : um.stringWidth(unitText) + uGap;

            // pick the division length: round, and fitting the room left by the labels
            double half = lm.stringWidth("0000") / 2.0;
            double room = image.getWidth() - 2 * MARGIN - 2 * half - unitWidth;
            double div = division > 0 ? division : nice(Math.max(1, room) * unitsPerPixel / total);
            String last = format(div * Math.max(1, divisions));
            half = Math.max(lm.stringWidth(format(div * Math.max(0, divisionsBeforeZero))), lm.stringWidth("0")) / 2.0;
            room = image.getWidth() - 2 * MARGIN - half - lm.stringWidth(last) / 2.0 - unitWidth;
            if (division <= 0)
                div = nice(Math.max(1, room) * unitsPerPixel / total);
            double divPx = div / unitsPerPixel;
            double x = MARGIN + half, barWidth = divPx * total, x0 = x + divPx * Math.max(0, divisionsBeforeZero);

            double textH = lm.getAscent() + lm.getDescent(), barH = Math.max(1, barHeight * f);
            boolean below = labelPosition != 0;
            double barY = below ? MARGIN : MARGIN + textH + lGap;
            double labelBase = below ? barY + barH + lGap + lm.getAscent() : MARGIN + lm.getAscent();

            drawBar(g, x, barY, barWidth, barH, x0, divPx, f);

            // labels at the division boundaries
            if (labelFrequency != 0) {
                // every step-th boundary from zero, so that the labels do not overlap
                int widest = Math.max(lm.stringWidth(last), lm.stringWidth(format(div * Math.max(0, divisionsBeforeZero))));
                int step = Math.max(1, (int) Math.ceil((widest + lm.stringWidth(" ")) / Math.max(1, divPx)));
                for (int i = -Math.max(0, divisionsBeforeZero); i <= Math.max(1, divisions); i++) {
                    boolean end = i == -Math.max(0, divisionsBeforeZero) || i == Math.max(1, divisions);
                    if (labelFrequency == 1 ? !end : i % step != 0 && !(end && Math.abs(i) > step * (Math.abs(i) / step)
                            && (Math.abs(i) % step) * divPx >= widest + lm.stringWidth(" ")))
                        continue;
                    String s = format(Math.abs(i) * div);
                    double cx = x0 + i * divPx;
                    text(g, s, labelFont, labelSymbol, cx - lm.stringWidth(s) / 2.0, labelBase);
                }
            }
            if (unitText.length() > 0) {
                double ux = x + barWidth + (unitLabelPosition == 0 ? lm.stringWidth(last) / 2.0 : 0) + uGap;
                double uy = unitLabelPosition == 0 ? labelBase : barY + barH / 2 + (um.getAscent() - um.getDescent()) / 2.0;
                text(g, unitText, unitFont, unitLabelSymbol, ux, uy);
            }
        } finally {
            g.dispose();
        }
        return image;
    }

    private void text(Graphics2D g, String s, Font font, ITextSymbol symbol, double x, double y) throws IOException {
        if (symbol != null && symbol.isRightToLeft())
            s = new StringBuilder(s).reverse().toString();
        AffineTransform saved = g.getTransform();
        double angle = symbol == null ? 0 : symbol.getAngle();
        if (angle != 0)
            g.rotate(-Math.toRadians(angle), x, y);
        g.setFont(font);
        g.setColor(color(symbol == null ? null : symbol.getColor(), Color.BLACK));
        g.drawString(s, (float) x, (float) y);
        g.setTransform(saved);
    }

    /** The label text of a distance, formatted by the number format if there is one. */
    String format(double value) {
        BigDecimal v = new BigDecimal(value);
        boolean pad = false, plus = false, separator = false;
        if (numberFormat != null) {
            int n = Math.max(0, numberFormat.roundingValue);
            v = numberFormat.roundingOption == 1 && n > 0 ? v.round(new MathContext(n, RoundingMode.HALF_UP))
                    : v.setScale(n, RoundingMode.HALF_UP);
            pad = numberFormat.zeroPad;
            plus = numberFormat.showPlusSign;
            separator = numberFormat.useSeparator;
        } else {
            v = v.setScale(6, RoundingMode.HALF_UP);
        }
        if (!pad)
            v = v.stripTrailingZeros();
        if (v.scale() < 0)
            v = v.setScale(0);
        DecimalFormat df = new DecimalFormat(separator ? "#,##0" : "0", DecimalFormatSymbols.getInstance(Locale.US));
        df.setMinimumFractionDigits(v.scale());
        df.setMaximumFractionDigits(v.scale());
        String s = df.format(v);
        return plus && v.signum() > 0 ? "+" + s : s;
    }

    /** The largest of 1, 2, 2.5 and 5 times a power of ten not above the value. */
    static double nice(double value) {
        if (!(value > 0) || Double.isInfinite(value))
            return 1;
        double p = Math.pow(10, Math.floor(Math.log10(value)));
        double[] steps = {5, 2.5, 2, 1};
        for (int i = 0; i < steps.length; i++)
            if (steps[i] * p <= value * (1 + 1e-9))
                return steps[i] * p;
        return p;
    }

    private static double textSize(ITextSymbol symbol) throws IOException {
        double s = symbol == null ? 10 : symbol.getSize();
        return s > 0 ? s : 10;
    }

    private static Font font(ITextSymbol symbol, double f) throws IOException {
        String name = "SansSerif";
        Object font = symbol == null ? null : symbol.getFont();
        if (font instanceof SystemFont && ((SystemFont) font).getName() != null)
            name = ((SystemFont) font).getName();
        return new Font(name, Font.PLAIN, Math.max(1, (int) Math.round(textSize(symbol) * f)));
    }

    /** The awt colour of a colour (packed 0xBBGGRR), or the fallback. */
    static Color color(IColor c, Color fallback) throws IOException {
        if (c == null)
            return fallback;
        int rgb = c.getRGB();
        return new Color(rgb & 0xff, (rgb >> 8) & 0xff, (rgb >> 16) & 0xff);
    }

    // ---- helpers for the bar styles ----

    static void fill(Graphics2D g, IFillSymbol symbol, Color fallback, Rectangle2D r, double f) throws IOException {
        Color fillColor = symbol == null ? fallback : color(symbol.getColor(), fallback);
        if (fillColor != null) {
            g.setColor(fillColor);
            g.fill(r);
        }
        ILineSymbol outline = symbol == null ? null : symbol.getOutline();
        stroke(g, outline, f);
        g.draw(r);
    }

    /** Sets colour and width of a line symbol (black, 1 point if none). */
    static void stroke(Graphics2D g, ILineSymbol symbol, double f) throws IOException {
        g.setColor(color(symbol == null ? null : symbol.getColor(), Color.BLACK));
        double w = symbol == null ? 1 : symbol.getWidth();
        g.setStroke(new BasicStroke((float) Math.max(1, (w > 0 ? w : 1) * f)));
    }

    /** A line with marks: full height at divisions, half height at the subdivisions of the first division. */
    void drawScaleLine(Graphics2D g, double x, double y, double width, double height, double x0, double divPx, double f,
                       boolean stepped) throws IOException {
        double bottom = y + height;
        stroke(g, lineSymbol, f);
        if (stepped) {
            Path2D p = new Path2D.Double();
            int n = (int) Math.round(width / divPx);
            boolean top = true;
            p.moveTo(x, y);
            for (int i = 0; i < n; i++) {
                double ya = top ? y : bottom;
                p.lineTo(x + (i + 1) * divPx, ya);
                if (i + 1 < n) {
                    top = !top;
                    p.lineTo(x + (i + 1) * divPx, top ? y : bottom);
                }
            }
            g.draw(p);
        } else {
            g.draw(new java.awt.geom.Line2D.Double(x, bottom, x + width, bottom));
        }
        stroke(g, divisionMarkSymbol != null ? divisionMarkSymbol : lineSymbol, f);
        int n = (int) Math.round(width / divPx);
        for (int i = 0; i <= n; i++) {
            double mx = x + i * divPx;
            g.draw(new java.awt.geom.Line2D.Double(mx, y, mx, bottom));
        }
        int sub = getSubdivisions();
        if (!stepped && sub > 1) {
            stroke(g, subdivisionMarkSymbol != null ? subdivisionMarkSymbol : lineSymbol, f);
            for (int i = 1; i < sub; i++) {
                double mx = x0 + i * divPx / sub;
                g.draw(new java.awt.geom.Line2D.Double(mx, y + height / 2, mx, bottom));
            }
        }
    }
}
