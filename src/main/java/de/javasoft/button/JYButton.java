package de.javasoft.button;

import de.javasoft.button.ui.JYButtonUI;
import de.javasoft.button.ui.addons.JYButtonAddon;
import de.javasoft.syntheticaaddons.SyntheticaAddons;
import de.javasoft.widgets.IRotatableComponent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.plaf.ComponentUI;

import org.jdesktop.swingx.plaf.LookAndFeelAddons;

public class JYButton extends JButton implements IRotatableComponent
{
	private static final long 	serialVersionUID 	= 1419558130224239249L;

	/**
    * Widget properties
    */
    private IRotatableComponent.Rotation            rotation           = Rotation.NONE;

	/**
	 * @see JComponent#getUIClassID
	 */
	public static final String uiClassID = "JYButtonUI";

	static {
		// Class initialization runs before any constructor, and AbstractButton.init calls
		// updateUI, so the addon's "JYButtonUI" default must already be registered here.
		SyntheticaAddons.contribute(new JYButtonAddon());
	}
	
	/**
	 * Creates a button with no text or icon.
	 */
	public JYButton() {
		this(null, null);
	}
	
	/**
	 * Creates a button where properties are taken from the
	 * Action supplied.
	 */
	public JYButton(Action a) {
		// The Action is applied after the no-text, no-icon constructor, so the Action's properties
		// override those empty defaults.
		this();
		setAction(a);
	}
	
	/**
	 * Creates a button with an icon.
	 * @param icon  the Icon image to display on the button
	 */
	public JYButton(Icon icon) {
		this(null, icon);
	}
	
	/**
	 * Creates a button with text.
	 *
	 * @param text  the text of the button
	 */
	public JYButton(String text) {
		this(text, null);
	}
	
	/**
	 * Creates a button with initial text and an icon.
	 *
	 * @param text  the text of the button
	 * @param icon  the Icon image to display on the button
	 */
	public JYButton(String text, Icon icon) {
		super(text, icon);
	}

	public String getUIClassID() {
		return uiClassID;
	}

	public void updateUI()
	{
		// LookAndFeelAddons resolves the delegate through uiClassID and the class name that
		// JYButtonAddon registered.
		setUI((ComponentUI)LookAndFeelAddons.getUI(this, JYButtonUI.class));
	}
	
	@Override
	public Rotation getRotation()
	{
		return this.rotation;
	}

	@Override
	public void setRotation(Rotation rotation)
	{
		Rotation oldValue = this.rotation;
		this.rotation = rotation;
		// Component.firePropertyChange fires nothing when old and new values are equal and
		// non-null; null is accepted without a check.
		firePropertyChange("rotation", oldValue, rotation);
	}
}
