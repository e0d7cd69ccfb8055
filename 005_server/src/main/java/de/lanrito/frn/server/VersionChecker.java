package de.lanrito.frn.server;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VersionChecker {	
	
	private static Log log = LogFactory.getLog(VersionChecker.class);
	
	/**
	 * Returns the first line of the release file, trimmed. An IOException is logged and null is
	 * returned.
	 */
	public static String fetchCurrentRelease() { //NO_UCD
		InputStream is = null;
		String curr_server_release = null;
		
		try {
			URL url = new URL(
			        "https://updates.example/frn_server_curr_release.dat");
			HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
			is = conn.getInputStream();
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String line = br.readLine();
			if (line != null) curr_server_release = line.trim();
			br.close();
		} catch (final FileNotFoundException ex) {
			log.error("Reading the file frn_server_curr_release.dat failed due to "+ex.toString()+" at "+getLocation(ex));
		} catch (final MalformedURLException ex) {
			log.error("Reading the file frn_server_curr_release.dat failed due to "+ex.toString()+" at "+getLocation(ex));
		} catch (final IOException ex) {
			log.error("Reading the file frn_server_curr_release.dat failed due to "+ex.toString()+" at "+getLocation(ex));
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (final IOException ex) {
					// nothing more to do here
				}
			}
		}
		return curr_server_release;
	}
	
	/**
	 * Returns -1 when versionNew is newer, otherwise 0, and never 1. A leading "V " is stripped
	 * first. "V 1.2" vs "1.10" gives -1 because 2 < 10. "1.0" vs "1.0.1" gives -1 without
	 * comparing parts. "1.2.3" vs "1.2" gives 0. A non-numeric part throws NumberFormatException.
	 */
	public static int compareVersion(String versionOld, String versionNew) {
		if (versionOld.startsWith("V ")) versionOld = versionOld.substring(2);
		if (versionNew.startsWith("V ")) versionNew = versionNew.substring(2);
		
		int newVersionAvailable = 0; //versions are equal
		String[] vOld = versionOld.split("\\.");
		String[] vNew = versionNew.split("\\.");
		if (vOld.length < vNew.length) {
			newVersionAvailable = -1; //newVersion has more parts, so it is newer when the shared parts are equal
		}
		for (int i = 0; i < Math.min(vOld.length, vNew.length); i++) {
			int vO = new Integer(vOld[i]);
			int vN = new Integer(vNew[i]);
			if (vO < vN) {
				//new version is bigger than old so there is a new version available, so we return -1 here
				newVersionAvailable = -1;
				break;
			} else if (vO > vN) {
				//new version is older than old, so we return 0
				newVersionAvailable = 0;
				break;
			}
		}
		return newVersionAvailable;
	}

	/**
	 * Uses the top stack frame, with the "de.lanrito." prefix removed to shorten the log line.
	 */
	private static String getLocation(final Exception ex) {
		return ex.getStackTrace()[0].toString().replace("de.lanrito.", "");
	}
}
