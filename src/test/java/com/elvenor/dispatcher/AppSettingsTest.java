/*
 * Checks that AppSettings writes its values to the preferences node at prefsPath and that a fresh
 * instance reads them back. It also checks that a batch saves once and that the proxy settings
 * drive the JVM's http proxy properties.
 */
package com.elvenor.dispatcher;

import static org.junit.Assert.*;

import java.util.prefs.Preferences;

import org.junit.Before;
import org.junit.Test;

public class AppSettingsTest {
	@Before
	public void clear() throws Exception {
		// Wiping the node and the shared instance gives every test default values.
		Preferences.userRoot().node(AppSettings.prefsPath).clear();
		AppSettings.instance = null;
	}

	@Test
	public void settingsSurviveANewInstance() {
		AppSettings settings = AppSettings.getInstance();
		settings.putMapEntry("MailHost", "mx");
		settings.setFailedPageRetry(3);
		assertEquals("mx", Preferences.userRoot().node(AppSettings.prefsPath).get("map.MailHost", null));
		AppSettings fresh = new AppSettings();
		assertEquals("mx", fresh.getMapEntry("MailHost"));
		assertEquals(3, fresh.getFailedPageRetry());
	}

	@Test
	public void portDetectTimeoutAloneSavesNothing() {
		AppSettings.getInstance().setPortDetectTimeout(1234);
		// 5000 is the default that a fresh instance reads when nothing was stored.
		assertEquals(5000, new AppSettings().getPortDetectTimeout());
	}

	@Test
	public void batchSavesOnceAtEnd() {
		final int[] saves = new int[1];
		AppSettings settings = new AppSettings() {
			protected void save() {
				saves[0]++;
				super.save();
			}
		};
		settings.beginBatch();
		settings.setFailedPageRetry(7);
		settings.setDisplayTips(false);
		// A fresh instance still reads the default 0, which shows nothing was stored inside the
		// batch.
		assertEquals(0, new AppSettings().getFailedPageRetry());
		settings.endBatch();
		assertEquals(1, saves[0]);
		assertEquals(7, new AppSettings().getFailedPageRetry());
	}

	@Test
	public void proxyPropertiesSetAndRemoved() {
		AppSettings settings = AppSettings.getInstance();
		settings.setProxyHost("proxy");
		settings.setProxyPort("8080");
		settings.setProxyUse(true);
		assertEquals("proxy", System.getProperty("http.proxyHost"));
		assertEquals("8080", System.getProperty("http.proxyPort"));
		// Turning the proxy off removes both system properties.
		settings.setProxyUse(false);
		assertNull(System.getProperty("http.proxyHost"));
		assertNull(System.getProperty("http.proxyPort"));
	}
}
