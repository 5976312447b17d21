// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica.util;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.util.Arrays;

/**
 * Stand-in for the base module's drop shadow: a blurred shadow of an image's opaque pixels.
 */
public class DropShadow {

    private final BufferedImage image;
    private int distance;
    private float angle;
    private int shadowSize = 1;
    private Color shadowColor = Color.BLACK;
    private boolean quality;

    public DropShadow(BufferedImage image) {
        this.image = image;
    }

    /** @param distance how far the shadow is moved along the angle, in pixels */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    /** @param angle the direction the shadow is moved in, in degrees; 0 is along x */
    public void setAngle(float angle) {
        this.angle = angle;
    }

    /** @param shadowSize the blur's width, and the margin the shadow spreads into */
    public void setShadowSize(int shadowSize) {
        this.shadowSize = shadowSize;
    }

    public void setShadowColor(Color shadowColor) {
        this.shadowColor = shadowColor;
    }

    /** @param quality true to blur twice, which comes close to a gaussian blur */
    public void setQuality(boolean quality) {
        this.quality = quality;
    }

    /**
     * Paints the shadow: the image's shape in the shadow colour, blurred, with a margin of the
     * shadow size around it, its top left corner at x,y moved by the distance along the angle.
     */
    public void paintShadow(Graphics2D g, int x, int y) {
        int size = Math.max(shadowSize, 1);
        BufferedImage shadow = new BufferedImage(image.getWidth() + 2 * size, image.getHeight() + 2 * size, BufferedImage.TYPE_INT_ARGB_PRE);
        Graphics2D sg = shadow.createGraphics();
        sg.drawImage(image, size, size, null);
        sg.setComposite(AlphaComposite.SrcIn);
        sg.setColor(shadowColor);
        sg.fillRect(0, 0, shadow.getWidth(), shadow.getHeight());
        sg.dispose();
        for (int pass = quality ? 2 : 1; pass > 0; pass--) {
            shadow = blur(blur(shadow, size, 1), 1, size);
        }
        double radians = Math.toRadians(angle);
        g.drawImage(shadow, x + (int) Math.round(distance * Math.cos(radians)), y + (int) Math.round(distance * Math.sin(radians)), null);
    }

    private static BufferedImage blur(BufferedImage src, int width, int height) {
        float[] data = new float[width * height];
        Arrays.fill(data, 1f / data.length);
        return new ConvolveOp(new Kernel(width, height, data), ConvolveOp.EDGE_NO_OP, null).filter(src, null);
    }
}
