/*
 * Loads the settings image from the classpath, next to this class, once, when the class is first
 * used.
 */
package com.elvenor.dispatcher;

import java.awt.Image;
import java.awt.Toolkit;

/**
 * The program's images. The System Settings art is missing: settings.png is a blank placeholder.
 */
public class Images {
	public final static Image SETTINGS = Toolkit.getDefaultToolkit().getImage(Images.class.getResource("settings.png"));
}
