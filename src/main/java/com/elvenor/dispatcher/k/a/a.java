package com.elvenor.dispatcher.k.a;

import com.elvenor.dispatcher.gui.SettingPage;

/**
 * The Logging page.
 */
public class a extends SettingPage {
	public a() {
		super(new String[] { "LogFile" });
	}
}
