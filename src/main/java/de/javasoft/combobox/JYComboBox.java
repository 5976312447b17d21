package de.javasoft.combobox;

import de.javasoft.combobox.ui.BasicJYComboBoxUI;
import de.javasoft.combobox.ui.SyntheticaJYComboBoxUI;
import de.javasoft.combobox.ui.addons.JYComboBoxAddon;
import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.syntheticaaddons.SyntheticaAddons;
import de.javasoft.syntheticaaddons.SyntheticaAddonsUtilities;

import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.plaf.ComboBoxUI;

/**
 * <b>Note:</b>
 * This component inherits support for labels, key bindings, and tool tips from JComponent. 
 * For more information on the following topics, see The JavaTM Tutorial:
 * <ul>
 * <li> <i>How to Use Combo Boxes</i> 
 * <li>Registering A Key-Binding 
 * <li>Tool Tips 
 * </ul>
 */
public class JYComboBox<T> extends JComboBox<T>
{
	private static final long serialVersionUID = 3382303522321212791L;
	/**
	 * Widget properties
	 */
	private JComponent              popupComponent;    // the component to be displayed as popup component
	private boolean                 popupResizable;
	private boolean                 popupSizeRestorable;
	private int                     popupWidth;
	private int                     popupHeight;
	/**
	 * Field initializers run only after super() returns, so during the updateUI call from the
	 * JComboBox constructor this is still false and popupComponent is still null.
	 */
	private boolean                 clearMenuSelectionOnAncestorChange	= true;
	
	/**
	 * Key for client property which stores the information whether a ancestor change has occurred
	 */
	static private String ANCESTOR_CHANGED_KEY = "JYComboBox.ancestorChanged";
	static
	{
		// Registered on class load so the addon's defaults exist before the first instance is
		// built.
		SyntheticaAddons.contribute(new JYComboBoxAddon());
	}
	
	/**
	 * Creates a <code>JYComboBox</code> with a default data model.
	 * The default data model is an empty list of objects.
	 * Use <code>addItem</code> to add items. By default the first item
	 * in the data model becomes selected.
	 */
	public JYComboBox()
	{
		super();
		init();
	}
	
	/**
	 * Creates a JYComboBox that contains the elements
	 * in the specified array. By default the first item in the array
	 * (and therefore the data model) becomes selected.
	 *
	 * @param items  an array of objects to insert into the combo box
	 */
	public JYComboBox(T[] items)
	{
		super(items);
		init();
	}
	
	private void init()
	{
		// Set after super() so the property is in place when the constructor returns; the value is
		// passed through unchanged.
		putClientProperty("Synthetica.popupType", 2);
		// Names the editor component so name-based style lookup can select it.
		getEditor().getEditorComponent().setName("ComboBox.textField");
	}
	
	public void updateUI()
	{
		if(UIManager.getLookAndFeel() instanceof SyntheticaLookAndFeel)
		{
			setUI(new SyntheticaJYComboBoxUI());
		}
		else
		{
			setUI(new BasicJYComboBoxUI());
		}

		// The popup component is not a child of the combo box, so a look and feel switch would not
		// reach it without this explicit update. It is null while the superclass constructor runs.
		if(popupComponent != null)
		{
			SyntheticaAddonsUtilities.updateChildrenUI(popupComponent);
		}
	}
	
	/**
	 * Registers if a menu selection is cleared if the ancestor of the
	 * menu changes ({@link #getClearMenuSelectionOnAncestorChange() }).
	 * Default: true.
	 * 
	 * @param	b	true: menu ancestor change clears menu selection
	 * 				false: menu ancestor change will cause no selection change 
	 */
	public void setClearMenuSelectionOnAncestorChange(boolean b)
	{
		this.clearMenuSelectionOnAncestorChange = b;
	}
	
	/**
	 * Returns if a menu selection is cleared if the ancestor of the
	 * menu changes ({@link #setClearMenuSelectionOnAncestorChange(boolean) }).
	 * Default: true.
	 * 
	 * @return	true: menu ancestor change clears menu selection
	 * 			false: menu ancestor change will cause no selection change
	 */
	public boolean getClearMenuSelectionOnAncestorChange()
	{
		return this.clearMenuSelectionOnAncestorChange;
	}
	
	protected void installAncestorListener()
	{
		// Any change in the ancestor hierarchy hides the popup and records the change in a client
		// property for code that reads ANCESTOR_CHANGED_KEY.
		addAncestorListener(new AncestorListener()
		{

			@Override
			public void ancestorAdded(AncestorEvent event)
			{
				putClientProperty(ANCESTOR_CHANGED_KEY, true);
				hidePopup();
			}

			@Override
			public void ancestorRemoved(AncestorEvent event)
			{
				putClientProperty(ANCESTOR_CHANGED_KEY, true);
				hidePopup();
			}

			@Override
			public void ancestorMoved(AncestorEvent event)
			{
				if(event.getSource() != JYComboBox.this)
				{
					putClientProperty(ANCESTOR_CHANGED_KEY, true);
					hidePopup();
				}
			}
		});
	}

	/**
	 * Sets the popups optimal width.
	 * 
	 * @see #getPopupWidth()
	 * 
	 */
	public void setPopupWidth(int width)
	{
		// Setting an equal value fires no event; popupWidth and popupHeight default to 0.
		int oldValue = getPopupWidth();
		this.popupWidth = width;
		firePropertyChange("popupWidth", oldValue, width);
	}

	/**
	 * Returns the popups optimal width.
	 * 
	 * @see #setPopupWidth(int)
	 * 
	 * @return the popup width.
	 */
	public int getPopupWidth()
	{
		return this.popupWidth;
	}

	/**
	 * Sets the popups optimal height.
	 * 
	 * @see #getPopupHeight()
	 */
	public void setPopupHeight(int height)
	{
		int oldValue = getPopupHeight();
		this.popupHeight = height;
		firePropertyChange("popupHeight", oldValue, height);
	}

	/**
	 * Returns the popups optimal height.
	 * 
	 * @see #setPopupHeight(int)
	 */
	public int getPopupHeight()
	{
		return this.popupHeight;
	}

	/**
	 * Specifies if the popup is resizable.
	 * 
	 * @see #isPopupResizable()
	 */
	public void setPopupResizable(boolean resizable)
	{
		boolean old = isPopupResizable();
		this.popupResizable = resizable;
		firePropertyChange("popupResizable", old, resizable);
	}

	/**
	 * Returns <code>true</code> if the popup is resizable.
	 * 
	 * @see #setPopupResizable(boolean)
	 */
	public boolean isPopupResizable()
	{
		return this.popupResizable;
	}

	/**
	 * Sets if the popup's size is restorable.
	 * 
	 * @see #isPopupSizeRestorable()
	 */
	public void setPopupSizeRestorable(boolean restorable)
	{
		boolean old = isPopupSizeRestorable();
		this.popupSizeRestorable = restorable;
		firePropertyChange("popupSizeRestorable", old,
				restorable);
	}

	/**
	 * Returns <code>true</code> if the popup's size is restorable.
	 * 
	 * @see #setPopupSizeRestorable(boolean)
	 */
	public boolean isPopupSizeRestorable()
	{
		return this.popupSizeRestorable;
	}

	/**
	 * Sets the component to be shown in the combo box popup.
	 */
	public void setPopupComponent(JComponent c)
	{
		Object old = getPopupComponent();
		this.popupComponent = c;
		firePropertyChange("popupComponent", old,
				this.popupComponent);
	}

	/**
	 * Returns the component to be shown in the combo box popup.
	 * 
	 * @return the popup component.
	 */
	public JComponent getPopupComponent()
	{
		return popupComponent;
	}

	/**
	 * Adds the given item, selects it and then removes the first item
	 * if the combo box holds more than one item.
	 * 
	 * @see #getItem
	 */
	public void setItem(T item)
	{
		// Add, select, then drop index 0. With ["a"], setItem("b") goes ["a","b"] with "b"
		// selected, then ["b"]. On an empty box nothing is removed. With two or more items only
		// the first is dropped, so the count stays the same.
		addItem(item);
		setSelectedItem(item);
		if(getItemCount() > 1)
		{
			removeItemAt(0);
		}
	}

	/**
	 * Returns the selected item.
	 * 
	 * @see #setItem
	 * @see #setSelectedItem
	 * 
	 * @return the selected item
	 */
	public Object getItem()
	{
		// Returns Object rather than T because getSelectedItem is untyped.
		return getSelectedItem();
	}
	
	/**
	 * @see #setPopupVisible(boolean)
	 */
	public void closePopup()
	{
		setPopupVisible(false);
	}

	/**
	 * Sets the visibility of the popup
	 */
	public void setPopupVisible(boolean v)
	{
		if(v)
		{
			// Showing goes through JComboBox; hiding below bypasses it and hides the UI's popup
			// directly.
			super.setPopupVisible(true);
		}
		else
		{
			ComboBoxUI ui = getUI();
			// Any UI other than these two delegates ends in a ClassCastException.
			if(ui instanceof SyntheticaJYComboBoxUI)
			{
				((SyntheticaJYComboBoxUI)ui).getPopup().setVisible(false);
			}
			else
			{
				((BasicJYComboBoxUI)ui).getPopup().setVisible(false);
			}
		}
	}

	/**
	 * Hides the popup by invoking the "hidePopup" action.
	 */
	public void cancelPopup()
	{
		// Uses the action installed by the UI; if the action map holds no "hidePopup", get returns
		// null.
		getActionMap().get("hidePopup").actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
	}
}
