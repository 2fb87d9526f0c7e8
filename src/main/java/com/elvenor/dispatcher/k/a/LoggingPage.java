/*
 * Edits LogFile, the path Log appends to; leaving it empty turns logging off.
 */
package com.elvenor.dispatcher.k.a;

import com.elvenor.dispatcher.gui.SettingPage;

/**
 * The Logging page.
 */
public class LoggingPage extends SettingPage {
	public LoggingPage() {
		super(new String[] { "LogFile" });
	}
}
