/*
 * Shows each message cell as HTML in a single JEditorPane, after passing the cell String through a
 * chain of ecTAx conversions. The constructor also hooks mouse handlers onto the table: they
 * re-render the cell under the pointer into that same editor to find an HTML anchor, show a hand
 * cursor over links, and open a left-clicked link in the desktop browser. Because painting and
 * hit-testing share the editor, its content belongs to the cell most recently rendered.
 */
package de.lanrito.frn.client.gui;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MessageCellRenderer extends DefaultTableCellRenderer {
	static protected Log log = LogFactory.getLog(MessageCellRenderer.class);

	private static final long serialVersionUID = 1L;

	private JEditorPane editor;
	private boolean optionA = false;
	private boolean optionB = false;

	public MessageCellRenderer(JTable table) {
		optionA = ClientFrameController.NTeDI().NTeDI_3();
		optionB = ClientFrameController.NTeDI().inGic_4();

		editor = new JEditorPane();
		editor.setContentType("text/html");

		editor.setEditorKit(new HTMLEditorKit());
		editor.setEditable(false);
		editor.setOpaque(true);
		// Listeners go on the table passed in, so each new renderer adds another pair to it.
		table.addMouseMotionListener(linkMouseHandler);
		table.addMouseListener(linkMouseHandler);

		// HTMLEditorKit image views look up this document property to serve img sources from a
		// dictionary; an existing cache is kept.
		if (editor.getDocument().getProperty("imageCache") == null) {
			editor.getDocument().putProperty("imageCache", ClientIcons.imageCache);
		}

	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		if (log.isTraceEnabled()) {
			log.trace("original message string: " + (String) value);
		}

		new ecTAx();
		// The value must be a String; it is run through DouNT, then ioNsh, then waRIc, and the
		// result through ecTAx.ecTAx before display.
		String parsedString = ecTAx.waRIc(
				ecTAx.ioNsh(
						ecTAx.DouNT((String) value)));

		if (log.isTraceEnabled()) {
			log.trace("parsed message string: "
					+ String.valueOf(parsedString));
		}

		editor.setText(new String(ecTAx.ecTAx(parsedString)));

		if (log.isTraceEnabled()) {
			log.trace(editor.getText());
		}

		// Cells are recoloured to match the table or its selection.
		if (!isSelected) {
			editor.setBackground(table.getBackground());
			editor.setForeground(table.getForeground());
		} else {
			editor.setBackground(table.getSelectionBackground());
			editor.setForeground(table.getSelectionForeground());
		}
		return editor;
	}

	/**
	 * Returns the anchor attributes under the mouse. Returns null if the cell's renderer is not a
	 * MessageCellRenderer or no link is there.
	 */
	private AttributeSet linkAt(MouseEvent event) {
		JTable table = (JTable) event.getSource();
		Point location = event.getPoint();
		int row = table.rowAtPoint(location);
		int col = table.columnAtPoint(location);
		TableCellRenderer renderer = table.getCellRenderer(row, col);
		Rectangle rect = table.getCellRect(row, col, true);

		// Shifts the mouse point into cell-relative coordinates, matching the editor laid out at
		// the origin.
		Point newLoc = new Point((int) (location.getX() - rect.x),
				(int) (location.getY() - rect.y));

		AttributeSet anchorAtt = null;
		if (renderer instanceof MessageCellRenderer && row >= 0) {
			// Renders the cell under the mouse so that the editor holds that cell's HTML.
			JEditorPane editor = (JEditorPane) table.prepareRenderer(renderer, row, col);
			// Sizing to the cell lets the text wrap as painted, so viewToModel maps the point to
			// the right character; it returns -1 where no text lies.
			editor.setSize(rect.getSize());
			int pos = editor.viewToModel(newLoc);
			if (pos >= 0) {
				Document doc = editor.getDocument();

				if (doc instanceof HTMLDocument) {
					HTMLDocument hdoc = (HTMLDocument) doc;
					Element elem = hdoc.getCharacterElement(pos);
					AttributeSet attr = elem.getAttributes();
					// An anchor's attributes sit nested under the A tag key of the character
					// element, including its HREF.
					anchorAtt = (AttributeSet) attr.getAttribute(HTML.Tag.A);
				}
			}
		}
		return anchorAtt;
	}

	private MouseAdapter linkMouseHandler = new MouseAdapter() {
		public void mouseMoved(MouseEvent event) {
			Cursor cursor;
			if (linkAt(event) == null) {
				cursor = Cursor.getDefaultCursor();
			} else {
				cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
			}
			JTable table = (JTable) event.getSource();
			if (table.getCursor() != cursor) {
				table.setCursor(cursor);
			}
		}

		public void mouseClicked(MouseEvent event) {
			// Only left clicks open links; a failed URL parse or browse ends the handler silently.
			if (!SwingUtilities.isLeftMouseButton(event)) {
				return;
			}
			AttributeSet att = linkAt(event);
			if (att != null) {
				try {
					String href = (String) att
							.getAttribute(HTML.Attribute.HREF);
					log.debug("mouseClicked, href=" + String.valueOf(href));
					URL url = new URL(href);
					Desktop.getDesktop().browse(url.toURI());
				} catch (Exception ex)
				{
					return;
				}
			}
		}
	};
}
