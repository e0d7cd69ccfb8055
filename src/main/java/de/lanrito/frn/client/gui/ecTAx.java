/*
 * Turns chat message text into HTML for display. Each static method takes a string and returns a
 * new one, so they can be chained: one swaps emoticon codes for images, one wraps bare http
 * addresses in links, one replaces img tags with download links, and one wraps a body in a full
 * HTML page. The class only reads the static icon URLs and logger and keeps no other state.
 */
package de.lanrito.frn.client.gui;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ecTAx {

	private static Log log = LogFactory.getLog(ecTAx.class);

	/**
	 * Each emoticon image is built from these two parts: the prefix opens the src attribute, and
	 * the suffix closes it and sets the image to 25 by 25 pixels.
	 */
	private static String imgTagPrefix = "<img src=\"";
	private static String imgTagSuffix = "\" width=\"25\" height=\"25\">";

	/**
	 * String.replace matches literal text, not a regex, and each pass sees the output of the
	 * passes before it. So a code that begins another code is replaced later: ":oops:" comes
	 * before ":o", and ":?:" comes before ":?". Otherwise their first two characters would become
	 * an image and the rest would stay as text.
	 */
	public static String waRIc(String message) {
		String formattedMessage = message;

		formattedMessage = formattedMessage.replace(":D", imgTagPrefix
				+ ClientIcons.grinningEmoticon.toExternalForm()
				+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":)", imgTagPrefix
				+ ClientIcons.smileEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":(", imgTagPrefix
				+ ClientIcons.frowningEmoticon.toExternalForm()
				+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":shock:",
				imgTagPrefix
						+ ClientIcons.astonishedEmoticon.toExternalForm()
						+ imgTagSuffix);
		formattedMessage = formattedMessage.replace("8)", imgTagPrefix
				+ ClientIcons.sunglassesEmoticon.toExternalForm()
				+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":lol:", imgTagPrefix
				+ ClientIcons.lolEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":x", imgTagPrefix
				+ ClientIcons.angryEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":P", imgTagPrefix
				+ ClientIcons.tongueEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":oops:",
				imgTagPrefix + ClientIcons.flushedEmoticon.toExternalForm()
						+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":cry:", imgTagPrefix
				+ ClientIcons.cryEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":evil:", imgTagPrefix
				+ ClientIcons.evilEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":twisted:",
				imgTagPrefix + ClientIcons.twistedEmoticon.toExternalForm()
						+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":roll:", imgTagPrefix
				+ ClientIcons.eyerollEmoticon.toExternalForm()
				+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(";)", imgTagPrefix
				+ ClientIcons.winkEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":!:",
				imgTagPrefix + ClientIcons.exclamationEmoticon.toExternalForm()
						+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":?:", imgTagPrefix
				+ ClientIcons.questionEmoticon.toExternalForm()
				+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":idea:", imgTagPrefix
				+ ClientIcons.ideaEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":arrow:", imgTagPrefix
				+ ClientIcons.arrowEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":|", imgTagPrefix
				+ ClientIcons.neutralFaceEmoticon.toExternalForm()
				+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":mrgreen:", imgTagPrefix
				+ ClientIcons.mrGreenEmoticon.toExternalForm()
				+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":o", imgTagPrefix
				+ ClientIcons.openMouthEmoticon.toExternalForm()
				+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":?", imgTagPrefix
				+ ClientIcons.confusedEmoticon.toExternalForm()
				+ imgTagSuffix);

		return formattedMessage;
	}

	public static String DouNT(String message) {
		String formattedMessage = message;
		int startIndex = 0;
		int indexOfHttp;
		// Only "http" text found at or after startIndex is looked at, so anchors already inserted
		// are not scanned again.
		while ((indexOfHttp = formattedMessage.indexOf("http", startIndex)) != -1) {
			if (log.isTraceEnabled()) {
				log.trace("current message=" + formattedMessage);
			}

			if (log.isTraceEnabled()) {
				log.trace("lnkBegin=" + indexOfHttp);
			}

			if (log.isTraceEnabled()) {
				log.trace("substr=" + formattedMessage.substring(indexOfHttp));
			}

			// do not substitute http if it directly follows a quote
			if (indexOfHttp != 0
					&& formattedMessage.substring(indexOfHttp - 1, indexOfHttp)
							.equals("\"")) {
				startIndex = indexOfHttp + 1;

				continue;
			}

			// Only a space ends a link. With no space, the link runs to the end of the message.
			int endIndex = formattedMessage.indexOf(" ", indexOfHttp + 1);
			String link;
			if (endIndex != -1) {
				link = formattedMessage.substring(indexOfHttp, endIndex);
			} else {
				link = formattedMessage.substring(indexOfHttp);
			}

			if (log.isTraceEnabled()) {
				log.trace("link=[" + link + "]");
			}

			// make a link
			StringBuilder sb = new StringBuilder();
			sb.append("<a href=\"").append(link).append("\">").append(link)
					.append("</a>");
			link = sb.toString();

			if (log.isTraceEnabled()) {
				log.trace("transformed link=" + link);
			}

			String msg1 = formattedMessage.substring(0, indexOfHttp);
			String msg2 = "";
			if (endIndex != -1) {
				msg2 = formattedMessage.substring(endIndex);
			}
			formattedMessage = msg1 + link + msg2;

			if (log.isTraceEnabled()) {
				log.trace("transformed message=" + formattedMessage);
			}

			startIndex = indexOfHttp + link.length();
		}

		return formattedMessage;
	}

	public static String ioNsh(String message) {
		String formattedMessage = message;
		int imgBegin;
		// The search always starts at the beginning. The loop still ends, because each replacement
		// removes that tag's "<img " text.
		while ((imgBegin = formattedMessage.indexOf("<img ")) != -1) {
			if (log.isTraceEnabled()) {
				log.trace("current message=" + formattedMessage);
			}

			int imgEnd = formattedMessage.indexOf(">", imgBegin + 1);
			// A tag with no closing ">" gets one appended, so the tag runs to the end of the
			// message.
			if (imgEnd == -1) {
				formattedMessage = formattedMessage + ">";
				imgEnd = formattedMessage.length() - 1;
			}
			String link = formattedMessage.substring(imgBegin, imgEnd);

			if (log.isTraceEnabled()) {
				log.trace("img link=" + link);
			}

			// For "<img src=\"x.png\">", the cut link ends before ">". Its first quote is at 9, so
			// the address spans 10 to 15 and gives "x.png". With no quote, indexOf returns -1 and
			// the address starts at 0.
			int addrBegin = link.indexOf("\"");
			addrBegin += 1;
			int addrEnd = link.indexOf("\"", addrBegin + 1);
			// With no closing quote, the address is empty and the link's href is blank.
			if (addrEnd == -1) {
				addrEnd = addrBegin;
			}
			String addr = link.substring(addrBegin, addrEnd);

			if (log.isTraceEnabled()) {
				log.trace("addr=" + addr + ", " + addrBegin + " - " + addrEnd);
			}

			link = "<a href=\"" + addr + "\">" + "download image" + "</a>";

			if (log.isTraceEnabled()) {
				log.trace("transformed link=" + link);
			}

			// Skipping to imgEnd + 1 drops the tag's ">" along with the rest of the tag.
			formattedMessage = formattedMessage.substring(0, imgBegin) + link
					+ formattedMessage.substring(imgEnd + 1);

			if (log.isTraceEnabled()) {
				log.trace("transformed message=" + formattedMessage);
			}
		}

		return formattedMessage;
	}

	/**
	 * Wraps the body in a complete HTML page with a single div styled in the Tahoma font.
	 */
	public static String ecTAx(String body) {
		return "<html><head><style>.line {font-family: Tahoma;}</style></head><body><div class='line'>"
				+ body + "</div></body></html>";
	}

}
