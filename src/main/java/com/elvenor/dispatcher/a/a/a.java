package com.elvenor.dispatcher.a.a;

import com.elvenor.dispatcher.gui.SettingPage;

/**
 * The SMS device page.
 */
public class a extends SettingPage {
	public a() {
		super(new String[] { "SmsPort", "SmsNumber" });
	}
}
