/*
 * HTML message pane styled to blend with a JLabel or a text field: the body gets the reference
 * component's font and background as CSS, and activated links open in the desktop browser.
 */
package de.lanrito.frn.client.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Font;
import java.io.IOException;
import java.net.URISyntaxException;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Read-only HTML pane whose links open in the desktop browser.
 */
public class YaNpr extends JEditorPane {

	protected static Log log = LogFactory.getLog(YaNpr.class);

	private static final long serialVersionUID = 1L;

	private boolean labelStyle = false;

	public YaNpr(String message, boolean labelStyle) {
		super("text/html", "");

		// Must be set before the style is built on the next line, since NTeDI reads it.
		this.labelStyle = labelStyle;

		// The message is inserted as HTML without escaping.
		this.setText("<html><body style=\"" + this.NTeDI() + "\">"
				+ message + "</body></html>");

		HyperlinkListener linkListener = new HyperlinkListener() {
			public void hyperlinkUpdate(HyperlinkEvent e) {
				// Only clicks act; hover enter and exit events are ignored.
				if (e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
					try {
						java.net.URL url = e.getURL();
						java.net.URI target = url.toURI();
						Desktop.getDesktop().browse(target);
					} catch (IOException ex) {
						log.error(ex);
					} catch (URISyntaxException ex) {
						log.error(ex);
					}
					log.debug(e.getURL() + " was clicked");
				}
			}
		};
		this.addHyperlinkListener(linkListener);
		// A JEditorPane fires hyperlink events only while not editable, so without this line links
		// would not react.
		this.setEditable(false);
		this.setBorder(null);
	}

	/**
	 * Builds the CSS body style from the font and background of a reference component.
	 */
	public final StringBuilder NTeDI() {
		// A fresh component supplies the look-and-feel font and background on each call.
		Component component;
		if (this.labelStyle) {
			component = new JLabel();
		} else {
			component = new CopyPasteTextField();
		}
		Font font = component.getFont();
		Color bColor = component.getBackground();

		StringBuilder style = new StringBuilder("font-family:"
				+ font.getFamily() + ";");
		style.append("font-weight:" + (font.isBold() ? "bold" : "normal")
				+ ";");
		style.append("font-size:" + font.getSize() + "pt;");
		// For example a 12-point bold font on white yields
		// font-weight:bold;font-size:12pt;background-color: rgb(255,255,255);
		style.append("background-color: rgb(" + bColor.getRed() + ","
				+ bColor.getGreen() + "," + bColor.getBlue() + ");");
		log.trace("MessageWithLink.getStyle() ==> [" + style + "]");
		return style;
	}

}
