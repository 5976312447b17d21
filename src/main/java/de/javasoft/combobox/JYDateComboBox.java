package de.javasoft.combobox;

import de.javasoft.combobox.controls.MonthViewPopupPanel;
import de.javasoft.combobox.ui.BasicJYDateComboBoxUI;
import de.javasoft.combobox.ui.SyntheticaJYDateComboBoxUI;
import de.javasoft.combobox.ui.addons.JYDateComboBoxAddon;
import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.syntheticaaddons.SyntheticaAddons;
import de.javasoft.syntheticaaddons.SyntheticaAddonsUtilities;
import de.javasoft.widgets.IUIPropertySupport;
import de.javasoft.widgets.ui.UIValue;
import de.javasoft.widgets.util.WidgetUtils;

import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.UIManager;
import javax.swing.text.DefaultFormatterFactory;

import org.jdesktop.swingx.JXMonthView;
import org.jdesktop.swingx.calendar.DatePickerFormatter;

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
public class JYDateComboBox extends JYComboBox<Object> implements IUIPropertySupport
{
    /**
     * Widget properties
     */
    private DateFormat[]                            dateFormats;
    private UIValue<Boolean>                        todayButtonVisible;
    private UIValue<Boolean>                        clearButtonVisible;

    static
    {
        SyntheticaAddons.contribute(new JYDateComboBoxAddon());
    }
    
    /**
     * @see #JYDateComboBox(Long)
     */
    public JYDateComboBox()
    {
        // Defaults to the current time at construction.
        this(new Date().getTime());
    }

    /**
     * @see #JYDateComboBox(Long)
     */
    public JYDateComboBox(Date date)
    {
        // The date must not be null; getTime() is called on it directly.
        this(date.getTime());
    }
    
    /**
     * Creates a JYDateComboBox showing the given date.
     *
     * @param date  the date as milliseconds since the epoch
     */
    public JYDateComboBox(Long date)
    {
        super();
        setName("JYDateComboBox");
        // The format is installed before setDate so the date field formats the first value with
        // it.
        setDateFormat(DateFormat.getDateInstance(DateFormat.MEDIUM));
        setDate(date);
    }
    
    public void updateUI()
    {
        if(UIManager.getLookAndFeel() instanceof SyntheticaLookAndFeel)
        {
            // The panel is created once and kept across look and feel switches, so the month
            // view's selection survives. It is created only under Synthetica, and getMonthView
            // requires it.
            if(getPopupComponent() == null)
            {
                setPopupComponent(new MonthViewPopupPanel(this));
            }
            setUI(new SyntheticaJYDateComboBoxUI());
        }
        else
        {
            setUI(new BasicJYDateComboBoxUI());
        }
        if(getPopupComponent() != null)
        {
            SyntheticaAddonsUtilities.updateChildrenUI(getPopupComponent());
        }
    }
    
    /**
     * Returns the month view of this date time chooser.
     */
    private JXMonthView getMonthView()
    {
        return getPopupComponent().getMonthView();
    }

    /**
     * Sets the selected date of this combo box to the given day. Will have the time of the given day.
     *
     * @param date The date to set.
     * @see #setDate(Long date)
     */
    public void setDate(Date date)
    {
        if(date == null)
        {
            setDate((Long)null);
        }
        else
        {
            setDate(date.getTime());
        }
    }

    /**
     * Sets the selected date of this date time chooser by giving the legacy time.
     *
     * @param date The long date to set. Will set the date + time.
     * @see #setDate(Date date)
     */
    public void setDate(Long date)
    {
    	// The model holds at most one item, the current date. Removing it changes the selection,
    	// which would fire action events; listeners are detached for the removal and reattached in
    	// their original order.
    	if(getItemCount() > 0)
    	{
    		// remove the old item without notifying the action listeners
    		ActionListener[] listeners = getActionListeners();
    		int length = listeners.length;
    		for (int i = 0; i < length; i++)
    		{
				ActionListener l = listeners[i];
				removeActionListener(l);
			}
    		this.removeItemAt(0);
    		for (int i = 0; i < length; i++)
    		{
				ActionListener l = listeners[i];
				addActionListener(l);
			}
    	}
        if(date == null)
        {
            // addItem(null) does not change the selection, so no action event follows from it; one
            // is fired explicitly.
            getMonthView().clearSelection();
            getDateField().setValue(null);
            getDateField().setText("");
            addItem(null);
            fireActionEvent();
        }
        else
        {
            // The field value is set before the item is added; ensureDateVisible scrolls the month
            // view to the date's month.
            getDateField().setValue(new Date(date));
            getMonthView().setSelectionInterval(new Date(date), new Date(date));
            getMonthView().ensureDateVisible(new Date(date));
            addItem(new Date(date));
        }
        repaint();
    }

    /**
     * Returns the selected date.
     *
     * @return Returns the date.
     */
    public Date getDate()
    {
        if(!getMonthView().isSelectionEmpty())
        {
            // The month view selection, not the combo model, is the source of truth for the date.
            return (Date)getMonthView().getSelection().first();
        }
        return null;
    }

    /**
     * Returns the value of the date field if the combo box is editable,
     * otherwise the selected date.
     */
    public Date getDateTime()
    {
        // When not editable, the text field is ignored and the month view selection is returned.
        if(!isEditable)
        {
            return getDate();
        }
        Object val = getDateField().getValue();
        if(val instanceof Date)
        {
            return (Date)val;
        }
        else if(val instanceof Long)
        {
            // The formatter may hold a Long; it is converted so callers always get a Date or null.
            return new Date((Long)val);
        }
        return null;
    }

    /**
     * Returns the date formatted.
     *
     * @return the formatted date
     * @see #getDate()
     */
    public String getFormattedDate()
    {
        // Uses only the first format. A date must be selected (see isEmpty), since getDate returns
        // null otherwise.
        return this.dateFormats[0].format(getDate());
    }

    public void setDateFormat(DateFormat df)
    {
        // A single format serves both display and parsing.
        setDateFormats(new DateFormat[] { df });
    }

    /**
     * Install the DateFormats to be used.
     * The first element is used to format the date on display, the others will
     * be used (together with this one) to parse the date entered in the
     * text field.
     */
    public void setDateFormats(DateFormat[] dateFormats)
    {
        // The array is stored and returned without copying, so later changes to it by the caller
        // are seen here. It must have at least one element for getFormattedDate.
        this.dateFormats = dateFormats;
        getDateField().setFormatterFactory(new DefaultFormatterFactory(new DatePickerFormatter(dateFormats)));
    }

    /**
     * @see #setDateFormats(DateFormat[])
     * @return current Formats
     */
    public DateFormat[] getDateFormats()
    {
        return dateFormats;
    }

    private JFormattedTextField getDateField()
    {
        // Requires the UI to install a JFormattedTextField as the editor component.
        return (JFormattedTextField)getEditor().getEditorComponent();
    }

    public MonthViewPopupPanel getPopupComponent()
    {
        return (MonthViewPopupPanel)super.getPopupComponent();
    }
    
    /**
     * True if no date is selected.
     */
    public boolean isEmpty()
    {
        return getMonthView().isSelectionEmpty();
    }

    /**
     * Returns the current date as given by {@link #getDateTime()}.
     */
    public Object getSelectedItem()
    {
        // Overridden to report the date instead of the model's selection, so the item added or
        // removed in setDate is not what callers see.
        return getDateTime();
    }

    /**
     * Widens the protected Component method to public so other classes can fire property changes
     * on this combo box.
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
    {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }
    
    public void setTodayButtonVisible(Boolean visible)
    {
        setTodayButtonVisible(visible, false);
    }
    
    public void setTodayButtonVisible(Boolean visible, boolean isUIResource)
    {
        WidgetUtils.setUIProperty(this, "todayButtonVisible", 
                this.todayButtonVisible, getTodayButtonVisible(), visible, isUIResource, false, false);
    }
    
    public boolean todayButtonVisibleIsUIResource()
    {
        return getTodayButtonVisibleUIValue().isUIResource();
    }
    
    public Boolean getTodayButtonVisible()
    {
        return getTodayButtonVisibleUIValue().get();
    }
    
    private UIValue<Boolean> getTodayButtonVisibleUIValue()
    {
        // Created lazily on first read, so the getters never read from a null holder.
        if (todayButtonVisible == null)
        {
            todayButtonVisible = new UIValue<Boolean>();
        }
        return todayButtonVisible;
    }
    
    /**
     * Should the clear button be displayed in the footer of the month view?
     * 
     * @param visible true/false
     */
    public void setClearButtonVisible(Boolean visible)
    {
        setClearButtonVisible(visible, false);
    }
    
    /**
     * Should the clear button be displayed in the footer of the month view?
     * 
     * @param visible true/false
     * @param isUIResource true if this value should be considered a UIResource
     */
    public void setClearButtonVisible(Boolean visible, boolean isUIResource)
    {
        WidgetUtils.setUIProperty(this, "clearButtonVisible", 
                this.clearButtonVisible, getClearButtonVisible(), visible, isUIResource, false, false);
    }
    
    public boolean clearButtonVisibleIsUIResource()
    {
        return getClearButtonVisibleUIValue().isUIResource();
    }
    
    public Boolean getClearButtonVisible()
    {
        return getClearButtonVisibleUIValue().get();
    }
    
    private UIValue<Boolean> getClearButtonVisibleUIValue()
    {
        if (clearButtonVisible == null)
        {
            clearButtonVisible = new UIValue<Boolean>();
        }
        return clearButtonVisible;
    }
}
