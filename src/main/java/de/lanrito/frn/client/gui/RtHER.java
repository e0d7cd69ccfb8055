/*
 * Label that shows text as an HTML link and opens its URL in the desktop browser when clicked,
 * with a hand cursor while the pointer is over it. A null URL gives an empty href and clicks do
 * nothing; the no-argument constructor starts that way until NTeDI sets text and URL.
 */
package de.lanrito.frn.client.gui;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.JLabel;

public final class RtHER extends JLabel implements MouseListener {

	private static final long serialVersionUID = 1L;

	private URL url;

	private static Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
	private static Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);

	public RtHER() {
		super();
		this.addMouseListener(this);
	}

	public RtHER(String text, URL url) {
		// The text is placed into the HTML unescaped.
		super("<html><a href=\"" + (url != null ? url.toString() : "") + "\">"
				+ text + "</a></html>");
		this.url = url;
		this.addMouseListener(this);
	}

	public void NTeDI(String text, URL url) {
		this.setText("<html><a href=\"" + (url != null ? url.toString() : "")
				+ "\">" + text + "</a></html>");
		this.url = url;
	}

	public void mouseClicked(MouseEvent e) {
		// Browse failures are printed to standard error and otherwise ignored.
		if ((url != null) && Desktop.isDesktopSupported()) {
			try {
				Desktop.getDesktop().browse(url.toURI());
			} catch (MalformedURLException ex) {
				System.err.println(ex);
			} catch (URISyntaxException ex) {
				System.err.println(ex);
			} catch (IOException ex) {
				System.err.println(ex);
			}
		}

	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
		setCursor(handCursor);
	}

	public void mouseExited(MouseEvent e) {
		setCursor(defaultCursor);
	}

}
