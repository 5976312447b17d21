package de.javasoft.synthetica.simple2d;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Test helper: installs Simple2D and paints components into images, headless.
 */
public final class Painting {

    private Painting() {
    }

    /** Installs the Simple2D look and feel, once. */
    public static void installSimple2D() throws Exception {
        if (!(UIManager.getLookAndFeel() instanceof SyntheticaSimple2DLookAndFeel))
            UIManager.setLookAndFeel(new SyntheticaSimple2DLookAndFeel());
    }

    /** Lays the component out at the given size and paints it on white. */
    public static BufferedImage paint(JComponent c, int w, int h) {
        c.setSize(w, h);
        layout(c);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        c.paint(g);
        g.dispose();
        return image;
    }

    /** Lays the component out at its preferred size and paints it. */
    public static BufferedImage paint(JComponent c) {
        return paint(c, c.getPreferredSize().width, c.getPreferredSize().height);
    }

    private static void layout(Component c) {
        c.doLayout();
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents())
                layout(child);
        }
    }

    /** @return the opaque colour of a pixel */
    public static Color color(BufferedImage image, int x, int y) {
        return new Color(image.getRGB(x, y), true);
    }

    /** Asserts that a pixel's red, green and blue each lie within tol of the expected colour's. */
    public static void assertRgb(int rgb, BufferedImage image, int x, int y, int tol) {
        Color c = color(image, x, y), e = new Color(rgb);
        assertTrue(Math.abs(c.getRed() - e.getRed()) <= tol && Math.abs(c.getGreen() - e.getGreen()) <= tol
                && Math.abs(c.getBlue() - e.getBlue()) <= tol,
                () -> String.format("(%d,%d) is %06x, expected %06x", x, y, image.getRGB(x, y) & 0xffffff, rgb));
    }

    /** @return true when the two images have the same pixels */
    public static boolean samePixels(BufferedImage a, BufferedImage b) {
        if (a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight())
            return false;
        for (int y = 0; y < a.getHeight(); y++)
            for (int x = 0; x < a.getWidth(); x++)
                if (a.getRGB(x, y) != b.getRGB(x, y))
                    return false;
        return true;
    }
}
