/*
 * Turns a list of AppSettings map entry names into a two-column form of labels and text fields,
 * each filled from the current entry. save writes every field back as text. Subclasses either pass
 * names, or pass none and add their own controls with row.
 */
package com.elvenor.dispatcher.gui;

import com.elvenor.dispatcher.AppSettings;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A settings page: a label and a text field for each AppSettings map entry it names.
 */
public class SettingPage extends JPanel {
	protected AppSettings settings = AppSettings.getInstance();
	/**
	 * Zero rows means any number of rows. Each row call adds a label and a component, which fill
	 * one row.
	 */
	protected JPanel grid = new JPanel(new GridLayout(0, 2, 4, 4));
	protected String[] names;
	protected JTextField[] fields;
	
	public SettingPage(String[] names) {
		super(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		add(grid, BorderLayout.NORTH);
		this.names = names;
		fields = new JTextField[names.length];
		for (int i = 0; i < names.length; i++) {
			Object value = settings.getMapEntry(names[i]);
			fields[i] = new JTextField(value == null ? "" : value.toString());
			row(names[i], fields[i]);
		}
	}
	
	protected void row(String label, JComponent field) {
		grid.add(new JLabel(label));
		grid.add(field);
	}
	
	public SettingPage getPanel() {
		return this;
	}
	
	public void save() {
		settings.beginBatch();
		for (int i = 0; i < names.length; i++) {
			// Every field is written, changed or not, and the batch makes AppSettings save once at
			// endBatch.
			settings.putMapEntry(names[i], fields[i].getText());
		}
		settings.endBatch();
	}
}
