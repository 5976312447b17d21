/*
 * Paints the menu family for the Simple2D theme: menu bar, menus, plain, check box and radio
 * items, and popup menus. Selected or hovered top-level menus get a translucent gradient band with
 * faint edge lines. Hovered items and highlighted nested menus share the darker gradient of
 * paintItemBackground, with white and shaded edges. Popups are drawn from one of two 100x100 frame
 * images, rounded or square, each built once at class load with a drop shadow and an inner fill,
 * then handed to ImagePainter. The popup border pass strokes a rounded gradient outline over that
 * image. Every other border method paints nothing.
 */
package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaState;
import de.javasoft.plaf.synthetica.painter.ImagePainter;
import de.javasoft.plaf.synthetica.util.DropShadow;
import de.javasoft.plaf.synthetica.util.OS;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

public class MenuPainter extends de.javasoft.plaf.synthetica.painter.MenuPainter {

    /**
     * Corner arc for popup shapes. createPopupBackground uses it directly and ARC-2 for the inner
     * fill, and paintPopupMenuBorder passes it through scaleArc first. As a compile-time constant
     * it is already set when the static images below are built.
     */
    private static final float ARC = 8f;
    /**
     * Built once at class load and shared by every popup. roundBackground serves ordinary popup
     * menus, and rectBackground serves popups whose name starts with ComboPopup.
     */
    private static final Image roundBackground = createPopupBackground(false);
    private static final Image rectBackground = createPopupBackground(true);

//======================================================== Menu
    @Override
    public void paintMenuBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        JMenu m = (JMenu) sc.getComponent();
        int state = sc.getComponentState();
        boolean selected = (state & SynthConstants.SELECTED) > 0;
        boolean disabled = (state & SynthConstants.DISABLED) > 0;
        // The MOUSE_OVER client property is folded into the state, so a menu flagged as hovered by
        // that property counts as hovered even when the Synth state lacks the bit. A null or false
        // value leaves the state unchanged.
        Boolean mouseOverValue = (Boolean) m.getClientProperty("Synthetica.MOUSE_OVER");
        boolean mouseOver = mouseOverValue != null && mouseOverValue;
        if (mouseOver) {
            state |= SynthConstants.MOUSE_OVER;
        }
        boolean hover = (state & SynthConstants.MOUSE_OVER) > 0;
        // Nothing is painted for a menu that is neither selected nor hovered. A disabled menu is
        // painted only when it is selected.
        if (selected || (hover && !disabled)) {
            Graphics2D g2 = (Graphics2D) g;
            if (m.isTopLevelMenu()) {
                int borderWidth = 1;
                // Each gradient runs vertically from the top border row to h-1, with a stronger
                // colour at the 0.5 stop than at both ends, so the effect fades toward the top and
                // bottom.
                g2.setPaint(createLinearGradientPaint(0f, calcRelativeGradientPos(g2, 0f, borderWidth),
                        0f, calcRelativeGradientPos(g2, h-1, 0f),
                        new float[]{0f, .5f, 1f}, new Color[]{new Color(0x03000000, true), new Color(0x17000000, true), new Color(0x03000000, true)}));
                Shape s = new Rectangle2D.Float(calcRelativePos(g2, x, 0f), calcRelativePos(g2, y, 0f), w, h);
                g2.fill(s);
                g2.setPaint(createLinearGradientPaint(0f, calcRelativeGradientPos(g2, 0f, borderWidth),
                        0f, calcRelativeGradientPos(g2, h-1, 0f),
                        new float[]{0f, .5f, 1f}, new Color[]{new Color(0x7fffffff, true), new Color(0xccffffff, true), new Color(0x7fffffff, true)}));
                g2.draw(new Rectangle2D.Float(calcRelativePos(g2, x, 0f), calcRelativePos(g2, y, 0f), calcRelativeLength(g2, w, 0f), calcRelativeLength(g2, h, 0f)));
                g2.setPaint(new Color(0x17000000, true));
                // The offsets of 1 and -1 end the top line one pixel inside each side, so it stays
                // within the outline's corners.
                g2.draw(new Line2D.Float(calcRelativePos(g2, x, 1f), calcRelativePos(g2, y, 0f), calcRelativePos(g2, x + w - 1, -1f), calcRelativePos(g2, y, 0f)));
                g2.setPaint(createLinearGradientPaint(0f, calcRelativeGradientPos(g2, 0f, borderWidth),
                        0f, calcRelativeGradientPos(g2, h-1, 0f),
                        new float[]{0f, .5f, 1f}, new Color[]{new Color(0x07000000, true), new Color(0x5f000000, true), new Color(0x07000000, true)}));
                g2.draw(new Line2D.Float(calcRelativePos(g2, x, 1f), calcRelativePos(g2, y, 0f), calcRelativePos(g2, x, 1f), calcRelativePos(g2, y + h, 0f)));
                g2.draw(new Line2D.Float(calcRelativePos(g2, x + w - 1, -1f), calcRelativePos(g2, y, 0f), calcRelativePos(g2, x + w - 1, -1f), calcRelativePos(g2, y + h, 0f)));
                g2.setPaint(createLinearGradientPaint(0f, calcRelativeGradientPos(g2, 0f, borderWidth),
                        0f, calcRelativeGradientPos(g2, h-1, 0f),
                        new float[]{0f, .5f, 1f}, new Color[]{new Color(0x03000000, true), new Color(0x0f000000, true), new Color(0x03000000, true)}));
                g2.draw(new Line2D.Float(calcRelativePos(g2, x, 2f), calcRelativePos(g2, y, 0f), calcRelativePos(g2, x, 2f), calcRelativePos(g2, y + h, 0f)));
                g2.draw(new Line2D.Float(calcRelativePos(g2, x + w - 1, -2f), calcRelativePos(g2, y, 0f), calcRelativePos(g2, x + w - 1, -2f), calcRelativePos(g2, y + h, 0f)));
            } else {
                paintItemBackground(g, x, y, w, h);
            }
        }
    }

    /**
     * Borders of menus, menu bars and all item kinds are left empty, so every visible effect for
     * them comes from the background methods.
     */
    @Override
    public void paintMenuBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {}

//======================================================== MenuBar
    @Override
    public void paintMenuBarBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        // Wraps the Synth state in a SyntheticaState and hands off to the public overload, which
        // can also be called directly with a component and state.
        paintMenuBarBackground(sc.getComponent(), new SyntheticaState(sc.getComponentState()), g, x, y, w, h);
    }

    public void paintMenuBarBackground(JComponent c, SyntheticaState state, Graphics g, int x, int y, int w, int h) {
        // The bar is filled with a flat colour only when OS reports Mac. On other systems nothing
        // is drawn, and the bar shows whatever lies beneath it.
        if (OS.getCurrentOS() == OS.Mac) {
            g.setColor(new Color(0xefefef));
            g.fillRect(x, y, w, h);
        }
    }

    @Override
    public void paintMenuBarBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {}

//======================================================== MenuItem
    @Override
    public void paintMenuItemBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        int state = sc.getComponentState();
        // Items are highlighted only while hovered. SELECTED alone paints nothing here, unlike
        // paintMenuBackground.
        if ((state & SynthConstants.MOUSE_OVER) > 0) {
            paintItemBackground(g, x, y, w, h);
        }
    }

    private void paintItemBackground(Graphics g, int x, int y, int w, int h) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setPaint(createLinearGradientPaint(0f, 0f, 0f, h - 1, new float[]{0f, .2f, .5f, .8f, 1f}, new Color[]{new Color(0x5f000000, true), new Color(0x80000000, true), new Color(0xa0000000, true), new Color(0x80000000, true), new Color(0x5f000000, true)}));
        Shape s = new Rectangle2D.Float(calcRelativePos(g2, x, 0f), calcRelativePos(g2, y, 0f), w, h);
        g2.fill(s);
        g2.setPaint(createLinearGradientPaint(0f, 0f, 0f, h - 1, new float[]{0f, .5f, 1f}, new Color[]{Color.WHITE, Color.WHITE, Color.WHITE}));
        // Width and height are reduced by one because a one-pixel stroked rectangle of size w by h
        // would cover one pixel past the right and bottom of the area.
        g2.draw(new Rectangle2D.Float(x, y, w - 1, h - 1));
        g2.setPaint(new Color(0x6c000000, true));
        g2.draw(new Line2D.Float(x + 1, y, x + w - 2, y));
        g2.setPaint(createLinearGradientPaint(0f, 0f, 0f, h - 1, new float[]{0f, .5f, 1f}, new Color[]{new Color(0x0f000000, true), new Color(0x5f000000, true), new Color(0x0f000000, true)}));
        g2.draw(new Line2D.Float(x + 1, y, x + 1, y + h));
        g2.draw(new Line2D.Float(x + w - 2, y, x + w - 2, y + h));
        g2.setPaint(createLinearGradientPaint(0f, 0f, 0f, h - 1, new float[]{0f, .5f, 1f}, new Color[]{new Color(0x03000000, true), new Color(0x1f000000, true), new Color(0x03000000, true)}));
        g2.draw(new Line2D.Float(x + 2, y, x + 2, y + h));
        g2.draw(new Line2D.Float(x + w - 3, y, x + w - 3, y + h));
    }

    @Override
    public void paintMenuItemBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {}

//======================================================== CheckBoxMenuItem
    @Override
    public void paintCheckBoxMenuItemBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        // Check box and radio items share the plain item highlight, so they too are painted only
        // on mouse-over.
        paintMenuItemBackground(sc, g, x, y, w, h);
    }

    @Override
    public void paintCheckBoxMenuItemBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {}

//======================================================== RadioButtonMenuItem
    @Override
    public void paintRadioButtonMenuItemBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        paintMenuItemBackground(sc, g, x, y, w, h);
    }

    @Override
    public void paintRadioButtonMenuItemBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {}

//======================================================== PopupMenu
    @Override
    public void paintPopupMenuBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        // The parent is cast to JPanel and may hold a BufferedImage under POPUP_BACKGROUND. When
        // present, it is drawn first at the popup origin, and the frame image is then painted on
        // top of it.
        JPopupMenu popup = (JPopupMenu) sc.getComponent();
        JPanel panel = (JPanel) popup.getParent();
        BufferedImage background = (BufferedImage) panel.getClientProperty("POPUP_BACKGROUND");
        if (background != null) {
            g.drawImage(background, x, y, null);
        }
        // The same 10-pixel insets on every side are passed for both inset arguments of
        // ImagePainter, together with the w by h target area.
        Insets insets = new Insets(10, 10, 10, 10);
        ImagePainter ip;
        // A popup whose name starts with ComboPopup gets the square-cornered image. All others,
        // including popups with a null name, get the rounded one.
        if(popup.getName() != null && popup.getName().startsWith("ComboPopup")) {
            ip = new ImagePainter(rectBackground, g, x, y, w, h, insets, insets);
        } else {
            ip = new ImagePainter(roundBackground, g, x, y, w, h, insets, insets);
        }
        ip.draw();
    }

    @Override
    public void paintPopupMenuBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
        // Strokes a rounded outline shifted 3 to the right, 6 narrower and 5 shorter than the
        // area. The graphics set up by prepareGraphics2D are matched by restoreGraphics2D at the
        // end.
        Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
        float arc = scaleArc(ARC);
        // The offset is the arc radius as a fraction of the height, placing the inner gradient
        // stops where the corners end. For example, a scaled arc of 8 over h = 200 gives 4 / 200 =
        // 0.02, so the first and last colour changes happen within 2% of the top and bottom.
        float offset = arc / 2f / h;
        Shape shape = new RoundRectangle2D.Float(calcRelativePos(g2, x, 3f), calcRelativePos(g2, y, 0f), calcRelativeLength(g2, w, -6f), calcRelativeLength(g2, h, -5f), arc, arc);
        g2.setPaint(createLinearGradientPaint(0f, calcRelativeGradientPos(g2, 0f, 0f)
                                            , 0f, calcRelativeGradientPos(g2,h-1,-5f),
                new float[]{0f, offset, 1f - offset, 1f}, new Color[]{new Color(0xFFFFFF), new Color(0xAAAAAA), new Color(0xAAAAAA), new Color(0x808080)}));
        g2.draw(shape);
        restoreGraphics2D(g2);
    }

    /**
     * Builds one 100x100 ARGB frame in two passes. First, a 94x95 shape, rounded with ARC or
     * square, is filled and stroked on a scratch image that serves only as the source for
     * DropShadow. A second image then receives the shadow at (1, -5) and, on top, a 92x93 shape at
     * (4, 1), using the smaller arc ARC-2 when rounded.
     */
    private static Image createPopupBackground(boolean rectangle) {
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = image.createGraphics();
        Shape shape;
        Rectangle rect = new Rectangle(0, 0, 94, 95);
        if(rectangle) {
            shape = createRectangleShape(rect);
        } else {
            shape = createRoundShape(rect, ARC);
        }
        g2.fill(shape);
        g2.draw(shape);
        // The scratch graphics are disposed before the image goes to DropShadow. Only the second
        // image is returned.
        g2.dispose();

        BufferedImage img = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        g2 = img.createGraphics();
        DropShadow ds = new DropShadow(image);
        ds.setDistance(-5);
        ds.setAngle(0f);
        ds.setShadowSize(6);
        ds.setShadowColor(new Color(0x7f000000, true));
        ds.setQuality(true);
        ds.paintShadow(g2, 1, -5);

        // Antialiasing is switched on only after the shadow is painted, so it affects just the
        // inner fill's edges.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        rect = new Rectangle(4, 1, 92, 93);
        if(rectangle) {
            shape = createRectangleShape(rect);
        } else {
            shape = createRoundShape(rect, ARC-2);
        }
        g2.setPaint(new Color(0xf7f7f7));
        g2.fill(shape);
        g2.dispose();
        return img;
    }

    private static Shape createRoundShape(Rectangle rect, float arc) {
        return new RoundRectangle2D.Float(rect.x, rect.y, rect.width, rect.height, arc, arc);
    }

    private static Shape createRectangleShape(Rectangle rect) {
        return new Rectangle2D.Float(rect.x, rect.y, rect.width, rect.height);
    }

}
