package de.lanrito.frn.commons;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helpers shared by the server and the client.
 */
public class FRNUtils {
	private static Log log = LogFactory.getLog(FRNUtils.class);

	/**
	 * XML-escapes the text between the first &lt;tag&gt; and the last &lt;/tag&gt; of data, so that
	 * characters such as &amp; or &lt; in a value do not break the XML parse.
	 */
	public static String escape4Xml(String data, String tag) {
		try {
			String tagStart = "<"+tag+">";
			String tagEnd = "</"+tag+">";

			int tagStartIdx = data.indexOf(tagStart);
			int tagEndIdx = data.lastIndexOf(tagEnd);

			if (tagStartIdx >= 0 && tagEndIdx >= tagStartIdx + tagStart.length()) {
				String item = data.substring(tagStartIdx + tagStart.length(), tagEndIdx);
				data = data.substring(0, tagStartIdx + tagStart.length()) + StringEscapeUtils.escapeXml10(item) + data.substring(tagEndIdx);
			}
		}
		catch (StringIndexOutOfBoundsException ex) {
			log.error("escape4Xml failed ! - data=["+data+"], xmlTag=["+tag+"] - "+ex.toString());
		}
		return data;
	}
}
