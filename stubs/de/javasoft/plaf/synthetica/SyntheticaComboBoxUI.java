// Stand-in for the base module, which this tree does not hold.
package de.javasoft.plaf.synthetica;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.synth.SynthComboBoxUI;

/**
 * Stand-in for the base module's combo box UI: a {@link SynthComboBoxUI} that uses the renderer
 * the theme names under <code>Synthetica.comboBox.renderer</code>, gives the popup the look and
 * feel's border, and keeps the combo's
 * <code>Synthetica.MOUSE_OVER</code> client property true while the mouse is over the combo or
 * one of its parts.
 */
public class SyntheticaComboBoxUI extends SynthComboBoxUI {

    private final MouseListener hoverHandler = new MouseAdapter() {
        @Override
        public void mouseEntered(MouseEvent e) {
            updateHover(e);
        }

        @Override
        public void mouseExited(MouseEvent e) {
            updateHover(e);
        }
    };

    public static ComponentUI createUI(JComponent c) {
        return new SyntheticaComboBoxUI();
    }

    private void updateHover(MouseEvent e) {
        boolean over = comboBox.contains(SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), comboBox));
        comboBox.putClientProperty("Synthetica.MOUSE_OVER", over);
        comboBox.repaint();
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        comboBox.addMouseListener(hoverHandler);
    }

    @Override
    protected void uninstallListeners() {
        comboBox.removeMouseListener(hoverHandler);
        super.uninstallListeners();
    }

    @Override
    public void configureArrowButton() {
        super.configureArrowButton();
        if (arrowButton != null)
            arrowButton.addMouseListener(hoverHandler);
    }

    @Override
    public void unconfigureArrowButton() {
        if (arrowButton != null)
            arrowButton.removeMouseListener(hoverHandler);
        super.unconfigureArrowButton();
    }

    @Override
    protected void configureEditor() {
        super.configureEditor();
        editor.addMouseListener(hoverHandler);
    }

    @Override
    protected void unconfigureEditor() {
        editor.removeMouseListener(hoverHandler);
        super.unconfigureEditor();
    }

    /** The popup gets the look and feel's border, which the theme's popup menu painter paints. */
    @Override
    protected ComboPopup createPopup() {
        ComboPopup popup = super.createPopup();
        ((JComponent) popup).setBorder(null);
        ((JComponent) popup).updateUI();
        return popup;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ListCellRenderer<Object> createRenderer() {
        String className = UIManager.getString("Synthetica.comboBox.renderer");
        if (className == null)
            return super.createRenderer();
        try {
            return (ListCellRenderer<Object>) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create renderer " + className, e);
        }
    }
}
