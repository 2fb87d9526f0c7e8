/*
 * Holds the application's settings file and its one MessageDispatcher, and starts the program by
 * showing the System Settings dialog. The rest of the program reaches both through the single
 * shared instance.
 */
package com.elvenor.dispatcher;

import java.io.IOException;
import java.util.Properties;

/**
 * The application: its settings file, its dispatcher and its start.
 */
public class App {
	protected static App instance = null;
	
	protected Properties settings = new Properties();
	public MessageDispatcher dispatcher = new MessageDispatcher();
	
	protected App() {
		try {
			settings.load(App.class.getResourceAsStream("app.properties"));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	public static App getInstance() {
		if (instance == null) {
			instance = new App();
		}
		return instance;
	}
	
	public String getProperty(String key) {
		return settings.getProperty(key);
	}
	
	/**
	 * The dialog is modal, so setVisible blocks until it closes, and exit then ends the program.
	 */
	public static void main(String[] args) {
		SystemSettingDialog dialog = new SystemSettingDialog(null, "System Settings", true, SystemSettingDialog.ALL, SystemSettingDialog.MAIL, false);
		dialog.setVisible(true);
		System.exit(0);
	}
}
