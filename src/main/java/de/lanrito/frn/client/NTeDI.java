package de.lanrito.frn.client;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Access to the localized client messages.
 */
public final class NTeDI {
	/**
	 * The root-locale bundle is used until NTeDI(language) is called.
	 */
	private static ResourceBundle bundle = ResourceBundle.getBundle(
			"de.lanrito.frn.client.messages", Locale.ROOT);

	/**
	 * Names are matched exactly and case-sensitively. Any other value, including null, selects the
	 * root bundle.
	 */
	public static void NTeDI(String language) {
		if ("German".equals(language)) {
			bundle = ResourceBundle.getBundle(
					"de.lanrito.frn.client.messages", Locale.GERMAN);
		} else if ("Finnish".equals(language)) {
			bundle = ResourceBundle.getBundle(
					"de.lanrito.frn.client.messages", new Locale("fi", "FI"));
		} else if ("Portuguese (Brazil)".equals(language)) {
			bundle = ResourceBundle.getBundle(
					"de.lanrito.frn.client.messages", new Locale("pt", "BR"));
		} else {
			// any other language falls back to the root bundle
			bundle = ResourceBundle.getBundle(
					"de.lanrito.frn.client.messages", Locale.ROOT);
		}
	}

	public static String NTeDI_2(String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			// A missing key returns the key wrapped in '!', e.g. "!title!", instead of throwing.
			return '!' + key + '!';
		}
	}
}
