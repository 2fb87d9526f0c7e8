/*
 * Builds a dialog from pages registered with addPage, then lays them out with build. build must
 * come after every addPage, since pages added later are never shown. OK and Test first save every
 * page into AppSettings, and Test then calls runTest, which subclasses override. Cancel closes
 * without saving, so any edits are dropped.
 */
package com.elvenor.dispatcher.gui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A settings dialog: its pages, in tabs when there are several, over the buttons OK, Test and
 * Cancel.
 */
public class SettingDialog extends JDialog {
	/**
	 * Stays null when build finds exactly one page, which is then placed directly without tabs.
	 */
	protected JTabbedPane tabs = null;
	protected JButton testButton = new JButton("Test");
	/**
	 * Parallel to pages: the title at each index belongs to the page at the same index.
	 */
	protected List titles = new ArrayList();
	protected List pages = new ArrayList();
	
	public SettingDialog(Frame parent, String title, boolean modal, Image icon) {
		super(parent, title, modal);
		setIconImage(icon);
	}
	
	protected void addPage(String title, SettingPage page) {
		titles.add(title);
		pages.add(page);
	}
	
	protected void build() {
		if (pages.size() == 1) {
			getContentPane().add((SettingPage) pages.get(0), BorderLayout.CENTER);
		} else {
			tabs = new JTabbedPane();
			for (int i = 0; i < pages.size(); i++) {
				tabs.addTab((String) titles.get(i), (SettingPage) pages.get(i));
			}
			getContentPane().add(tabs, BorderLayout.CENTER);
		}
		
		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				savePages();
				dispose();
			}
		});
		testButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Saving first lets runTest work with the values just typed. A false result keeps
				// the dialog open for corrections.
				savePages();
				if (runTest() == true)
					dispose();
			}
		});
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		
		JPanel buttons = new JPanel();
		buttons.add(ok);
		buttons.add(testButton);
		buttons.add(cancel);
		getContentPane().add(buttons, BorderLayout.SOUTH);
	}
	
	protected void savePages() {
		Iterator iter = pages.iterator();
		while (iter.hasNext()) {
			((SettingPage) iter.next()).save();
		}
	}
	
	/**
	 * Called by Test after the pages are saved. Returning true closes the dialog.
	 */
	protected boolean runTest() {
		return true;
	}
}
