/*
 * Edits MailHost and MailPort, the SMTP server that MessageDispatcher mails through.
 */
package com.elvenor.dispatcher.a.b;

import com.elvenor.dispatcher.gui.SettingPage;

/**
 * The Outgoing MailServer page.
 */
public class MailPage extends SettingPage {
	public MailPage() {
		super(new String[] { "MailHost", "MailPort" });
	}
}
