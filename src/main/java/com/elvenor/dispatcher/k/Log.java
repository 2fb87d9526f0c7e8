/*
 * Appends timestamped lines to the file named by the LogFile map entry. The entry is read at each
 * call, so a path changed on the Logging page applies to the next line. All callers share one
 * instance through getInstance.
 */
package com.elvenor.dispatcher.k;

import com.elvenor.dispatcher.AppSettings;
import com.elvenor.dispatcher.k.a.LoggingPage;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * The program's log: lines appended, with the date, to the file named by LogFile.
 */
public class Log {
	protected static Log instance = null;
	
	public static Log getInstance() {
		if (instance == null) {
			instance = new Log();
		}
		return instance;
	}
	
	/**
	 * Returns a new Logging page.
	 */
	public LoggingPage createPage() {
		return new LoggingPage();
	}
	
	/**
	 * Nothing is written while LogFile is not set.
	 */
	public void log(String line) {
		Object logFile = AppSettings.getInstance().getMapEntry("LogFile");
		if (logFile == null || logFile.toString().length() == 0)
			return;
		try {
			// The file is opened in append mode and closed after each line. An IOException is
			// printed, never thrown to the caller.
			FileWriter out = new FileWriter(logFile.toString(), true);
			out.write(new Date() + " " + line + System.getProperty("line.separator"));
			out.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
