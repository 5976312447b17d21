/*
 * Checks the decorated window that the Simple2D look and feel gives a JFrame: each test shows a
 * frame through show, renders its root pane into an image through paint, and reads pixels and
 * component bounds back on the event dispatch thread through onEdt. The look and feel and frame
 * decoration are set once before all tests, decoration is turned off after them, and each test's
 * frame is disposed after it. Exact red pixels mark the notice and dark pixels the frame's
 * outline, checked for a plain, a maximized and a left-margined window and with a border text set.
 */
package de.javasoft.synthetica.simple2d;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.BitSet;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

@Tag("window")
class WindowDecorationTest {

    /**
     * Used both as a root pane client property and as the prefix of UIManager colour keys.
     */
    private static final String TEXT = "Synthetica.rootPane.borderText";
    private static final String MARGIN = "Synthetica.rootPane.margin.left";
    private JFrame frame;

    @BeforeAll
    static void install() throws Exception {
        // Decoration must be on before show builds its frame, or the frame gets the platform's
        // native decoration.
        SwingUtilities.invokeAndWait(() -> {
            try {
                UIManager.setLookAndFeel(new SyntheticaSimple2DLookAndFeel());
            } catch (Exception e) {
                // A Runnable can't throw a checked exception, so it is wrapped; invokeAndWait then
                // rethrows it and setup fails.
                throw new IllegalStateException(e);
            }
            JFrame.setDefaultLookAndFeelDecorated(true);
        });
    }

    @AfterAll
    static void undecorate() {
        JFrame.setDefaultLookAndFeelDecorated(false);
    }

    @AfterEach
    void dispose() throws Exception {
        // The frame is null when a test failed before show assigned it.
        if (frame != null)
            SwingUtilities.invokeAndWait(frame::dispose);
    }

    private static <T> T onEdt(Callable<T> task) throws Exception {
        // A FutureTask catches whatever the task throws, assertion errors included, and get
        // rethrows it inside an ExecutionException, so a failed check on the event thread still
        // fails the test.
        FutureTask<T> future = new FutureTask<>(task);
        SwingUtilities.invokeAndWait(future);
        return future.get();
    }

    /**
     * Shows a decorated frame and waits until it is showing. A window manager may refuse to
     * maximize (Xvfb has none), so a maximized frame only reports the state.
     */
    private JRootPane show(boolean maximized) throws Exception {
        // Reporting MAXIMIZED_BOTH from getExtendedState lets the decoration see a maximized
        // window without any window manager acting.
        frame = onEdt(() -> new JFrame("Decorated") {
            @Override
            public int getExtendedState() {
                return maximized ? MAXIMIZED_BOTH : super.getExtendedState();
            }
        });
        SwingUtilities.invokeAndWait(() -> {
            frame.setSize(320, 200);
            frame.setVisible(true);
        });
        // Polls up to 100 times 50 ms, about 5 seconds, for the window to show.
        for (int i = 0; i < 100 && !onEdt(frame::isShowing); i++)
            Thread.sleep(50);
        assertTrue(onEdt(frame::isShowing));
        return frame.getRootPane();
    }

    private static BufferedImage paint(JRootPane root) {
        return Painting.paint(root, root.getWidth(), root.getHeight());
    }

    /** @return the rows holding pixels of the notice's red */
    private static BitSet redRows(BufferedImage image) {
        BitSet rows = new BitSet();
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++)
                if ((image.getRGB(x, y) & 0xFFFFFF) == 0xCC0000)
                    rows.set(y);
        return rows;
    }

    /** @return true where the frame's dark outer outline lies */
    private static boolean outline(BufferedImage image, int x, int y) {
        // The low byte is blue; below 0xE0 (224) counts as dark, so white and near-white
        // background pixels do not.
        return (image.getRGB(x, y) & 0xFF) < 0xE0;
    }

    private static Rectangle bounds(Component c, JRootPane root) {
        // Bounds are relative to the parent, so they are converted into the root pane's
        // coordinates before being compared.
        return SwingUtilities.convertRectangle(c.getParent(), c.getBounds(), root);
    }

    @Test
    void showsTheNoticeInTheStripBelowTheFrameAndTheContentInsideTheFrame() throws Exception {
        JRootPane root = show(false);
        onEdt(() -> {
            int w = root.getWidth(), h = root.getHeight();
            BufferedImage image = paint(root);
            BitSet red = redRows(image);
            // The first red row must lie in the bottom 16 rows: with h = 180, at row 164 or lower.
            assertTrue(!red.isEmpty() && red.nextSetBit(0) >= h - 16, "red rows " + red + " of " + h);
            // Row h - 17 is the last row above the strip, where the frame's outline must run.
            assertTrue(outline(image, w / 2, h - 17), "frame ends on the strip");

            Insets in = root.getInsets();
            Rectangle title = bounds(SyntheticaLookAndFeel.findComponent("RootPane.titlePane", root), root);
            Rectangle content = bounds(root.getContentPane(), root);
            // The root pane's area less its insets, where the decoration border keeps the title
            // pane and content.
            Rectangle inside = new Rectangle(in.left, in.top, w - in.left - in.right, h - in.top - in.bottom);
            assertTrue(inside.contains(title) && inside.contains(content) && content.getMaxY() <= h - 16, content + " in " + inside);
            assertTrue(content.y >= title.getMaxY(), content + " below " + title);
            return null;
        });
    }

    @Test
    void theNoticeWinsOverABorderTextAndItsColours() throws Exception {
        JRootPane root = show(false);
        try {
            onEdt(() -> {
                // Taken before the border text and colours are set; the later image must match it
                // pixel for pixel.
                BufferedImage notice = paint(root);
                root.putClientProperty(TEXT, "Licensed to ACME");
                UIManager.put(TEXT + ".foreground", Color.BLUE);
                UIManager.put(TEXT + ".background", Color.GREEN);
                assertTrue(Painting.samePixels(notice, paint(root)));
                return null;
            });
        } finally {
            // Putting null removes the key, so later tests don't see these colours.
            UIManager.put(TEXT + ".foreground", null);
            UIManager.put(TEXT + ".background", null);
        }
    }

    @Test
    void aMaximizedWindowHasNoStrip() throws Exception {
        JRootPane root = show(true);
        onEdt(() -> {
            BufferedImage image = paint(root);
            assertTrue(redRows(image).isEmpty());
            // With no strip, the outline runs along the root pane's last row.
            assertTrue(outline(image, root.getWidth() / 2, root.getHeight() - 1), "frame ends at the bottom");
            return null;
        });
    }

    @Test
    void aLeftMarginMovesTheFrameRight() throws Exception {
        JRootPane root = show(false);
        UIManager.put(MARGIN, 10);
        try {
            onEdt(() -> {
                BufferedImage image = paint(root);
                int y = root.getHeight() / 2;
                // At mid-height, column 10 must hold the outline and column 0 must not.
                assertTrue(outline(image, 10, y) && !outline(image, 0, y));
                return null;
            });
        } finally {
            UIManager.put(MARGIN, null);
        }
    }
}
