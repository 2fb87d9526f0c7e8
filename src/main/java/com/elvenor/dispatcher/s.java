package com.elvenor.dispatcher;

import com.elvenor.dispatcher.gui.SettingPage;

/**
 * The Transformer page.
 */
public class s extends SettingPage {
	public s() {
		super(new String[] { "MaxLength" });
	}
}
