/*
 * Edits the typed AppSettings values with check boxes, spinners and text fields instead of map
 * entries. It therefore passes no names to SettingPage and adds its own rows. Each control starts
 * from the current setting, and save writes them all back in one batch.
 */
package com.elvenor.dispatcher;

import com.elvenor.dispatcher.gui.SettingPage;

import javax.swing.JCheckBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * The Misc page: the typed AppSettings settings.
 */
public class MiscPage extends SettingPage {
	/**
	 * settings is already set here, because SettingPage's field initializers run before these.
	 */
	protected JCheckBox autoStartCollector = new JCheckBox("", settings.isAutoStartCollector());
	protected JCheckBox displayTips = new JCheckBox("", settings.isDisplayTips());
	/**
	 * The stored value must lie between 0 and Integer.MAX_VALUE, because SpinnerNumberModel
	 * rejects an initial value outside its bounds.
	 */
	protected JSpinner failedPageRetry = new JSpinner(new SpinnerNumberModel(settings.getFailedPageRetry(), 0, Integer.MAX_VALUE, 1));
	protected JSpinner portDetectTimeout = new JSpinner(new SpinnerNumberModel(settings.getPortDetectTimeout(), 0, Integer.MAX_VALUE, 100));
	protected JCheckBox proxyUse = new JCheckBox("", settings.isProxyUse());
	protected JTextField proxyHost = new JTextField(settings.getProxyHost());
	protected JTextField proxyPort = new JTextField(settings.getProxyPort());
	
	public MiscPage() {
		super(new String[0]);
		row("Auto start collector", autoStartCollector);
		row("Display tips of the day", displayTips);
		row("Failed page retries", failedPageRetry);
		row("Port detect timeout", portDetectTimeout);
		row("Use proxy", proxyUse);
		row("Proxy host", proxyHost);
		row("Proxy port", proxyPort);
	}
	
	public void save() {
		// Between beginBatch and endBatch the setters do not save one by one. AppSettings saves
		// once at endBatch, as AppSettingsTest checks.
		settings.beginBatch();
		settings.setAutoStartCollector(autoStartCollector.isSelected());
		settings.setDisplayTips(displayTips.isSelected());
		settings.setFailedPageRetry(((Integer) failedPageRetry.getValue()).intValue());
		settings.setPortDetectTimeout(((Integer) portDetectTimeout.getValue()).intValue());
		settings.setProxyUse(proxyUse.isSelected());
		settings.setProxyHost(proxyHost.getText());
		settings.setProxyPort(proxyPort.getText());
		settings.endBatch();
	}
}
