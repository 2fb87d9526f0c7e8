/*
 * Edits MaxLength, the limit MessageDispatcher uses to truncate texts.
 */
package com.elvenor.dispatcher;

import com.elvenor.dispatcher.gui.SettingPage;

/**
 * The Transformer page.
 */
public class TransformerPage extends SettingPage {
	public TransformerPage() {
		super(new String[] { "MaxLength" });
	}
}
