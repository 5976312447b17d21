/*
 * Renders combo popup rows. The constructor builds one EmptyBorder from the configured viewport
 * insets, taking top and bottom from the Synth menu item insets when a Synth style factory exists.
 * Each render call applies that border to real rows, makes only selected rows opaque and puts a
 * space in place of empty values.
 */
package de.javasoft.synthetica.simple2d;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.plaf.synth.SynthStyle;

/**
 * The default combo list cell renderer used by most boxes.
 * 
 */
public class DefaultComboListCellRenderer extends DefaultListCellRenderer 
implements UIResource{
	private static final long serialVersionUID = -2396218920790008812L;
	
	/**
	 * Applied to the list when it has no border or a Synth border.
	 */
	private static final Color BACKGROUND = new Color(0xfafafa);
	
	private Border rendererBorder;
	
	
	public DefaultComboListCellRenderer() {
		Border listBorder = UIManager.get("Synthetica.comboBox.viewport.border.insets") != null 
			? new EmptyBorder(UIManager.getInsets("Synthetica.comboBox.viewport.border.insets"))
			: new EmptyBorder(0,0,0,0);
		// These insets are changed in place below, and only the final copy is stored in
		// rendererBorder.
		Insets insets = listBorder.getBorderInsets(null);
		JMenuItem mi = new JMenuItem();
		// Left and right still come from the configured key, while top and bottom follow menu
		// items so rows match menu spacing.
		if(SynthLookAndFeel.getStyleFactory() != null){	//synth used
			SynthStyle ss = SynthLookAndFeel.getStyle(mi, Region.MENU_ITEM);
			Insets miInsets = ss.getInsets(new SynthContext(mi, Region.MENU_ITEM, ss, 0), null);
			insets.top = miInsets.top;
			insets.bottom = miInsets.bottom;
		}
		
		rendererBorder = new EmptyBorder(insets);
	}
	
	
	/** {@inheritDoc} */
	public Component getListCellRendererComponent(JList<?> list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		// use the default background if the list has no border or the synth border
		if(list.getBorder() == null || list.getBorder().getClass().getName().contains("SynthBorder")){
			// Changes the list's own background on every render call, not just the cell's.
			list.setBackground(BACKGROUND);
		}
		JComponent c = (JComponent)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Index -1 is the combo's display area: it stays transparent and keeps the renderer's
		// default border.
		c.setOpaque(index >= 0 && isSelected);
		if(index >= 0){
			c.setBorder(rendererBorder);
		}
		
		if(value == null || "".equals(value)){
			// A single space keeps the row at text height instead of collapsing it.
			setText(" ");
		}
		
		return c;
	}

}
