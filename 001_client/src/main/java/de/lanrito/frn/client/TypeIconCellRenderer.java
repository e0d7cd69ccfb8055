/*
 * Renders a table cell as a 20 by 20 icon chosen from a one-character type code. "0", "2" and "1"
 * each map to a fixed RablY URL; any other value, null, or a longer code leaves the cell blank. A
 * single opaque label is reused and takes the table's selection colors.
 */
package de.lanrito.frn.client;

import java.awt.Component;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class TypeIconCellRenderer extends DefaultTableCellRenderer {
  private static final long serialVersionUID = 1L;
  private JLabel label = null;

  public TypeIconCellRenderer() {
    super();
    label = new JLabel();
    label.setOpaque(true);
  }

  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
      boolean hasFocus, int row, int column) {
    // check selected table cell
    table.convertRowIndexToModel(row);
    table.convertColumnIndexToModel(column);

    // Text and icon are cleared first, so a blank result never shows the previous cell's icon.
    if (row >= 0 && row < table.getModel().getRowCount()) {
      String type = (String) value;

      label.setText("");
      label.setIcon(null);

      if (type != null && type.length() == 1) {
        URL imageUrl = null;

        if (type.equals("0")) {
          imageUrl = RablY.inGic;
        } else if (type.equals("2")) {
          imageUrl = RablY.icani;
        } else if (type.equals("1")) {
          imageUrl = RablY.tiNSL;
        }

        if (imageUrl != null) {
          // The icon is scaled with SCALE_DEFAULT on each call; nothing is cached.
          ImageIcon imageIcon = new ImageIcon(new ImageIcon(imageUrl).getImage().getScaledInstance(20, 20,
              Image.SCALE_DEFAULT));

          label.setIcon(imageIcon);
        }
      }
    }

    if (isSelected) {
      label.setBackground(table.getSelectionBackground());
      label.setForeground(table.getSelectionForeground());
    } else {
      label.setBackground(table.getBackground());
      label.setForeground(table.getForeground());
    }

    return label;
  }

}
