// Stand-in for the GIS server's object model: a map server object; answers SOAP requests through the in-process GIS server and holds the map's layers.
package com.esri.arcgis.carto;

import com.esri.arcgis.display.IColor;
import com.esri.arcgis.geometry.Envelope;
import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.interop.AutomationException;
import com.esri.arcgis.server.ServerObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/** The maps come from the stand-in GIS server's map.txt: feature layers over feature classes of an in-memory geodatabase. */
public class MapServer extends ServerObject implements IMapServerObjects {
    private static final double METERS_PER_DEGREE = 111319.49079327357;
    private List maps;

    public static String getClsid() {
        return MapServer.class.getName();
    }

    public MapServer() {
    }

    private synchronized List maps() {
        if (maps == null)
            maps = MapDocument.createMaps();
        return maps;
    }

    /** The named map (any case); a null or empty name means the first map. */
    public synchronized IMap getMap(String mapName) throws AutomationException {
        List list = maps();
        for (int i = 0; i < list.size(); i++) {
            Map m = (Map) list.get(i);
            if (mapName == null || mapName.length() == 0 || mapName.equalsIgnoreCase(m.getName()))
                return m;
        }
        throw new AutomationException(0x80004005L, "No map named " + mapName);
    }

    public int getMapCount() {
        return maps().size();
    }

    public String getMapName(int index) {
        return ((Map) maps().get(index)).getName();
    }

    public String getDefaultMapName() {
        return maps().isEmpty() ? null : getMapName(0);
    }

    /** Nothing is cached from the maps in-process: layer changes show at once. */
    public void refreshServerObjects() {
    }

    public IMapServerInfo getServerInfo(String mapName) throws AutomationException {
        return new MapServerInfo((Map) getMap(mapName));
    }

    /**
     * Draws the scale bar for the map as described (map area, spatial reference) at the map display's size into an
     * image of the description's size (the bar's default size where none is given) and format.
     */
    public IImageResult exportScaleBar(IScaleBar scaleBar, IMapDescription mapDescription, ImageDisplay mapDisplay,
                                       IColor backgroundColor, ImageDescription imageDescription) throws IOException {
        if (!(scaleBar instanceof ScaleBarBase))
            throw new AutomationException(0x80070057L, "Not a scale bar: " + scaleBar);
        ScaleBarBase bar = (ScaleBarBase) scaleBar;
        ImageDisplay display = imageDescription == null ? null : imageDescription.getDisplay();
        double[] w = new double[1], h = new double[1];
        bar.querySize(w, h);
        int width = display != null && display.getWidth() > 0 ? display.getWidth() : (int) Math.round(w[0]);
        int height = display != null && display.getHeight() > 0 ? display.getHeight() : (int) Math.round(h[0]);
        double dpi = display != null && display.getDeviceResolution() > 0 ? display.getDeviceResolution() : 96;

        // ground size of one map pixel
        double metersPerPixel = Double.NaN, degreesPerPixel = Double.NaN;
        IMapArea area = mapDescription == null ? null : mapDescription.getMapArea();
        Envelope extent = area instanceof MapExtent ? ((MapExtent) area).getExtent() : null;
        if (extent != null && !extent.isEmpty()) {
            int mapWidth = mapDisplay != null && mapDisplay.getWidth() > 0 ? mapDisplay.getWidth() : width;
            double perPixel = extent.getWidth() / Math.max(1, mapWidth);
            ISpatialReference sr = mapDescription.getSpatialReference();
            if (sr == null)
                sr = extent.getSpatialReference();
            if (isGeographic(sr)) {
                double lat = Math.toRadians(Math.max(-89, Math.min(89, (extent.getYMin() + extent.getYMax()) / 2)));
                degreesPerPixel = perPixel;
                metersPerPixel = perPixel * METERS_PER_DEGREE * Math.cos(lat);
            } else {
                metersPerPixel = perPixel;
                degreesPerPixel = perPixel / METERS_PER_DEGREE;
            }
        }
        BufferedImage image = bar.draw(width, height, dpi, metersPerPixel, degreesPerPixel, backgroundColor);
        ImageType type = imageDescription == null ? null : imageDescription.getType();
        return encode(image, type == null ? 5 : type.getFormat());
    }

    private static boolean isGeographic(ISpatialReference sr) throws IOException {
        int code = sr == null ? 0 : sr.getFactoryCode();
        return code >= 4000 && code < 5000;
    }

    /** Encodes the image: BMP, JPG, TIFF and GIF for their codes (see ImageType), PNG for all others. */
    static ImageResult encode(BufferedImage image, int format) throws IOException {
        String name, mime;
        switch (format) {
            case 1:
            case 3:
                name = "bmp";
                mime = "image/bmp";
                break;
            case 2:
                name = "jpg";
                mime = "image/jpeg";
                break;
            case 4:
                name = "tiff";
                mime = "image/tiff";
                break;
            case 11:
                name = "gif";
                mime = "image/gif";
                break;
            default:
                name = "png";
                mime = "image/png";
        }
        BufferedImage out = image;
        if (name.equals("jpg") || name.equals("bmp")) {
            out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, out.getWidth(), out.getHeight());
            g.drawImage(image, 0, 0, null);
            g.dispose();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (!ImageIO.write(out, name, bytes)) {
            bytes.reset();
            ImageIO.write(image, "png", bytes);
            mime = "image/png";
        }
        return new ImageResult(bytes.toByteArray(), mime, image.getWidth(), image.getHeight());
    }
}
