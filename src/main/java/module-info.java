/**
 * Declares the widgets module on top of the Synthetica addons base and SwingX modules. It exports
 * each widget family's component, UI delegate, addon, painter and control packages, and opens the
 * resource packages to code outside the module.
 */
module synthetica.addons.widgets {

	/* mandated */ requires java.base;
	
	requires synthetica.addons.base;
	requires synthetica.addons.swingx;
	
	// The ui packages must be exported because addon defaults name delegate classes as strings,
	// such as de.javasoft.button.ui.SyntheticaJYButtonUI, and code outside this module creates
	// them reflectively.
	exports de.javasoft.button;
	exports de.javasoft.button.ui;
	exports de.javasoft.button.ui.addons;
	exports de.javasoft.button.ui.painter;

	// The controls package must stay exported because JYDateComboBox returns MonthViewPopupPanel
	// from its public getPopupComponent.
	exports de.javasoft.combobox;
	exports de.javasoft.combobox.table;
	exports de.javasoft.combobox.controls;
	exports de.javasoft.combobox.ui;
	exports de.javasoft.combobox.ui.addons;
	exports de.javasoft.combobox.ui.controls;
	exports de.javasoft.combobox.ui.painter;

	exports de.javasoft.label;
	exports de.javasoft.label.ui;
	exports de.javasoft.label.ui.addons;

	exports de.javasoft.propertytable;
	exports de.javasoft.propertytable.table;
	exports de.javasoft.propertytable.ui.addons;

	exports de.javasoft.searchfield;
	exports de.javasoft.searchfield.ui;
	exports de.javasoft.searchfield.ui.addons;
	exports de.javasoft.searchfield.ui.controls;

	exports de.javasoft.switchbutton;
	exports de.javasoft.switchbutton.ui;
	exports de.javasoft.switchbutton.ui.addons;
	exports de.javasoft.switchbutton.ui.painter;

	exports de.javasoft.tabpane;
	exports de.javasoft.tabpane.ui;
	exports de.javasoft.tabpane.ui.addons;
	exports de.javasoft.tabpane.ui.painter;

	exports de.javasoft.taskpane;
	exports de.javasoft.taskpane.ui.addons;

	exports de.javasoft.textfield;
	exports de.javasoft.textfield.ui;
	exports de.javasoft.textfield.ui.addons;

	exports de.javasoft.tabpane.ui.controls;
	exports de.javasoft.taskpane.ui;
	exports de.javasoft.widgets;
	exports de.javasoft.widgets.ui;
	exports de.javasoft.widgets.ui.addons;
	exports de.javasoft.widgets.util;
	
	exports de.javasoft.xmenu;
	exports de.javasoft.xmenu.ui;
	exports de.javasoft.xmenu.ui.addons;
	exports de.javasoft.xmenu.ui.painter;
	
	// Unlike exports, opens grants deep reflective access and lets code in other modules locate
	// resources stored in these packages.
	opens de.javasoft.widgets.resources;
	opens de.javasoft.combobox.ui.resources;
	opens de.javasoft.propertytable.ui.resources;
	opens de.javasoft.searchfield.ui.resources;
	opens de.javasoft.switchbutton.ui.resources;
	opens de.javasoft.tabpane.ui.resources;
	
}
