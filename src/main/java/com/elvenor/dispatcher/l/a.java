package com.elvenor.dispatcher.l;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The preference store: the user preferences node at a path.
 */
public class a {
	protected Preferences node;
	
	protected a(Preferences node) {
		this.node = node;
	}
	
	public static a a(String path) {
		return new a(Preferences.userRoot().node(path));
	}
	
	public boolean a(String key, boolean def) {
		return node.getBoolean(key, def);
	}
	
	public int if_(String key, int def) {
		return node.getInt(key, def);
	}
	
	public String a(String key, String def) {
		return node.get(key, def);
	}
	
	public Object do_(String key) {
		return node.get(key, null);
	}
	
	public String[] do__2() {
		try {
			return node.keys();
		} catch (BackingStoreException ex) {
			ex.printStackTrace();
			return new String[0];
		}
	}
	
	public void if__3(String key, boolean value) {
		node.putBoolean(key, value);
	}
	
	public void a(String key, int value) {
		node.putInt(key, value);
	}
	
	public void if__2(String key, String value) {
		node.put(key, value);
	}
	
	/**
	 * Stores the value's text. A null value throws.
	 */
	public void a(String key, Object value) {
		node.put(key, value.toString());
	}
}
