// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica.painter;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

/**
 * Stand-in for the base module's image painter: draws an image nine-sliced into an area. The
 * image's edges, as wide as the source insets, keep their size at the area's edges, as wide as
 * the destination insets; the rest is stretched.
 */
public class ImagePainter {

    private final Image image;
    private final Graphics g;
    private final int x, y, w, h;
    private final Insets sourceInsets, destinationInsets;

    public ImagePainter(Image image, Graphics g, int x, int y, int w, int h, Insets sourceInsets, Insets destinationInsets) {
        this.image = image;
        this.g = g;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.sourceInsets = sourceInsets;
        this.destinationInsets = destinationInsets;
    }

    public void draw() {
        int iw = image.getWidth(null);
        int ih = image.getHeight(null);
        int[] sx = { 0, sourceInsets.left, iw - sourceInsets.right, iw };
        int[] sy = { 0, sourceInsets.top, ih - sourceInsets.bottom, ih };
        int[] dx = { x, x + destinationInsets.left, x + w - destinationInsets.right, x + w };
        int[] dy = { y, y + destinationInsets.top, y + h - destinationInsets.bottom, y + h };
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                g.drawImage(image, dx[i], dy[j], dx[i + 1], dy[j + 1], sx[i], sy[j], sx[i + 1], sy[j + 1], null);
            }
        }
    }
}
