/*
 * Reads the given process's standard output as UTF-8 lines until it ends and builds one summary
 * string, then passes it to WoRTa.NTeDI().sEsSE. For example, the lines "Input sample rates for
 * X", "44100", "48000", "Output sample rates for Y", "48000" give "Input: 44100, 48000<br>Output:
 * 48000".
 */
package de.lanrito.frn.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Parser Thread for checkrate output.
 */
public class CheckrateParser implements Runnable {

	private static Log log = LogFactory.getLog(CheckrateParser.class);

	private java.lang.Process process;

	/**
	 * Creates a new CheckrateParser with the given process.
	 * @param {@link java.lang.Process} process System process of checkrate
	 */
	public CheckrateParser(final java.lang.Process process) {
		this.process = process;
	}

	/**
	 * Runs the thread.
	 */
	public void run() {
		log.debug("CheckrateParser Thread started.");
		try {
			final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
			String line;
			StringBuffer rates = new StringBuffer();
			// Records whether the current section already holds a rate, so ", " goes only between
			// rates and never right after a header.
			boolean comma = false;
			while ((line = reader.readLine()) != null) {
				log.debug("[" + line + "]");
				// Lines starting with "ERROR:" are skipped entirely.
				if (!line.startsWith("ERROR:")) {
					if (line.startsWith("Input sample rates for")) {
						if (rates.length() > 0) {
							rates.append("<br>");
						}
						rates.append("Input: ");
						comma = false;
					} else if (line.startsWith("Output sample rates for")) {
						if (rates.length() > 0) {
							rates.append("<br>");
						}
						rates.append("Output: ");
						comma = false;
					} else {
						if (comma) {
							rates.append(", ");
						}
						rates.append(line);
						comma = true;
					}
				}
			}
			if (rates.length() > 0) {
				WoRTa.NTeDI().sEsSE(rates.toString());
			} else {
				// Falls back to "44100" when no header or rate line was read.
				WoRTa.NTeDI().sEsSE("44100");
			}
		} catch (IOException e) {
			log.error(e);
		}
		log.debug("CheckrateParser Thread finished.");
	}

}
