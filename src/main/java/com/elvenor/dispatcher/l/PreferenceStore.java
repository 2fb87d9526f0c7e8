/*
 * Wraps one java.util.prefs node below the user root, passing typed reads with defaults and writes
 * straight through to it.
 */
package com.elvenor.dispatcher.l;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The preference store: the user preferences node at a path.
 */
public class PreferenceStore {
	protected Preferences node;
	
	protected PreferenceStore(Preferences node) {
		this.node = node;
	}
	
	public static PreferenceStore node(String path) {
		// Preferences.node creates any missing nodes along the path.
		return new PreferenceStore(Preferences.userRoot().node(path));
	}
	
	public boolean getBoolean(String key, boolean def) {
		return node.getBoolean(key, def);
	}
	
	public int getInt(String key, int def) {
		// def is also returned when the stored text is not an int.
		return node.getInt(key, def);
	}
	
	public String getString(String key, String def) {
		return node.get(key, def);
	}
	
	public Object getObject(String key) {
		return node.get(key, null);
	}
	
	public String[] keys() {
		try {
			return node.keys();
		} catch (BackingStoreException ex) {
			ex.printStackTrace();
			// A failing backing store reads as no keys.
			return new String[0];
		}
	}
	
	public void putBoolean(String key, boolean value) {
		node.putBoolean(key, value);
	}
	
	public void putInt(String key, int value) {
		node.putInt(key, value);
	}
	
	public void putString(String key, String value) {
		// Preferences rejects a null key or value, and keys or values over its length limits.
		node.put(key, value);
	}
	
	/**
	 * Stores the value's text. A null value throws.
	 */
	public void putObject(String key, Object value) {
		node.put(key, value.toString());
	}
}
