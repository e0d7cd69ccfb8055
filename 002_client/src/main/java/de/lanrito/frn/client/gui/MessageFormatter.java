package de.lanrito.frn.client.gui;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MessageFormatter {

	private static Log log = LogFactory.getLog(MessageFormatter.class);

	private static String imgTagPrefix = "<img src=\"";
	private static String imgTagSuffix = "\" width=\"25\" height=\"25\">";

	public static String replaceEmoticons(String message) {
		String formattedMessage = message;

		formattedMessage = formattedMessage.replace(":D", imgTagPrefix
				+ ImageResources.grinningEmoticon.toExternalForm()
				+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":)", imgTagPrefix
				+ ImageResources.smileEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":(", imgTagPrefix
				+ ImageResources.frowningEmoticon.toExternalForm()
				+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":shock:",
				imgTagPrefix
						+ ImageResources.astonishedEmoticon.toExternalForm()
						+ imgTagSuffix);
		formattedMessage = formattedMessage.replace("8)", imgTagPrefix
				+ ImageResources.sunglassesEmoticon.toExternalForm()
				+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":lol:", imgTagPrefix
				+ ImageResources.lolEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":x", imgTagPrefix
				+ ImageResources.angryEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":P", imgTagPrefix
				+ ImageResources.tongueEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":oops:",
				imgTagPrefix + ImageResources.flushedEmoticon.toExternalForm()
						+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":cry:", imgTagPrefix
				+ ImageResources.cryEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":evil:", imgTagPrefix
				+ ImageResources.evilEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":twisted:",
				imgTagPrefix + ImageResources.twistedEmoticon.toExternalForm()
						+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":roll:", imgTagPrefix
				+ ImageResources.eyerollEmoticon.toExternalForm()
				+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(";)", imgTagPrefix
				+ ImageResources.winkEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":!:",
				imgTagPrefix + ImageResources.exclamationEmoticon.toExternalForm()
						+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":?:", imgTagPrefix
				+ ImageResources.questionEmoticon.toExternalForm()
				+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":idea:", imgTagPrefix
				+ ImageResources.ideaEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":arrow:", imgTagPrefix
				+ ImageResources.arrowEmoticon.toExternalForm() + imgTagSuffix);
		formattedMessage = formattedMessage.replace(":|", imgTagPrefix
				+ ImageResources.neutralFaceEmoticon.toExternalForm()
				+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":mrgreen:", imgTagPrefix
				+ ImageResources.mrGreenEmoticon.toExternalForm()
				+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":o", imgTagPrefix
				+ ImageResources.openMouthEmoticon.toExternalForm()
				+ imgTagSuffix);
		formattedMessage = formattedMessage.replace(":?", imgTagPrefix
				+ ImageResources.confusedEmoticon.toExternalForm()
				+ imgTagSuffix);

		return formattedMessage;
	}

	public static String linkifyUrls(String message) {
		String formattedMessage = message;
		int startIndex = 0;
		int indexOfHttp;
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

	public static String replaceImagesWithLinks(String message) {
		String formattedMessage = message;
		int imgBegin;
		while ((imgBegin = formattedMessage.indexOf("<img ")) != -1) {
			if (log.isTraceEnabled()) {
				log.trace("current message=" + formattedMessage);
			}

			int imgEnd = formattedMessage.indexOf(">", imgBegin + 1);
			String link = formattedMessage.substring(imgBegin, imgEnd);

			if (log.isTraceEnabled()) {
				log.trace("img link=" + link);
			}

			int addrBegin = link.indexOf("\"");
			addrBegin += 1;
			int addrEnd = link.indexOf("\"", addrBegin + 1);
			String addr = link.substring(addrBegin, addrEnd);

			if (log.isTraceEnabled()) {
				log.trace("addr=" + addr + ", " + addrBegin + " - " + addrEnd);
			}

			link = "<a href=\"" + addr + "\">" + "download image" + "</a>";

			if (log.isTraceEnabled()) {
				log.trace("transformed link=" + link);
			}

			formattedMessage = formattedMessage.substring(0, imgBegin) + link
					+ formattedMessage.substring(imgEnd + 1);

			if (log.isTraceEnabled()) {
				log.trace("transformed message=" + formattedMessage);
			}
		}

		return formattedMessage;
	}

	public static String wrapHtml(String body) {
		return "<html><head><style>.line {font-family: Tamaho;}</style></head><body><div class='line'>"
				+ body + "</div></body></html>";
	}

}
