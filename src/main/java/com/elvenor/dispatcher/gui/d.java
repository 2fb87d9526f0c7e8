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
public class d extends JDialog {
	protected JTabbedPane else_ = null;
	protected JButton try_ = new JButton("Test");
	protected List titles = new ArrayList();
	protected List pages = new ArrayList();
	
	public d(Frame parent, String title, boolean modal, Image icon) {
		super(parent, title, modal);
		setIconImage(icon);
	}
	
	protected void a(String title, SettingPage page) {
		titles.add(title);
		pages.add(page);
	}
	
	protected void int_() {
		if (pages.size() == 1) {
			getContentPane().add((SettingPage) pages.get(0), BorderLayout.CENTER);
		} else {
			else_ = new JTabbedPane();
			for (int i = 0; i < pages.size(); i++) {
				else_.addTab((String) titles.get(i), (SettingPage) pages.get(i));
			}
			getContentPane().add(else_, BorderLayout.CENTER);
		}
		
		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				savePages();
				dispose();
			}
		});
		try_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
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
		buttons.add(try_);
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
