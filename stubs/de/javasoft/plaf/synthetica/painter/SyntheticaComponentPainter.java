// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica.painter;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

/**
 * Stand-in for the base module's painter base class: a {@link SynthPainter} with the painter
 * registry and the drawing helpers that the theme painters call. The scale factor is 1 and
 * nothing is cached.
 */
public abstract class SyntheticaComponentPainter extends SynthPainter {

    /** The painter instances, keyed by class name. */
    protected static final Map<String, Object> instances = new HashMap<String, Object>();

    /** The graphics state that {@link #prepareGraphics2D} changed, until it is restored. */
    private static final Map<Graphics, Object[]> savedStates = new WeakHashMap<Graphics, Object[]>();

    /**
     * @return the painter class named under the key in the UIManager, else the default class
     */
    protected static String getPainterClassName(SynthContext sc, Class<?> defaultClass, String key) {
        Object className = UIManager.get(key);
        return className instanceof String ? (String) className : defaultClass.getName();
    }

    /**
     * @return the cached painter of the class that {@link #getPainterClassName} names, created on
     * a miss
     */
    protected static SyntheticaComponentPainter getInstance(SynthContext sc, Class<?> defaultClass, String key) {
        String className = getPainterClassName(sc, defaultClass, key);
        Object instance = instances.get(className);
        if (instance == null) {
            try {
                instance = Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Can't create painter " + className, e);
            }
            instances.put(className, instance);
        }
        return (SyntheticaComponentPainter) instance;
    }

    /** @return false for a component whose owner paints it, see {@link #paintCheck(JComponent, SyntheticaState)} */
    protected boolean paintCheck(SynthContext sc) {
        return paintCheck(sc.getComponent(), new SyntheticaState(sc.getComponentState()));
    }

    /**
     * @return false for the editor of a combo box or a spinner: the combo box or spinner painter
     * paints its background and border
     */
    protected boolean paintCheck(JComponent c, SyntheticaState state) {
        return !(c.getParent() instanceof JComboBox || SwingUtilities.getAncestorOfClass(JSpinner.class, c) != null);
    }

    /** @return the scale factor, 1 */
    protected float getScale() {
        return 1f;
    }

    protected float scaleArc(float arc) {
        return arc * getScale();
    }

    /** @return the stroke that {@link #prepareGraphics2D} sets: one scaled pixel */
    protected BasicStroke createStroke(SynthContext sc) {
        return new BasicStroke(getScale());
    }

    /**
     * Prepares the graphics for painting at x,y with the painter's stroke.
     * @param crisp true to move the origin by half the stroke, so one-pixel lines are crisp
     */
    protected Graphics2D prepareGraphics2D(SynthContext sc, Graphics g, int x, int y, boolean crisp) {
        return prepareGraphics2D(sc, g, x, y, crisp, true);
    }

    /**
     * @param translate false to leave the origin where it is; the painter draws at x,y itself
     */
    protected Graphics2D prepareGraphics2D(SynthContext sc, Graphics g, int x, int y, boolean crisp, boolean translate) {
        return prepareGraphics2D(sc, g, x, y, crisp, translate, createStroke(sc));
    }

    /**
     * Saves the graphics' state, then sets the stroke, antialiasing and the origin.
     * {@link #restoreGraphics2D} brings the saved state back.
     */
    protected Graphics2D prepareGraphics2D(SynthContext sc, Graphics g, int x, int y, boolean crisp, boolean translate, Stroke stroke) {
        Graphics2D g2 = (Graphics2D) g;
        if (!savedStates.containsKey(g2)) {
            savedStates.put(g2, new Object[] { g2.getTransform(), g2.getStroke(), g2.getPaint(),
                    g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING), g2.getRenderingHint(RenderingHints.KEY_STROKE_CONTROL) });
        }
        g2.setStroke(stroke);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // lines on the half-stroke grid are exact; others are normalized onto whole pixels
        g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, crisp ? RenderingHints.VALUE_STROKE_PURE : RenderingHints.VALUE_STROKE_NORMALIZE);
        float shift = crisp ? strokeWidth(g2) / 2f : 0f;
        if (translate)
            g2.translate(x + shift, y + shift);
        else
            g2.translate(shift, shift);
        return g2;
    }

    /** Brings back the state saved by {@link #prepareGraphics2D}; does nothing when none is saved. */
    protected void restoreGraphics2D(Graphics2D g2) {
        Object[] state = savedStates.remove(g2);
        if (state == null)
            return;
        g2.setTransform((AffineTransform) state[0]);
        g2.setStroke((Stroke) state[1]);
        g2.setPaint((Paint) state[2]);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, state[3] == null ? RenderingHints.VALUE_ANTIALIAS_DEFAULT : state[3]);
        g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, state[4] == null ? RenderingHints.VALUE_STROKE_DEFAULT : state[4]);
    }

    private float strokeWidth(Graphics2D g2) {
        Stroke stroke = g2.getStroke();
        return stroke instanceof BasicStroke ? ((BasicStroke) stroke).getLineWidth() : getScale();
    }

    /**
     * The length of a shape that is stroked inside an area of the given length, shortened or
     * lengthened by offset scaled pixels.
     */
    protected float calcRelativeLength(Graphics2D g2, float length, float offset) {
        return length + offset * getScale() - strokeWidth(g2);
    }

    /** A position moved by offset scaled pixels. */
    protected float calcRelativePos(Graphics2D g2, float pos, float offset) {
        return pos + offset * getScale();
    }

    /** A gradient position moved by offset scaled pixels. */
    protected float calcRelativeGradientPos(Graphics2D g2, float pos, float offset) {
        return pos + offset * getScale();
    }

    /** An arc changed by offset scaled pixels. */
    protected float calcRelativeArc(Graphics2D g2, float arc, float offset) {
        return arc + offset * getScale();
    }

    /** @return the shape less the area the current stroke covers along its outline */
    protected Shape subtractStroke(Graphics2D g2, Shape shape) {
        Area area = new Area(shape);
        area.subtract(new Area(g2.getStroke().createStrokedShape(shape)));
        return area;
    }

    protected Paint createLinearGradientPaint(float x1, float y1, float x2, float y2, float[] fractions, Color[] colors) {
        return SyntheticaLookAndFeel.createLinearGradientPaint(x1, y1, x2, y2, fractions, colors);
    }

    /** @return the colour with the given alpha (0 to 1), or the colour itself when alpha is null */
    protected Color createAlphaColor(Color color, Float alpha) {
        if (alpha == null)
            return color;
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), Math.round(alpha * 255));
    }

    /**
     * @return the component's <code>Synthetica.background</code> client property with its
     * <code>Synthetica.background.alpha</code>, or null
     */
    protected Color getSyntheticaBackgroundColor(JComponent c) {
        Color color = (Color) c.getClientProperty("Synthetica.background");
        return color == null ? null : createAlphaColor(color, (Float) c.getClientProperty("Synthetica.background.alpha"));
    }

    /** @return true when the component or one of its children (an editor, say) has the focus */
    protected boolean hasFocus(JComponent c) {
        Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        return c.hasFocus() || (owner != null && SwingUtilities.isDescendingFrom(owner, c));
    }

    public int getCacheHash(SynthContext sc, int w, int h, int meta, String id) {
        return Objects.hash(getClass().getName(), w, h, meta, id, sc == null ? 0 : sc.getComponentState());
    }

    public Insets getCacheScaleInsets(SynthContext sc, String id) {
        return new Insets(0, 0, 0, 0);
    }
}
