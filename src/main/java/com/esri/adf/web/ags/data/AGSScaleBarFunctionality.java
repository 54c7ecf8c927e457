package com.esri.adf.web.ags.data;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.GISResource;
import com.esri.adf.web.data.MapFunctionality;
import com.esri.adf.web.data.ScaleBarFunctionality;
import com.esri.adf.web.data.WebMap;
import com.esri.arcgis.carto.AlternatingScaleBar;
import com.esri.arcgis.carto.DoubleAlternatingScaleBar;
import com.esri.arcgis.carto.HollowScaleBar;
import com.esri.arcgis.carto.IImageResult;
import com.esri.arcgis.carto.IMapDescription;
import com.esri.arcgis.carto.IScaleBar;
import com.esri.arcgis.carto.ImageDescription;
import com.esri.arcgis.carto.ImageDisplay;
import com.esri.arcgis.carto.ImageType;
import com.esri.arcgis.carto.MapExtent;
import com.esri.arcgis.carto.MapServer;
import com.esri.arcgis.carto.ScaleLine;
import com.esri.arcgis.carto.SingleDivisionScaleBar;
import com.esri.arcgis.carto.SteppedScaleLine;
import com.esri.arcgis.display.CartographicLineSymbol;
import com.esri.arcgis.display.ICartographicLineSymbol;
import com.esri.arcgis.display.IColor;
import com.esri.arcgis.display.IFillSymbol;
import com.esri.arcgis.display.ILineSymbol;
import com.esri.arcgis.display.ITextSymbol;
import com.esri.arcgis.display.RgbColor;
import com.esri.arcgis.display.SimpleFillSymbol;
import com.esri.arcgis.display.SimpleLineSymbol;
import com.esri.arcgis.display.TextSymbol;
import com.esri.arcgis.geometry.Envelope;
import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.interop.AutomationException;
import com.esri.arcgis.server.IServerContext;
import com.esri.arcgis.support.ms.stdole.Font;
import com.esri.arcgis.system.NumericFormat;
import com.esri.arcgis.systemUI.SystemFont;
import com.esri.arcgisws.MapDescription;

import java.awt.Color;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * ScaleBar functionality implementation for AGSLocalMapResources.
 */
public class AGSScaleBarFunctionality implements ScaleBarFunctionality {

    private static Logger logger;

    private double division = Double.NaN;
    private double unitLabelGap = Double.NaN;
    private double labelGap = Double.NaN;
    private double barHeight = Double.NaN;
    private short divisions = -1;
    private short divisionsBeforeZero = -1;
    private short subdivisions = -1;
    private int units = -1;
    private String unitLabel = null;
    private int unitLabelPosition = -1;
    private int labelFrequency = -1;
    private int labelPosition = -1;
    private int resizeHint = -1;
    private String backgroundColor = AGSScaleBarFunctionality.messages[5];
    private int imageFormat = 4;
    private int imageResolution = 96;

    private boolean disabled = false;

    private String barColor = null;
    private String numberSeparator = null;
    private String zeroPad = null;

    private String showPlusSign = null;
    private String rightToLeftText = null;

    private double textAngle = Double.NaN;
    private String fontFamily = null;
    private String fontColor = null;
    private int fontSize = -1;

    private int lineSize = -1;
    private int roundValue = -1;
    private int roundOption = -1;
    private Integer imageWidth = null;
    private Integer imageHeight = null;

    /**
     * indicates the type of scale bar to create:
     * SingleDivisionScaleBar, AlternatingScaleBar, DoubleAlternatingScaleBar, HollowScaleBar,
     * SteppedScaleLine, or ScaleLine
     */
    private int type = 0;

    public static final int TYPE_DOUBLEALTERNATINGSCALEBAR = 0;
    public static final int TYPE_ALTERNATINGSCALEBAR = 1;
    public static final int TYPE_HOLLOWSCALEBAR = 2;
    public static final int TYPE_SINGLEDIVISIONSCALEBAR = 3;
    public static final int TYPE_STEPPEDSCALELINE = 4;
    public static final int TYPE_SCALELINE = 5;

    private AGSLocalMapResource resource = null;

    static Class loggerClass;

    private static String[] messages = {
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare(""))};

    static {
        logger = Logger.getLogger(decode(prepare("")));
    }

    public AGSScaleBarFunctionality() {}

    public void initFunctionality(GISResource parent) {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(AGSScaleBarFunctionality.messages[1] + parent + "");
        }

        if (parent instanceof AGSLocalMapResource) {
            this.resource = (AGSLocalMapResource) parent;
            return;
        }
        throw new ADFAGSException(AGSScaleBarFunctionality.messages[0]);
    }

    public void destroyFunctionality() {}

    public GISResource getResource() {
        return this.resource;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    protected IMapDescription getMapDescription() throws AutomationException, IOException {
        MapFunctionality mapFunctionality = (MapFunctionality) this.resource.getFunctionality(AGSScaleBarFunctionality.messages[7]);
        if (mapFunctionality == null || !(mapFunctionality instanceof AGSMapFunctionality)) throw new ADFAGSException(AGSScaleBarFunctionality.messages[6]);

        MapServer mapServer = this.resource.getLocalMapServer();
        IServerContext serverContext = this.resource.getServerContext();
        IMapDescription defaultMapDescription = mapServer.getServerInfo(this.resource.getMapName()).getDefaultMapDescription();
        MapDescription wsMapDescription = ((AGSMapFunctionality) mapFunctionality).getMapDescription();
        Envelope envelope = (Envelope) AGSUtil.createArcObjectFromStub(wsMapDescription.getMapArea().getExtent(), serverContext);
        ISpatialReference spatialRef = (ISpatialReference) AGSUtil.createArcObjectFromStub(wsMapDescription.getSpatialReference(), serverContext);

        defaultMapDescription.setMapRotation(wsMapDescription.getRotation());
        defaultMapDescription.setSpatialReferenceByRef(spatialRef);

        ((MapExtent) defaultMapDescription.getMapArea()).setExtent(envelope);
        return defaultMapDescription;
    }

    protected ImageDisplay getMapSize() throws AutomationException, IOException {
        WebMap map = this.resource.getWebContext().getWebMap();
        ImageDisplay display = (ImageDisplay) this.resource.getServerContext().createObject(ImageDisplay.getClsid());

        display.setDeviceResolution(map.getDpi());
        display.setWidth(map.getWidth());
        display.setHeight(map.getHeight());
        return display;
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    public void setDisabled(boolean disable) {
        this.disabled = disable;
    }

    public int getImageResolution() {
        return this.imageResolution;
    }

    public void setImageResolution(int imageResolution) {
        this.imageResolution = imageResolution;
    }

    public Integer getImageHeight() {
        return this.imageHeight;
    }

    public void setImageHeight(Integer height) {
        this.imageHeight = height;
    }

    public Integer getImageWidth() {
        return this.imageWidth;
    }

    public void setImageWidth(Integer width) {
        this.imageWidth = width;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    private IColor createBackgroundColor() {
        return createColor(this.backgroundColor);
    }

    public void setBackgroundColor(String background) {
        this.backgroundColor = background;
    }

    public int getImageFormat() {
        return this.imageFormat;
    }

    public void setImageFormat(int imageFormat) {
        this.imageFormat = imageFormat;
    }

    public String getBarColor() {
        return this.barColor;
    }

    private IColor createBarColor() {
        return createColor(this.barColor);
    }

    private IColor createColor(String strColor) {
        RgbColor color = null;
        try {
            if (strColor != null) {
                color = (RgbColor) this.resource.getServerContext().createObject(RgbColor.getClsid());
                Color c = Color.decode(strColor);
                color.setRed(c.getRed());
                color.setGreen(c.getGreen());
                color.setBlue(c.getBlue());
            }
        } catch (Throwable e) {
            logger.severe(e.getMessage());
        }
        return color;
    }

    public void setBarColor(String color) {
        this.barColor = color;
    }

    public double getBarHeight() {
        return this.barHeight;
    }

    public void setBarHeight(double barHeight) {
        this.barHeight = barHeight;
    }

    public double getDivision() {
        return this.division;
    }

    public void setDivision(double division) {
        this.division = division;
    }

    public short getDivisions() {
        return this.divisions;
    }

    public void setDivisions(short divisions) {
        this.divisions = divisions;
    }

    public short getDivisionsBeforeZero() {
        return this.divisionsBeforeZero;
    }

    public void setDivisionsBeforeZero(short divisionsBeforeZero) {
        this.divisionsBeforeZero = divisionsBeforeZero;
    }

    public int getLabelFrequency() {
        return this.labelFrequency;
    }

    public void setLabelFrequency(int labelFrequency) {
        this.labelFrequency = labelFrequency;
    }

    public double getLabelGap() {
        return this.labelGap;
    }

    public void setLabelGap(double labelGap) {
        this.labelGap = labelGap;
    }

    public int getLabelPosition() {
        return this.labelPosition;
    }

    public void setLabelPosition(int labelPosition) {
        this.labelPosition = labelPosition;
    }

    public int getResizeHint() {
        return this.resizeHint;
    }

    public void setResizeHint(int resizeHint) {
        this.resizeHint = resizeHint;
    }

    public short getSubdivisions() {
        return this.subdivisions;
    }

    public void setSubdivisions(short subdivisions) {
        this.subdivisions = subdivisions;
    }

    public String getUnitLabel() {
        return this.unitLabel;
    }

    public void setUnitLabel(String unitLabel) {
        this.unitLabel = unitLabel;
    }

    public double getUnitLabelGap() {
        return this.unitLabelGap;
    }

    public void setUnitLabelGap(double unitLabelGap) {
        this.unitLabelGap = unitLabelGap;
    }

    public int getUnitLabelPosition() {
        return this.unitLabelPosition;
    }

    public void setUnitLabelPosition(int unitLabelPosition) {
        this.unitLabelPosition = unitLabelPosition;
    }

    public int getUnits() {
        return this.units;
    }

    public void setUnits(int units) {
        this.units = units;
    }

    public String getNumberSeparator() {
        return this.numberSeparator;
    }

    public void setNumberSeparator(String useSeparator) {
        this.numberSeparator = useSeparator;
    }

    public String getShowPlusSign() {
        return this.showPlusSign;
    }

    public void setShowPlusSign(String showPlusSign) {
        this.showPlusSign = showPlusSign;
    }

    public String getZeroPad() {
        return this.zeroPad;
    }

    public void setZeroPad(String zeroPad) {
        this.zeroPad = zeroPad;
    }

    public String getRightToLeftText() {
        return this.rightToLeftText;
    }

    public void setRightToLeftText(String rightToLeftText) {
        this.rightToLeftText = rightToLeftText;
    }

    public double getTextAngle() {
        return this.textAngle;
    }

    public void setTextAngle(double textAngle) {
        this.textAngle = textAngle;
    }

    protected ImageDisplay calculateImageDisplay(IServerContext serverContext, IScaleBar scaleBar) throws IOException, AutomationException {
        ImageDisplay display = null;
        int width = -1;
        int height = -1;
        double[] defaultWidth = new double[1];
        double[] defaultHeight = new double[1];
        if (getImageWidth() == null || getImageHeight() == null) {
            switch (this.type) {
                case TYPE_DOUBLEALTERNATINGSCALEBAR:
                    ((DoubleAlternatingScaleBar) scaleBar).querySize(defaultWidth, defaultHeight);
                    break;
                case TYPE_ALTERNATINGSCALEBAR:
                    ((AlternatingScaleBar) scaleBar).querySize(defaultWidth, defaultHeight);
                    break;
                case TYPE_HOLLOWSCALEBAR:
                    ((HollowScaleBar) scaleBar).querySize(defaultWidth, defaultHeight);
                    break;
                case TYPE_SINGLEDIVISIONSCALEBAR:
                    ((SingleDivisionScaleBar) scaleBar).querySize(defaultWidth, defaultHeight);
                    break;
                case TYPE_STEPPEDSCALELINE:
                    ((SteppedScaleLine) scaleBar).querySize(defaultWidth, defaultHeight);
                    break;
                case TYPE_SCALELINE:
                    ((ScaleLine) scaleBar).querySize(defaultWidth, defaultHeight);
                    break;
                default:
                    throw new IllegalArgumentException(AGSScaleBarFunctionality.messages[3] + this.type);
            }
        }

        width = (getImageWidth() == null) ? (int) defaultWidth[0] : getImageWidth().intValue();
        height = (getImageHeight() == null) ? (int) defaultHeight[0] : getImageHeight().intValue();

        display = (ImageDisplay) serverContext.createObject(ImageDisplay.getClsid());
        display.setDeviceResolution(getImageResolution());
        display.setWidth(width);
        display.setHeight(height);
        return display;
    }

    public byte[] exportImage() {
        byte[] mimeData = null;
        IImageResult imageResult = null;
        IScaleBar scaleBar = null;

        try {
            MapServer mapServer = this.resource.getLocalMapServer();
            IServerContext serverContext = this.resource.getServerContext();
            IFillSymbol barFillSymbol = getFillSymbol(createBarColor());
            IFillSymbol backgroundFillSymbol = getFillSymbol(createBackgroundColor());
            ICartographicLineSymbol markLineSymbol = getMarkLineSymbol();
            ILineSymbol lineSymbol = getLineSymbol();

            switch (this.type) {
                case TYPE_DOUBLEALTERNATINGSCALEBAR:
                    scaleBar = (DoubleAlternatingScaleBar) serverContext.createObject(DoubleAlternatingScaleBar.getClsid());
                    if (getLineSize() != -1 || getBarColor() != null) ((DoubleAlternatingScaleBar) scaleBar).setFillSymbol2(barFillSymbol);
                    if (getLineSize() != -1 || getBackgroundColor() != null) ((DoubleAlternatingScaleBar) scaleBar).setFillSymbol1(backgroundFillSymbol);
                    break;
                case TYPE_ALTERNATINGSCALEBAR:
                    scaleBar = (AlternatingScaleBar) serverContext.createObject(AlternatingScaleBar.getClsid());
                    if (getLineSize() != -1 || getBarColor() != null) ((AlternatingScaleBar) scaleBar).setFillSymbol1(barFillSymbol);
                    if (getLineSize() != -1 || getBackgroundColor() != null) ((AlternatingScaleBar) scaleBar).setFillSymbol2(backgroundFillSymbol);
                    break;
                case TYPE_HOLLOWSCALEBAR:
                    scaleBar = (HollowScaleBar) serverContext.createObject(HollowScaleBar.getClsid());
                    if (getLineSize() != -1 || getBackgroundColor() != null) {
                        ((HollowScaleBar) scaleBar).setFillSymbol1(backgroundFillSymbol);
                        ((HollowScaleBar) scaleBar).setFillSymbol2(backgroundFillSymbol);
                    }
                    break;
                case TYPE_SINGLEDIVISIONSCALEBAR:
                    scaleBar = (SingleDivisionScaleBar) serverContext.createObject(SingleDivisionScaleBar.getClsid());
                    if (getLineSize() != -1 || getBackgroundColor() != null) ((SingleDivisionScaleBar) scaleBar).setFillSymbol(backgroundFillSymbol);
                    break;
                case TYPE_STEPPEDSCALELINE:
                    scaleBar = (SteppedScaleLine) serverContext.createObject(SteppedScaleLine.getClsid());
                    if (getLineSize() != -1 || getBarColor() != null) {
                        ((SteppedScaleLine) scaleBar).setLineSymbol(lineSymbol);
                        ((SteppedScaleLine) scaleBar).setDivisionMarkSymbol(markLineSymbol);
                        ((SteppedScaleLine) scaleBar).setSubdivisionMarkSymbol(markLineSymbol);
                        ((SteppedScaleLine) scaleBar).setMarkFrequency(5);
                    }
                    break;
                case TYPE_SCALELINE:
                    scaleBar = (ScaleLine) serverContext.createObject(ScaleLine.getClsid());
                    if (getLineSize() != -1 || getBarColor() != null) {
                        ((ScaleLine) scaleBar).setLineSymbol(lineSymbol);
                        ((ScaleLine) scaleBar).setDivisionMarkSymbol(markLineSymbol);
                        ((ScaleLine) scaleBar).setSubdivisionMarkSymbol(markLineSymbol);
                        ((ScaleLine) scaleBar).setMarkFrequency(5);
                    }
                    break;
                default:
                    throw new IllegalArgumentException(AGSScaleBarFunctionality.messages[3] + this.type);
            }

            if (getUnits() != -1) {
                scaleBar.setUnits(getUnits());
            }
            if (getUnitLabel() != null) {
                scaleBar.setUnitLabel(getUnitLabel());
            }
            if (!Double.isNaN(getLabelGap())) {
                scaleBar.setLabelGap(getLabelGap());
            }
            if (getLabelPosition() != -1) {
                scaleBar.setLabelPosition(getLabelPosition());
            }
            if (getUnitLabelPosition() != -1) {
                scaleBar.setUnitLabelPosition(getUnitLabelPosition());
            }
            if (!Double.isNaN(getUnitLabelGap())) {
                scaleBar.setUnitLabelGap(getUnitLabelGap());
            }
            if (!Double.isNaN(getBarHeight())) {
                scaleBar.setBarHeight(getBarHeight());
            }
            if (!Double.isNaN(getDivision())) {
                scaleBar.setDivision(getDivision());
            }
            if (getDivisions() != -1) {
                scaleBar.setDivisions(getDivisions());
            }
            if (getSubdivisions() != -1) {
                scaleBar.setSubdivisions(getSubdivisions());
            }
            if (getDivisionsBeforeZero() != -1) {
                scaleBar.setDivisionsBeforeZero(getDivisionsBeforeZero());
            }
            if (getLabelFrequency() != -1) {
                scaleBar.setLabelFrequency(getLabelFrequency());
            }
            if (getResizeHint() != -1) {
                scaleBar.setResizeHint(getResizeHint());
            }
            if (getFontColor() != null || getFontFamily() != null || getFontSize() != -1 || !Double.isNaN(getTextAngle()) || getRightToLeftText() != null) {

                ITextSymbol textSymbol = getTextSymbol();
                scaleBar.setUnitLabelSymbol(textSymbol);
                scaleBar.setLabelSymbol(textSymbol);
            }
            if (getRoundValue() != -1 || getRoundOption() != -1 || getNumberSeparator() != null || getZeroPad() != null || getShowPlusSign() != null) {

                scaleBar.setNumberFormat(getNumberFormat());
            }
            ImageType imageType = (ImageType) serverContext.createObject(ImageType.getClsid());
            imageType.setFormat(getImageFormat());
            imageType.setReturnType(1);
            ImageDisplay mapSize = getMapSize();
            ImageDisplay descImageDisplay = calculateImageDisplay(serverContext, scaleBar);

            ImageDescription imageDescription = (ImageDescription) serverContext.createObject(ImageDescription.getClsid());
            imageDescription.setDisplay(descImageDisplay);
            imageDescription.setType(imageType);
            imageResult = mapServer.exportScaleBar(scaleBar, getMapDescription(), mapSize, createBackgroundColor(), imageDescription);

            mimeData = (imageResult == null) ? null : imageResult.getMimeData();
        } catch (Throwable t) {
            logger.severe(t.getMessage());
            throw new ADFAGSException(messages[4], t);
        }
        return mimeData;
    }

    protected NumericFormat getNumberFormat() throws IOException, AutomationException {
        NumericFormat numericFormat = (NumericFormat) this.resource.getServerContext().createObject(NumericFormat.getClsid());
        if (getRoundOption() != -1) {
            switch (getRoundOption()) {
                case 0:
                case 1:
                    numericFormat.setRoundingOption(getRoundOption());
                    break;
                default:
                    throw new IllegalArgumentException(AGSScaleBarFunctionality.messages[2]);
            }
        }

        if (getZeroPad() != null) {
            numericFormat.setZeroPad(new Boolean(getZeroPad()));
        }
        if (getShowPlusSign() != null) {
            numericFormat.setShowPlusSign(new Boolean(getShowPlusSign()));
        }
        if (getRoundValue() != -1) {
            numericFormat.setRoundingValue(getRoundValue());
        }
        if (getNumberSeparator() != null) {
            numericFormat.setUseSeparator(new Boolean(getNumberSeparator()));
        }
        return numericFormat;
    }

    protected ITextSymbol getTextSymbol() throws AutomationException, IOException {
        IServerContext serverContext = this.resource.getServerContext();
        ITextSymbol textSymbol = (TextSymbol) serverContext.createObject(TextSymbol.getClsid());
        if (getFontColor() != null) {
            textSymbol.setColor(createFontColor());
        }
        if (getFontSize() != -1) {
            textSymbol.setSize(getFontSize());
        }
        if (getFontFamily() != null) {
            if (textSymbol.getFont() != null) {
                textSymbol.getFont().setName(getFontFamily());
            } else {
                Font tsFont = (Font) serverContext.createObject(SystemFont.getClsid());
                tsFont.setName(getFontFamily());
                textSymbol.setFont(tsFont);
            }
        }
        if (getRightToLeftText() != null) {
            textSymbol.setRightToLeft(new Boolean(getRightToLeftText()));
        }
        if (!Double.isNaN(getTextAngle())) {
            textSymbol.setAngle(getTextAngle());
        }
        return textSymbol;
    }

    protected ICartographicLineSymbol getMarkLineSymbol() throws AutomationException, IOException {
        ICartographicLineSymbol lineSymbol = (CartographicLineSymbol) this.resource.getServerContext().createObject(CartographicLineSymbol.getClsid());
        lineSymbol.setCap(0);
        if (getBarColor() != null) {
            lineSymbol.setColor(createBarColor());
        }
        if (getLineSize() != -1) {
            lineSymbol.setWidth(getLineSize());
        }
        return lineSymbol;
    }

    protected ILineSymbol getLineSymbol() throws AutomationException, IOException {
        ILineSymbol lineSymbol = (SimpleLineSymbol) this.resource.getServerContext().createObject(SimpleLineSymbol.getClsid());
        if (getBarColor() != null) {
            lineSymbol.setColor(createBarColor());
        }
        if (getLineSize() != -1) {
            lineSymbol.setWidth(getLineSize());
        }
        return lineSymbol;
    }

    protected IFillSymbol getFillSymbol(IColor color) throws AutomationException, IOException {
        IFillSymbol fillSymbol;
        IServerContext serverContext = this.resource.getServerContext();
        fillSymbol = (IFillSymbol) serverContext.createObject(SimpleFillSymbol.getClsid());
        ILineSymbol lineSymbol = (SimpleLineSymbol) serverContext.createObject(SimpleLineSymbol.getClsid());
        if (color != null) {
            fillSymbol.setColor(color);
        }
        if (getBarColor() != null) {
            lineSymbol.setColor(createBarColor());
            fillSymbol.setOutline(lineSymbol);
        }
        if (getLineSize() != -1) {
            lineSymbol.setWidth(getLineSize());
            fillSymbol.setOutline(lineSymbol);
        }
        return fillSymbol;
    }

    public String getFontColor() {
        return this.fontColor;
    }

    private IColor createFontColor() {
        return createColor(this.fontColor);
    }

    public void setFontColor(String color) {
        this.fontColor = color;
    }

    public String getFontFamily() {
        return this.fontFamily;
    }

    public void setFontFamily(String font) {
        this.fontFamily = font;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(int size) {
        this.fontSize = size;
    }

    public int getLineSize() {
        return this.lineSize;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
    }

    public int getRoundValue() {
        return this.roundValue;
    }

    public void setRoundValue(int roundValue) {
        this.roundValue = roundValue;
    }

    public int getRoundOption() {
        return this.roundOption;
    }

    public void setRoundOption(int roundOption) {
        this.roundOption = roundOption;
    }

    static Class findClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // First unmasking step: a single-character string has its character flipped.
    private static char[] prepare(String text) {
        char[] chars = text.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length != 1) {
                return chars;
            }
        } while (length == 0);
        chars[0] ^= 0x56;
        return chars;
    }

    // Second unmasking step: each character is flipped with a five-value repeating key.
    private static String decode(char[] chars) {
        int length = chars.length;
        int index = 0;
        while (index < length) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 7;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 84;
                    break;
                default:
                    key = 86;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        return new String(chars).intern();
    }
}
