package com.elvenor.dispatcher;

import com.elvenor.dispatcher.a.a.SmsPage;
import com.elvenor.dispatcher.a.b.MailPage;
import com.elvenor.dispatcher.gui.SettingDialog;
import com.elvenor.dispatcher.k.a.LoggingPage;
import com.elvenor.dispatcher.k.Log;

import java.awt.Frame;

import javax.swing.JOptionPane;

public class SystemSettingDialog extends SettingDialog {
	public final static App app = App.getInstance();
	/**
	 * 0x1F is the OR of all five module bits: 0x01|0x02|0x04|0x08|0x10.
	 */
	public final static int ALL = 0x1F;
	public final static int MAIL = 0x01;
	public final static int LOGGING = 0x02;
	public final static int MISC = 0x04;
	public final static int TRANSFORMER = 0x08;
	public final static int SMS = 0x10;

	MailPage mailPanel = null;
	LoggingPage loggingPanel = null;
	MiscPage miscPanel = null;
	TransformerPage transformerPanel = null;
	SmsPage smsPanel = null;
	
	/**
	 * modules is a bitmask of the flags above. defFocus must be a single flag; ALL, any
	 * combination or a module left out leaves the selection unchanged.
	 */
	public SystemSettingDialog(Frame parent, String title, boolean modal, int modules, int defFocus, boolean disableTestSettings) {
		super(parent, title, modal, Images.SETTINGS);

		// initialize all the sub panels
		if ((modules & LOGGING) != 0) {
			loggingPanel = Log.getInstance().createPage();
			addPage("Logging", loggingPanel.getPanel());
		}
		if ((modules & MAIL) != 0) {
			mailPanel = new MailPage();
			addPage("Outgoing MailServer", mailPanel.getPanel());
		}
		if ((modules & MISC) != 0) {
			miscPanel = new MiscPage();
			addPage("Misc", miscPanel.getPanel());
		}
		if ((modules & TRANSFORMER) != 0) {
			transformerPanel = new TransformerPage();
			addPage("Transformer", transformerPanel.getPanel());
		}
		if ((modules & SMS) != 0) {
			smsPanel = new SmsPage();
			addPage("SMS device", smsPanel.getPanel());
		}
		
		super.build();

		setSize(358, 326);
		
		if (disableTestSettings == true)
			testButton.setEnabled(false);
		
		// With tabs null, no initial selection is made.
		if (tabs == null)
			return;
		
		switch (defFocus) {
		case MAIL:
			if (mailPanel != null)
				tabs.setSelectedComponent(mailPanel);
			break;
		case LOGGING:
			if (loggingPanel != null)
				tabs.setSelectedComponent(loggingPanel);
			break;
		case MISC:
			if (miscPanel != null)
				tabs.setSelectedComponent(miscPanel);
			break;
		case TRANSFORMER:
			if (transformerPanel != null)
				tabs.setSelectedComponent(transformerPanel);
			break;
		case SMS:
			if (smsPanel != null)
				tabs.setSelectedComponent(smsPanel);
			break;
		}
	}

	/**
	 * Returning false keeps the dialog open. This happens only when the user reports no message
	 * and then declines to close. Skipping the test still returns true after a warning.
	 */
	protected boolean runTest() {
		if (askRunTest() == true) {
			if (hasSms() == true) {
				// the SMS device module is present, so the test goes to the default device
				app.dispatcher.send("default@UniversalPager", "DEFAULT", null, null, "This is a test message");
			} else {
				// no SMS device module, so ask for an email address to send the test to
				String emailAddress = promptForEmail();
				// Cancelling the email prompt yields null, which is passed on as is.
				app.dispatcher.send("default@UniversalPager", null, emailAddress, null, "This is a test message");
			}
			if (confirmTest() == false) {
				// user say no
				return false;
			}
		} else {
			JOptionPane.showMessageDialog(this, "The system setting is not tested and SMS messaging may not function properly.");
		}
		return true;
	}

	protected boolean confirmTest() {
		Object[] options = { "Yes", "No" };
		Object[] message = new Object[3];
		message[0] = "The application has sent out the test message.";
		message[1] = "It might take from a few seconds to several minutes for the message\nto be delivered to your device. If you don't receive the message in\nmore than a few minutes, please click 'No' and check System Settings";
		message[2] = "Did you receive the SMS test message?";
		// Only index 0 ("Yes") counts as received. Closing the window returns -1 and takes the
		// "No" path.
		int choice = JOptionPane.showOptionDialog(this, message, "Warning", 
				JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
		if (choice == 0) {
			// yes button clicked
			JOptionPane.showMessageDialog(this, "The system setting is configured properly.");
			return true;
		} else {
			// no button clicked
			// confirm user really want to quit
			Object[] options2 = { "Yes", "No" };
			Object[] message2 = new Object[2];
			message2[0] = "The system is not properly configured";
			message2[1] = "Do you want to close the System Setting Dialog anyway?";
			// The default button is "No", so pressing Enter or closing the window returns false
			// and keeps editing.
			int choice2 = JOptionPane.showOptionDialog(this, message2, "Warning", 
					JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options2, options2[1]);
			if (choice2 == 0) {
				// confirm really quit
				return true;
			} else {
				// return back to the setting panel so the user can continue editting
				return false;
			}
		}
	}
	
	protected String promptForEmail() {
		return JOptionPane.showInputDialog("Please input an email address where the application can send an test message:");
	}

	/**
	 * This is true only when the SMS bit was set in the constructor's modules.
	 */
	protected boolean hasSms() {
		return smsPanel != null;
	}

	protected boolean askRunTest() {
		Object[] options = { "Test", "No" };
		Object[] message = new Object[3];
		message[0] = "The system setting is saved.";
		message[1] = "It is highly recommended that you verify the settings before closing the dialog.";
		message[2] = "Do you want the application send you a SMS message?";

		int choice = JOptionPane.showOptionDialog(this, message, "Warning", 
				JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
		if (choice == 0) {
			// test button clicked
			return true;
		} else {
			// no button clicked
			return false;
		}
	}
}
