package com.elvenor.dispatcher.a.b;

import com.elvenor.dispatcher.gui.SettingPage;

/**
 * The Outgoing MailServer page.
 */
public class a extends SettingPage {
	public a() {
		super(new String[] { "MailHost", "MailPort" });
	}
}
