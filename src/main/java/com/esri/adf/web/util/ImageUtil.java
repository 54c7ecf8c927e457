package com.esri.adf.web.util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/**
 * Image helpers.
 */
public class ImageUtil {

    private ImageUtil() {
    }

    /**
     * @return a white image of the size with the given opacity (0 to 1), encoded in the format
     *         (png, jpg, gif...; digits such as in png24 are ignored)
     */
    public static byte[] createBlankImage(int width, int height, double alpha, String format) {
        String type = format == null ? "png" : format.toLowerCase().replaceAll("[0-9]", "");
        boolean opaque = type.startsWith("jp") || type.equals("bmp");
        BufferedImage image = new BufferedImage(width, height, opaque ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(255, 255, 255, opaque ? 255 : (int) Math.round(alpha * 255)));
        g.fillRect(0, 0, width, height);
        g.dispose();
        return encode(image, type);
    }

    static byte[] encode(BufferedImage image, String type) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (!ImageIO.write(image, type, out))
                ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
