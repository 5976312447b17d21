// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica;

import de.javasoft.plaf.synthetica.painter.RootPanePainter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.plaf.synth.SynthRootPaneUI;

/**
 * Stand-in for the base module's root pane UI, in its plainest working form. A root pane with a
 * window decoration style gets the theme's window decoration: a border, a title pane with the
 * window's icon, title and buttons, all painted by the theme's {@link RootPanePainter}. Moving
 * and resizing by the mouse are left out. The stand-in holds no licence.
 */
public class SyntheticaRootPaneUI extends SynthRootPaneUI {

    private static final String BORDER_TEXT = "Synthetica.rootPane.borderText";
    private static final int FRAME_WIDTH = 3;
    /** The strip the painter takes at the bottom for the notice or the border text. */
    private static final int STRIP_HEIGHT = 16;

    private JRootPane root;
    private Window window;
    private TitlePane titlePane;
    private LayoutManager savedLayout;

    private final WindowAdapter windowHandler = new WindowAdapter() {
        @Override
        public void windowActivated(WindowEvent e) {
            root.repaint();
        }

        @Override
        public void windowDeactivated(WindowEvent e) {
            root.repaint();
        }

        @Override
        public void windowStateChanged(WindowEvent e) {
            titlePane.update();
            root.revalidate();
            root.repaint();
        }
    };

    private final PropertyChangeListener windowPropertyHandler = new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent e) {
            titlePane.update();
        }
    };

    public static ComponentUI createUI(JComponent c) {
        return new SyntheticaRootPaneUI();
    }

    /** @return true: the stand-in holds no licence, so every copy is an evaluation copy */
    public static boolean isEvalCopy() {
        return true;
    }

    /**
     * @return the root pane's <code>Synthetica.rootPane.borderText</code> client property, else
     * that UIManager value, or null
     */
    public String getRootPaneBorderText() {
        Object text = root.getClientProperty(BORDER_TEXT);
        return (String) (text != null ? text : UIManager.get(BORDER_TEXT));
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        root = (JRootPane) c;
        if (root.getWindowDecorationStyle() != JRootPane.NONE)
            installDecoration();
    }

    @Override
    public void uninstallUI(JComponent c) {
        uninstallDecoration();
        super.uninstallUI(c);
        root = null;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        super.propertyChange(e);
        if ("windowDecorationStyle".equals(e.getPropertyName())) {
            uninstallDecoration();
            if (root.getWindowDecorationStyle() != JRootPane.NONE)
                installDecoration();
        }
    }

    private void installDecoration() {
        Container parent = root.getParent();
        window = parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent);
        if (window != null) {
            window.addWindowListener(windowHandler);
            window.addWindowStateListener(windowHandler);
            window.addPropertyChangeListener("title", windowPropertyHandler);
            window.addPropertyChangeListener("iconImage", windowPropertyHandler);
        }
        root.setBorder(new DecorationBorder());
        titlePane = new TitlePane();
        root.getLayeredPane().add(titlePane, JLayeredPane.FRAME_CONTENT_LAYER);
        savedLayout = root.getLayout();
        root.setLayout(new DecorationLayout());
        titlePane.update();
        root.revalidate();
        root.repaint();
    }

    private void uninstallDecoration() {
        if (titlePane == null)
            return;
        if (window != null) {
            window.removeWindowListener(windowHandler);
            window.removeWindowStateListener(windowHandler);
            window.removePropertyChangeListener("title", windowPropertyHandler);
            window.removePropertyChangeListener("iconImage", windowPropertyHandler);
        }
        root.getLayeredPane().remove(titlePane);
        root.setLayout(savedLayout);
        if (root.getBorder() instanceof DecorationBorder)
            root.setBorder(null);
        titlePane = null;
        window = null;
        root.revalidate();
        root.repaint();
    }

    private SyntheticaState getState() {
        return new SyntheticaState(getContext(root).getComponentState());
    }

    private boolean isMaximized() {
        return RootPanePainter.getInstance().isMaximized(window);
    }

    /** Paints the background of the decorated window's content. */
    @Override
    protected void paint(SynthContext context, Graphics g) {
        if (titlePane != null) {
            Container content = root.getContentPane();
            Rectangle r = SwingUtilities.convertRectangle(content.getParent(), content.getBounds(), root);
            RootPanePainter.getInstance().paintContentBackground(root, getState(), g, r.x, r.y, r.width, r.height);
        }
    }

    /** The window's frame, painted by the theme; it keeps the content inside the frame and clear of the strip. */
    private class DecorationBorder extends AbstractBorder implements UIResource {

        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
            RootPanePainter.getInstance().paintRootPaneBorder(root, getState(), g, x, y, w, h);
        }

        @Override
        public Insets getBorderInsets(Component c, Insets insets) {
            insets.set(FRAME_WIDTH, FRAME_WIDTH, FRAME_WIDTH, FRAME_WIDTH);
            if ((isEvalCopy() || getRootPaneBorderText() != null) && !isMaximized()) {
                insets.bottom += STRIP_HEIGHT;
                insets.left += SyntheticaLookAndFeel.getInt("Synthetica.rootPane.margin.left", window, 0);
            }
            return insets;
        }
    }

    /** The title pane: the window's icon and title, and its buttons at the trailing end. */
    private class TitlePane extends JComponent {

        private final JLabel title = new JLabel();
        private final JButton iconifyButton = createButton("iconify");
        private final JButton maximizeButton = createButton("maximize");
        private final JButton closeButton = createButton("close");

        TitlePane() {
            setName("RootPane.titlePane");
            setLayout(new BorderLayout(4, 0));
            JPanel buttonArea = new JPanel(new FlowLayout(FlowLayout.TRAILING, 2, 0)) {
                @Override
                protected void paintComponent(Graphics g) {
                    super.paintComponent(g);
                    RootPanePainter.getInstance().paintButtonAreaBackground(new SynthContext(this, Region.PANEL,
                            SynthLookAndFeel.getStyle(this, Region.PANEL), SynthConstants.ENABLED),
                            g, 0, 0, getWidth(), getHeight());
                }
            };
            buttonArea.setOpaque(false);
            boolean frame = window instanceof Frame;
            if (frame) {
                buttonArea.add(iconifyButton);
                buttonArea.add(maximizeButton);
            }
            buttonArea.add(closeButton);
            iconifyButton.addActionListener(e -> ((Frame) window).setExtendedState(((Frame) window).getExtendedState() | Frame.ICONIFIED));
            maximizeButton.addActionListener(e -> ((Frame) window).setExtendedState(((Frame) window).getExtendedState() ^ Frame.MAXIMIZED_BOTH));
            closeButton.addActionListener(e -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
            add(title, BorderLayout.CENTER);
            add(buttonArea, BorderLayout.LINE_END);
        }

        private JButton createButton(String name) {
            JButton button = new JButton();
            button.setName("RootPane.titlePane." + name + "Button");
            button.setFocusable(false);
            button.setContentAreaFilled(false);
            button.setRolloverEnabled(true);
            button.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
            return button;
        }

        /** Takes over the window's title, icon and state. */
        void update() {
            title.setText(window instanceof Frame ? ((Frame) window).getTitle() : window instanceof Dialog ? ((Dialog) window).getTitle() : null);
            Image image = window == null || window.getIconImages().isEmpty() ? null : window.getIconImages().get(0);
            title.setIcon(image != null ? new ImageIcon(image.getScaledInstance(16, 16, Image.SCALE_SMOOTH)) : UIManager.getIcon("RootPane.titlePane.icon"));
            setIcon(iconifyButton, "iconifyIcon", "\u2013");
            if (isMaximized())
                setIcon(maximizeButton, "minimizeIcon", "\u25A3");
            else
                setIcon(maximizeButton, "maximizeIcon", "\u25A1");
            setIcon(closeButton, "closeIcon", "\u00D7");
            Icon logo = (Icon) root.getClientProperty("Synthetica.logoRenderer");
            int logoWidth = logo == null ? 0 : logo.getIconWidth();
            boolean ltr = root.getComponentOrientation().isLeftToRight();
            setBorder(new EmptyBorder(2, ltr ? 4 : 4 + logoWidth, 2, ltr ? 4 + logoWidth : 4));
        }

        /** The theme's icon under <code>RootPane.titlePane.</code> and the key, else the text. */
        private void setIcon(JButton button, String key, String text) {
            Icon icon = UIManager.getIcon("RootPane.titlePane." + key);
            button.setIcon(icon);
            button.setText(icon == null ? text : null);
        }

        @Override
        protected void paintComponent(Graphics g) {
            RootPanePainter.getInstance().paintTitlePaneBackground(root, getState(), g, 0, 0, getWidth(), getHeight());
        }
    }

    /** Lays out the title pane above the menu bar and the content, inside the border. */
    private class DecorationLayout implements LayoutManager2 {

        public void layoutContainer(Container parent) {
            Insets insets = root.getInsets();
            int w = root.getWidth() - insets.left - insets.right;
            int h = root.getHeight() - insets.top - insets.bottom;
            root.getLayeredPane().setBounds(insets.left, insets.top, w, h);
            root.getGlassPane().setBounds(insets.left, insets.top, w, h);
            int y = titlePane.getPreferredSize().height;
            titlePane.setBounds(0, 0, w, y);
            if (root.getJMenuBar() != null) {
                int menuHeight = root.getJMenuBar().getPreferredSize().height;
                root.getJMenuBar().setBounds(0, y, w, menuHeight);
                y += menuHeight;
            }
            root.getContentPane().setBounds(0, y, w, Math.max(h - y, 0));
        }

        public Dimension preferredLayoutSize(Container parent) {
            return layoutSize(true);
        }

        public Dimension minimumLayoutSize(Container parent) {
            return layoutSize(false);
        }

        private Dimension layoutSize(boolean preferred) {
            Insets insets = root.getInsets();
            Dimension size = new Dimension(insets.left + insets.right, insets.top + insets.bottom);
            for (Component c : new Component[] { titlePane, root.getJMenuBar(), root.getContentPane() }) {
                if (c != null) {
                    Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
                    size.width = Math.max(size.width, d.width + insets.left + insets.right);
                    size.height += d.height;
                }
            }
            return size;
        }

        public Dimension maximumLayoutSize(Container target) {
            return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
        }

        public void addLayoutComponent(Component comp, Object constraints) {
        }

        public void addLayoutComponent(String name, Component comp) {
        }

        public void removeLayoutComponent(Component comp) {
        }

        public float getLayoutAlignmentX(Container target) {
            return 0f;
        }

        public float getLayoutAlignmentY(Container target) {
            return 0f;
        }

        public void invalidateLayout(Container target) {
        }
    }
}
