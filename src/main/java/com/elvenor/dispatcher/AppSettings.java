/*
 * Keeps process-wide settings in a lazily created singleton that loads them from one preference
 * node when constructed. load() reads scalar values with defaults, gathers every "map."-prefixed
 * key into an in-memory map and then applies the stored proxy values to JVM system properties.
 * Most setters change a field and, unless a batch is open, rewrite the whole node through save().
 * beginBatch() and endBatch() combine several changes into a single save.
 */
package com.elvenor.dispatcher;

import com.elvenor.dispatcher.l.PreferenceStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class AppSettings {
	public final static App app = App.getInstance();
	protected final static String prefsPath = app.getProperty("SHARED_PREF_PATH") + ".System";
	
	protected static AppSettings instance = null;
	
	protected boolean autoStartCollector = true;
	protected boolean displayTips = true;
	protected int failedPageRetry = 0;
	protected int portDetectTimeout = 5000;
	
	protected boolean proxyUse = false;
	protected String proxyHost = "";
	protected String proxyPort = "";
	
	protected Map mapEntries = new HashMap();
	
	protected AppSettings() {
		load();
	}
	
	public static AppSettings getInstance() {
		// Created on first call; later calls return the same object, already filled by load() in
		// its constructor.
		if (instance == null) {
			instance = new AppSettings();
		}
		return instance;
	}
	
	protected void load() {
		PreferenceStore p = PreferenceStore.node(prefsPath);
		
		autoStartCollector = p.getBoolean("AutoStartCollector", true);
		displayTips = p.getBoolean("DisplayTipsOfTheDay", true);
		failedPageRetry = p.getInt("FailedPageMessageRetry", 0);
		portDetectTimeout = p.getInt("PortDetectTimeOut", 5000);
		
		// A stored key "map.x" is kept in the map as "x", because substring(4) drops the
		// four-character prefix; save() adds it back.
		String[] p_keys = p.keys();
		for (int i = 0; i < p_keys.length; i++) {
			if (p_keys[i].startsWith("map.")) {
				mapEntries.put(p_keys[i].substring(4), p.getObject(p_keys[i]));
			}
		}
		
		loadProxy(p);
	}
	
	protected void loadProxy(PreferenceStore p) {
		proxyUse = p.getBoolean("ProxyUse", false);
		proxyHost = p.getString("ProxyHost", "");
		proxyPort = p.getString("ProxyPort", "");
		
		// Applying here means the JVM http proxy properties match the stored values as soon as the
		// instance exists.
		applyProxySettings();
	}
	
	protected void applyProxySettings() {
		Properties sysprops = System.getProperties();
		if (proxyUse == true) {
			sysprops.put("http.proxyHost", proxyHost);
			sysprops.put("http.proxyPort", proxyPort);
		} else {
			sysprops.remove("http.proxyHost");
			sysprops.remove("http.proxyPort");
		}
	}
	
	/**
	 * While true, setters and putMapEntry only change memory; endBatch() then writes everything
	 * once.
	 */
	protected boolean deferSave = false;
	protected void save() {
		PreferenceStore p = PreferenceStore.node(prefsPath);
		
		p.putBoolean("AutoStartCollector", autoStartCollector);
		p.putBoolean("DisplayTipsOfTheDay", displayTips);
		p.putInt("FailedPageMessageRetry", failedPageRetry);
		p.putInt("PortDetectTimeOut", portDetectTimeout);
		
		Iterator iter = mapEntries.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			// Each entry is written on its own, so one failing putObject is printed and the
			// remaining entries are still saved.
			try {
				p.putObject("map." + entry.getKey(), entry.getValue());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		saveProxy(p);
	}
	
	protected void saveProxy(PreferenceStore p) {
		// Applying before persisting makes a changed host or port take effect right away.
		applyProxySettings();
		p.putBoolean("ProxyUse", proxyUse);
		p.putString("ProxyHost", proxyHost);
		p.putString("ProxyPort", proxyPort);
	}
	
	public void setAutoStartCollector(boolean autoStartCollector) {
		this.autoStartCollector = autoStartCollector;
		if (deferSave == false) save();
	}
	public boolean isAutoStartCollector() {
		return autoStartCollector;
	}
	
	public void setFailedPageRetry(int failedPageRetry) {
		this.failedPageRetry = failedPageRetry;
		if (deferSave == false) save();
	}
	public int getFailedPageRetry() {
		return failedPageRetry;
	}
	
	public void setPortDetectTimeout(int portDetectTimeout) {
		this.portDetectTimeout = portDetectTimeout;
	}
	public int getPortDetectTimeout() {
		return portDetectTimeout;
	}
	
	public void setDisplayTips(boolean displayTips) {
		this.displayTips = displayTips;
		if (deferSave == false) save();
	}
	public boolean isDisplayTips() {
		return displayTips;
	}
	
	public void setProxyUse(boolean proxyUse) {
		this.proxyUse = proxyUse;
		if (deferSave == false) save();
	}
	public boolean isProxyUse() {
		return proxyUse;
	}
	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
		if (deferSave == false) save();
	}
	public String getProxyHost() {
		return proxyHost;
	}
	public void setProxyPort(String proxyPort) {
		this.proxyPort = proxyPort;
		if (deferSave == false) save();
	}
	public String getProxyPort() {
		return proxyPort;
	}
	
	public void beginBatch() {
		deferSave = true;
	}
	
	public void endBatch() {
		// Saves only when a batch was open, so calling endBatch() without beginBatch() writes
		// nothing.
		if (deferSave == true)
			save();
		deferSave = false;
	}
	
	public Object getMapEntry(String name) {
		return mapEntries.get(name);
	}
	
	public void putMapEntry(String name, Object value) {
		// The value is readable through getMapEntry at once and is persisted under "map." plus the
		// name.
		mapEntries.put(name, value);
		if (deferSave == false) {
			save();
		}
	}
}
