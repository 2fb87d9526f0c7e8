/*
 * Edits SmsPort and SmsNumber, which MessageDispatcher reads for SMS sending.
 */
package com.elvenor.dispatcher.a.a;

import com.elvenor.dispatcher.gui.SettingPage;

/**
 * The SMS device page.
 */
public class SmsPage extends SettingPage {
	public SmsPage() {
		super(new String[] { "SmsPort", "SmsNumber" });
	}
}
