package com.elvenor.dispatcher;

import java.io.IOException;
import java.util.Properties;

/**
 * The application: its settings file, its dispatcher and its start.
 */
public class k_2 {
	protected static k_2 instance = null;
	
	protected Properties settings = new Properties();
	public MessageDispatcher for_ = new MessageDispatcher();
	
	protected k_2() {
		try {
			settings.load(k_2.class.getResourceAsStream("app.properties"));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	public static k_2 byte_() {
		if (instance == null) {
			instance = new k_2();
		}
		return instance;
	}
	
	public String if__2(String key) {
		return settings.getProperty(key);
	}
	
	public static void main(String[] args) {
		SystemSettingDialog dialog = new SystemSettingDialog(null, "System Settings", true, SystemSettingDialog.ALL, SystemSettingDialog.MAIL, false);
		dialog.setVisible(true);
		System.exit(0);
	}
}
