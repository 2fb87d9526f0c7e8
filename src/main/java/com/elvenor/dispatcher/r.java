package com.elvenor.dispatcher;

import java.awt.Image;
import java.awt.Toolkit;

/**
 * The program's images. The System Settings art is missing: settings.png is a blank placeholder.
 */
public class r {
	public final static Image goto_ = Toolkit.getDefaultToolkit().getImage(r.class.getResource("settings.png"));
}
