/*
 * Drives SystemSettingDialog without a user: TestedDialog answers its prompts. Each test checks
 * either the tabs built for a set of modules or what runTest sends. Every test starts from empty
 * preferences, with LogFile pointing at a temporary file. The log can then be read back to see
 * whether sending succeeded or failed.
 */
package com.elvenor.dispatcher;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.prefs.Preferences;

import javax.mail.internet.MimeMessage;
import javax.swing.JTabbedPane;

import org.junit.Before;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

public class SystemSettingDialogTest {
	File log;

	/** Answers the option panes as a user would: runs the test and says whether it came. */
	static class TestedDialog extends SystemSettingDialog {
		/**
		 * confirmTest returns this, so setting it to false makes runTest report failure.
		 */
		boolean received = true;
		String email;

		TestedDialog(int modules, boolean disableTestSettings) {
			super(null, "System Settings", true, modules, MAIL, disableTestSettings);
		}
		JTabbedPane tabs() {
			return tabs;
		}
		boolean testEnabled() {
			return testButton.isEnabled();
		}
		protected boolean askRunTest() {
			return true;
		}
		protected boolean confirmTest() {
			return received;
		}
		protected String promptForEmail() {
			return email;
		}
	}

	@Before
	public void clear() throws Exception {
		Preferences.userRoot().node(AppSettings.prefsPath).clear();
		AppSettings.instance = null;
		log = File.createTempFile("dispatcher", ".log");
		// Log writes nothing while LogFile is unset, so this is what makes the log lines readable.
		AppSettings.getInstance().putMapEntry("LogFile", log.getPath());
	}

	String read(File file) throws Exception {
		// ISO-8859-1 matches the encoding sendSms writes, so the bytes compare one to one.
		return new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
	}

	@Test
	public void allModulesGiveFiveTabsWithMailSelected() {
		TestedDialog dialog = new TestedDialog(SystemSettingDialog.ALL, false);
		assertEquals(5, dialog.tabs().getTabCount());
		assertEquals("Outgoing MailServer", dialog.tabs().getTitleAt(dialog.tabs().getSelectedIndex()));
		assertTrue(dialog.testEnabled());
		// Passing true for disableTestSettings leaves the Test button disabled.
		assertFalse(new TestedDialog(SystemSettingDialog.ALL, true).testEnabled());
		JTabbedPane some = new TestedDialog(SystemSettingDialog.MAIL | SystemSettingDialog.SMS, false).tabs();
		assertEquals("Outgoing MailServer", some.getTitleAt(some.getSelectedIndex()));
		// Without the mail module, the Logging tab is selected instead.
		some = new TestedDialog(SystemSettingDialog.LOGGING | SystemSettingDialog.MISC, false).tabs();
		assertEquals("Logging", some.getTitleAt(some.getSelectedIndex()));
	}

	@Test
	public void testGoesToTheSmsDevice() throws Exception {
		File port = File.createTempFile("modem", ".txt");
		AppSettings settings = AppSettings.getInstance();
		settings.putMapEntry("SmsPort", port.getPath());
		settings.putMapEntry("SmsNumber", "5551234");
		settings.putMapEntry("MaxLength", "9");
		// MaxLength 9 cuts "This is a test message" to its first nine characters, "This is a". The
		// port file must hold that text between the AT commands and Ctrl-Z.
		assertTrue(new TestedDialog(SystemSettingDialog.ALL, false).runTest());
		assertEquals("AT+CMGF=1\rAT+CMGS=\"5551234\"\rThis is a\u001a", read(port));
		assertTrue(read(log).indexOf("SMS sent to 5551234") >= 0);
	}

	@Test
	public void testWithoutSmsIsMailedToTheTypedAddress() throws Exception {
		GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP);
		greenMail.start();
		try {
			AppSettings.getInstance().putMapEntry("MailHost", "localhost");
			AppSettings.getInstance().putMapEntry("MailPort", "" + ServerSetupTest.SMTP.getPort());
			// With only the mail module, the test is mailed to the address promptForEmail returns,
			// here through the local GreenMail server.
			TestedDialog dialog = new TestedDialog(SystemSettingDialog.MAIL, false);
			dialog.email = "user@example.com";
			dialog.runTest();
			MimeMessage[] received = greenMail.getReceivedMessages();
			assertEquals(1, received.length);
			assertEquals("user@example.com", received[0].getAllRecipients()[0].toString());
			assertEquals("This is a test message", received[0].getContent().toString().trim());
		} finally {
			greenMail.stop();
		}
	}

	@Test
	public void failureIsLoggedAndNoKeepsTheDialogOpen() throws Exception {
		TestedDialog dialog = new TestedDialog(SystemSettingDialog.MAIL, false);
		dialog.received = false;
		// A single module gives a single page, so no tabs are built.
		assertNull(dialog.tabs());
		// With no mail server set, sending fails and is logged. confirmTest answering no makes
		// runTest return false.
		assertFalse(dialog.runTest());
		assertTrue(read(log).indexOf("Sending failed") >= 0);
	}
}
