/*
 * Registers which UI delegate class serves the JYButtonUI key. It picks the Synthetica delegate
 * when Synthetica is the installed look and feel, and a basic delegate otherwise.
 */
package de.javasoft.button.ui.addons;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import javax.swing.UIManager;

import org.jdesktop.swingx.plaf.AbstractComponentAddon;
import org.jdesktop.swingx.plaf.DefaultsList;
import org.jdesktop.swingx.plaf.LookAndFeelAddons;

public class JYButtonAddon extends AbstractComponentAddon
{
	public JYButtonAddon() {
		super("JYButton");
	}

	public void uninitialize(LookAndFeelAddons addon) {
		super.uninitialize(addon);
	}

	protected void addBasicDefaults(LookAndFeelAddons addon, DefaultsList defaults) {
		super.addBasicDefaults(addon, defaults);
		// The look and feel is read when the defaults are added, so the delegate matches whatever
		// is installed at that moment.
		if(UIManager.getLookAndFeel() instanceof SyntheticaLookAndFeel)
		{
			defaults.add("JYButtonUI", "de.javasoft.button.ui.SyntheticaJYButtonUI");
		}
		else
		{
			defaults.add("JYButtonUI", "de.javasoft.button.ui.BasicJYButtonUI");
		}
	}

}
