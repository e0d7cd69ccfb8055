/*
 * Renders chat message cells as HTML in one shared JEditorPane and makes the links in them
 * clickable. Each message passes through three rewrites in a fixed order: bare http text becomes
 * anchors, embedded img tags become "download image" anchors, and emoticon codes become 25-pixel
 * inline images whose URLs come from RablY. The same pane serves every cell, so its text and
 * colors are set anew on each call. Mouse listeners added to the table re-render the cell under
 * the pointer into that pane and find whether the pointer sits inside an anchor. If it does, they
 * show a hand cursor, or open the link in the desktop browser on a left click.
 */
package de.lanrito.frn.client;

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
  protected static Log log        = LogFactory.getLog(MessageCellRenderer.class);
  private static final long serialVersionUID = 1L;
  /**
   * Whichever call to getTableCellRendererComponent came last, from painting or from the mouse
   * handler, decides what this pane holds.
   */
  private JEditorPane       editorPane;

  public MessageCellRenderer(final JTable table) {
    editorPane = new JEditorPane();
    editorPane.setContentType("text/html");
    editorPane.setEditorKit(new HTMLEditorKit());
    editorPane.setEditable(false);
    editorPane.setOpaque(true);
    // mouseHandler is already set here, because instance field initializers run before the
    // constructor body even though the field is declared further down.
    table.addMouseMotionListener(mouseHandler);
    table.addMouseListener(mouseHandler);
    // Swing's HTML image views look up image URLs in a dictionary stored under the document
    // property "imageCache" before loading them; one is installed only if the document has none.
    if (editorPane.getDocument().getProperty("imageCache") == null) {
      editorPane.getDocument()
          .putProperty("imageCache", RablY.NTeDI_2);
    }
  }

  @Override
  public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
    // The cell value must be a non-null String: other types fail the cast and null fails in
    // linkify.
    log.trace("original message string: " + (String)value);
    String tmpVal = (String)value;
    // Order matters. linkify leaves URLs that follow a double quote alone, so img src addresses
    // reach imagesToLinks intact. Emoticon images are inserted only after imagesToLinks, so they
    // stay images instead of becoming download links.
    String tmpVal2 = linkify(tmpVal);
    String tmpVal4 = imagesToLinks(tmpVal2);
    // Longer codes are replaced before their prefixes, such as ":?:" before ":?" and ":oops:"
    // before ":o", so a code is not split into a shorter emoticon plus leftover characters.
    String tmpVal3 = tmpVal4.replace(":D", imgPrefix + RablY.MERWI.toExternalForm() + imgSuffix)
        .replace(":)", imgPrefix + RablY.eRsHe.toExternalForm() + imgSuffix)
        .replace(":(", imgPrefix + RablY.TRayS.toExternalForm() + imgSuffix)
        .replace(":shock:", imgPrefix + RablY.iTChi.toExternalForm() + imgSuffix)
        .replace("8)", imgPrefix + RablY.OnOpe.toExternalForm() + imgSuffix)
        .replace(":lol:", imgPrefix + RablY.ECtAt.toExternalForm() + imgSuffix)
        .replace(":x", imgPrefix + RablY.deBoS.toExternalForm() + imgSuffix)
        .replace(":P", imgPrefix + RablY.rvErs.toExternalForm() + imgSuffix)
        .replace(":oops:", imgPrefix + RablY.rESse.toExternalForm() + imgSuffix)
        .replace(":cry:", imgPrefix + RablY.RICKN.toExternalForm() + imgSuffix)
        .replace(":evil:", imgPrefix + RablY.cImaR.toExternalForm() + imgSuffix)
        .replace(":twisted:", imgPrefix + RablY.ysEse.toExternalForm() + imgSuffix)
        .replace(":roll:", imgPrefix + RablY.RDEra.toExternalForm() + imgSuffix)
        .replace(";)", imgPrefix + RablY.eLesT.toExternalForm() + imgSuffix)
        .replace(":!:", imgPrefix + RablY.TaTed.toExternalForm() + imgSuffix)
        .replace(":?:", imgPrefix + RablY.NgSul.toExternalForm() + imgSuffix)
        .replace(":idea:", imgPrefix + RablY.IENEL.toExternalForm() + imgSuffix)
        .replace(":arrow:", imgPrefix + RablY.Ftedb.toExternalForm() + imgSuffix)
        .replace(":|", imgPrefix + RablY.iSToU.toExternalForm() + imgSuffix)
        .replace(":mrgreen:", imgPrefix + RablY.Euted.toExternalForm() + imgSuffix)
        .replace(":o", imgPrefix + RablY.EWriS.toExternalForm() + imgSuffix)
        .replace(":?", imgPrefix + RablY.tLeSt.toExternalForm() + imgSuffix);
    log.trace("parsed message string: " + tmpVal3);
    editorPane.setText("<html><head><style>"
                       + ".line {font-family: Tahoma;}"
                       + "</style></head>"
                       + "<body><div class='line'>"
                       + tmpVal3 + "</div></body></html>");
    log.trace(editorPane.getText());
    // Both branches set both colors because the shared pane would otherwise keep the colors of the
    // previously rendered cell.
    if (isSelected) {
      editorPane.setBackground(table.getSelectionBackground());
      editorPane.setForeground(table.getSelectionForeground());
    } else {
      editorPane.setBackground(table.getBackground());
      editorPane.setForeground(table.getForeground());
    }
    return editorPane;
  }

  private static String imgPrefix             = "<img src=\"";
  /**
   * Each emoticon becomes <img src="URL" width="25" height="25">.
   */
  private static String imgSuffix             = "\" width=\"" + 25
      + "\" height=\"" + 25
      + "\">";

  private static String linkify(String message) {
    int offset = 0;
    int lnkEnd;
    int lnkBegin;
    while ((lnkBegin = message.indexOf("http", offset)) != -1) {
      log.trace("current message=" + message);
      log.trace("lnkBegin=" + lnkBegin);
      log.trace("substr=" + message.substring(lnkBegin));
      // The zero check keeps substring from reading index -1; a quoted "http" is stepped over one
      // character at a time.
      if (lnkBegin == 0 || !message.substring(lnkBegin-1, lnkBegin).equals("\"")) {
      String lnk;
      String link;
      String leading;
      String trailing;
      if ((lnkEnd = message.indexOf(" ", lnkBegin + 1)) != -1) {
        lnk  = message.substring(lnkBegin, lnkEnd);
      } else {
        lnk = message.substring(lnkBegin);
      }
      log.trace("link=[" + lnk + "]");
      link = "<a href=\"" + lnk
             + "\">" + lnk
             + "</a>";
      log.trace("transformed link=" + link);
      leading  = message.substring(0, lnkBegin);
      trailing = "";
      if (lnkEnd != -1) {
        trailing = message.substring(lnkEnd);
      }
      message = leading + link + trailing;
      log.trace("transformed message=" + message);
      offset  = lnkBegin + link.length();
      } else {
        offset  = lnkBegin + 1;
      }
    }
    return message;
  }

  // <img src="..."> becomes <a href="...">download image</a>
  private static String imagesToLinks(String message) {
    int imgBegin;
    // Replaces the first remaining "<img " on each pass until none is left; a tag with no ">" gets
    // one appended at the end of the message.
    while ((imgBegin = message.indexOf("<img ")) != -1) {
      log.trace("current message=" + message);
      int imgEnd = message.indexOf(">", imgBegin + 1);
      if (imgEnd == -1) {
        message = message + ">";
        imgEnd = message.length() - 1;
      }
      String img = message.substring(imgBegin, imgEnd);
      log.trace("img link=" + img);
      // The address is the text between the first two double quotes of the tag: <img src="x.png">
      // gives addrBegin 10, addrEnd 15 and "x.png". With fewer than two quotes the address is
      // empty.
      int addrBegin = img.indexOf("\"") + 1;
      int addrEnd = img.indexOf("\"", addrBegin + 1);
      if (addrEnd == -1) {
        addrEnd = addrBegin;
      }
      String addr = img.substring(addrBegin, addrEnd);
      log.trace("addr=" + addr + ", " + addrBegin + " - " + addrEnd);
      String link = "<a href=\"" + addr + "\">download image</a>";
      log.trace("transformed link=" + link);
      message = message.substring(0, imgBegin)
                    + link
                    + message.substring(imgEnd+1);
      log.trace("transformed message=" + message);
    }
    return message;
  }

  private MouseAdapter mouseHandler = new MouseAdapter() {
    @Override
    public final void mouseMoved(final MouseEvent e) {
      // Re-renders the cell under the pointer as unselected and sizes the pane to the cell so its
      // layout matches the drawn cell. The cell-relative point is then converted to a document
      // offset.
      AttributeSet anchor = null;
      JTable source = (JTable)e.getSource();
      // Get row & column under the pointer
      java.awt.Point point  = e.getPoint();
      // rowAtPoint returns -1 below the last row; the renderer check further down excludes that
      // case before rendering.
      int row    = source.rowAtPoint(point);
      int column = source.columnAtPoint(point);

      // Get the bounds of the cell
      Rectangle cellRect = source.getCellRect(row, column, true);
      // Translate the mouse point from table to cell coordinates
      Point cellPoint = new Point((int)(point.getX() - cellRect.x),
                                  (int)(point.getY() - cellRect.y));
      // Get the renderer
      TableCellRenderer renderer = source.getCellRenderer(row, column);
      // Is it a MessageCellRenderer?
      if (renderer instanceof MessageCellRenderer && row >= 0) {
        // Render the cell under the pointer
        getTableCellRendererComponent(source, source.getValueAt(row, column), false, false, row, column);
        // Set the size of the renderer
        editorPane.setSize(cellRect.getSize());
        // See if the point is over an anchor
        int offset = editorPane.viewToModel(cellPoint);
        if (offset >= 0) {
          Document doc = editorPane.getDocument();
          if (doc instanceof HTMLDocument) {
            HTMLDocument htmlDoc = (HTMLDocument)doc;
            Element elem = htmlDoc.getCharacterElement(offset);
            AttributeSet a = elem.getAttributes();
            // For text inside an anchor, HTMLDocument stores the anchor's attributes as an
            // AttributeSet under the key HTML.Tag.A; elsewhere this lookup gives null.
            anchor = (AttributeSet)a.getAttribute(HTML.Tag.A);
          }
        }
      }
      // Show/hide hand cursor
      Cursor cursor = null;
      if (anchor == null) {
        cursor = Cursor.getDefaultCursor();
      } else {
        cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
      }

      JTable table = (JTable) e.getSource();
      // Predefined cursors are shared instances, so the reference comparison skips setCursor when
      // nothing changed.
      if (table.getCursor() != cursor) {
        table.setCursor(cursor);
      }
    }

    @Override
      public final void mouseClicked(final MouseEvent e) {
      // Repeats the hit test of mouseMoved, then opens the anchor's href.
      if (SwingUtilities.isLeftMouseButton(e)) {
        // Dispatch to the browser if we have an anchor
        AttributeSet anchor = null;
        JTable source = (JTable)e.getSource();
        // Get row & column under the pointer
        java.awt.Point point = e.getPoint();
        int row = source.rowAtPoint(point);
        int col = source.columnAtPoint(point);
        // Get the bounds of the cell
        Rectangle cellRect = source.getCellRect(row, col, true);
        // Translate the mouse point from table to cell coordinates
        Point cellPoint = new Point((int)(point.getX() - cellRect.x),
                                    (int)(point.getY() - cellRect.y));
        // Get the renderer
        TableCellRenderer renderer = source.getCellRenderer(row, col);
        // Is it a MessageCellRenderer?
        if (renderer instanceof MessageCellRenderer && row >= 0) {
          // Render the cell under the pointer
          getTableCellRendererComponent(source, source.getValueAt(row, col), false, false, row, col);
          // Set the size of the renderer
          editorPane.setSize(cellRect.getSize());
          // See if the point is over an anchor
          int offset = editorPane.viewToModel(cellPoint);
          if (offset >= 0) {
            Document doc = editorPane.getDocument();
            if (doc instanceof HTMLDocument) {
              HTMLDocument htmlDoc = (HTMLDocument)doc;
              Element elem = htmlDoc.getCharacterElement(offset);
              AttributeSet a = elem.getAttributes();
              anchor = (AttributeSet)a.getAttribute(HTML.Tag.A);
            }
          }
        }
        if (anchor != null) {
          try {
            String href = (String)anchor.getAttribute(HTML.Attribute.HREF);
            log.debug("mouseClicked, href="+href);
            // The href must be an absolute URL; an empty one, as imagesToLinks can produce, makes
            // new URL throw and the click does nothing.
            Desktop.getDesktop().browse(new URL(href).toURI());
          } catch (Exception ex) {
            // failures to open the browser are ignored
          }
        }
      }
    }
  };

}
