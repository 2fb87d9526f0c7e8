/*
 * Delivers a text either to an SMS modem, by writing AT commands to its port, or through an SMTP
 * server. Every address, number and limit is read from AppSettings map entries at each call. send
 * truncates the text, picks the channel and logs the result through Log. Any exception is caught
 * there, so callers never see a failure.
 */
package com.elvenor.dispatcher;

import com.elvenor.dispatcher.k.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends a message through the SMS device or by e-mail, and logs the outcome.
 */
public class MessageDispatcher {
	/**
	 * With a device the message goes to SmsNumber through the SMS device, else it is mailed to
	 * the given address. A failure is logged, not thrown.
	 */
	public void send(String from, String device, String to, String subject, String text) {
		try {
			String maxLength = setting("MaxLength");
			// An unset MaxLength reads as empty and leaves the text whole. With "9", "This is a
			// test message" becomes "This is a". A non-numeric or negative value throws; the catch
			// logs it and nothing is sent.
			if (maxLength.length() > 0)
				text = text.substring(0, Math.min(text.length(), Integer.parseInt(maxLength)));
			if (device != null) {
				String number = setting("SmsNumber");
				sendSms(setting("SmsPort"), number, text);
				Log.getInstance().log("SMS sent to " + number + " through " + device + ": " + text);
			} else {
				sendMail(from, to, subject, text);
				Log.getInstance().log("Mail sent to " + to + ": " + text);
			}
		} catch (Exception ex) {
			Log.getInstance().log("Sending failed: " + ex);
		}
	}
	
	protected String setting(String name) {
		Object value = AppSettings.getInstance().getMapEntry(name);
		return value == null ? "" : value.toString();
	}
	
	/**
	 * Writes GSM text-mode AT commands to the port, opened as a file.
	 */
	protected void sendSms(String port, String number, String text) throws IOException {
		FileOutputStream out = new FileOutputStream(port, true);
		try {
			// Sets text mode, addresses the number, writes the text and ends it with Ctrl-Z.
			// Characters outside ISO-8859-1 are sent as '?'.
			out.write(("AT+CMGF=1\rAT+CMGS=\"" + number + "\"\r" + text + "\u001a").getBytes("ISO-8859-1"));
		} finally {
			out.close();
		}
	}
	
	protected void sendMail(String from, String to, String subject, String text) throws MessagingException {
		Properties props = new Properties();
		props.put("mail.smtp.host", setting("MailHost"));
		props.put("mail.smtp.port", setting("MailPort"));
		// A new session is built per message, so a changed MailHost or MailPort takes effect on
		// the next send.
		MimeMessage message = new MimeMessage(Session.getInstance(props));
		message.setFrom(new InternetAddress(from));
		message.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
		message.setSubject(subject);
		message.setText(text);
		Transport.send(message);
	}
}
