/*
 * Renders a table cell as an icon, scaled to 20 by 20 pixels, that is chosen from a
 * three-character type code and drawn on a single reused label. The first character picks one of
 * three icon groups: "0", "2", or anything else. A third character of "1" overrides the rest;
 * otherwise the second character picks within the group. A second character of "0" is further
 * split by whether the cell's model row equals ONEss.ONEss - 1. Colors follow the table's
 * selection state.
 */
package de.lanrito.frn.client;

import java.awt.Component;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class ItemIconCellRenderer extends DefaultTableCellRenderer {
  private static final long serialVersionUID = 1L;
  /**
   * The same label serves every cell, so an in-range call clears its text and icon before choosing
   * a new one.
   */
  private JLabel label = null;

  public ItemIconCellRenderer() {
    super();
    label = new JLabel();
    label.setOpaque(true);
  }

  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
      boolean hasFocus, int row, int column) {
    // check selected table cell
    int modelRow = table.convertRowIndexToModel(row);
    table.convertColumnIndexToModel(column);

    if (row >= 0 && row < table.getModel().getRowCount()) {
      // A value that is not a String throws ClassCastException here; null, or a code whose length
      // is not 3, leaves the cell blank.
      String typeCode = (String) value;

      label.setText("");
      label.setIcon(null);

      // first character selects the icon set, a third character "1" has its own icon,
      // otherwise the second character selects the icon
      if (typeCode != null && typeCode.length() == 3) {
        URL imageUrl = null;

        if (typeCode.substring(0, 1).equals("0")) {
          // The third character is checked before the second, so "021" gets RablY.ecTAx even
          // though its second character is "2".
          if (typeCode.substring(2, 3).equals("1")) {
            imageUrl = RablY.ecTAx;
          }

          else if (typeCode.substring(1, 2).equals("0")) {
            // the row at ONEss.ONEss - 1 gets its own icon
            if (ONEss.ONEss - 1 == modelRow) {
              imageUrl = RablY.ioNsh;
            }
            else {
              imageUrl = RablY.inGic;
            }
          }

          else if (typeCode.substring(1, 2).equals("1")) {
            imageUrl = RablY.waRIc;
          }

          else if (typeCode.substring(1, 2).equals("2")) {
            imageUrl = RablY.DouNT;
          }

          else if (typeCode.substring(1, 2).equals("3")) {
            imageUrl = RablY.RtHER;
          }

          else if (typeCode.substring(1, 2).equals("5")) {
            imageUrl = RablY.hyPhe;
          }

          else if (typeCode.substring(1, 2).equals("6")) {
            imageUrl = RablY.LkWAL;
          }

          else if (typeCode.substring(1, 2).equals("7")) {
            imageUrl = RablY.YaNpr;
          }
        }

        else if (typeCode.substring(0, 1).equals("2")) {
          if (typeCode.substring(2, 3).equals("1")) {
            imageUrl = RablY.deRMe;
          }

          else if (typeCode.substring(1, 2).equals("0")) {
            if (ONEss.ONEss - 1 == modelRow) {
              imageUrl = RablY.atiMe;
            }
            else {
              imageUrl = RablY.icani;
            }
          }

          else if (typeCode.substring(1, 2).equals("1")) {
            imageUrl = RablY.HyRAn;
          }

          else if (typeCode.substring(1, 2).equals("2")) {
            imageUrl = RablY.sEsSE;
          }

          else if (typeCode.substring(1, 2).equals("3")) {
            imageUrl = RablY.ABLal;
          }

          else if (typeCode.substring(1, 2).equals("5")) {
            imageUrl = RablY.GaRdi;
          }

          else if (typeCode.substring(1, 2).equals("6")) {
            imageUrl = RablY.FIEsT;
          }

          else if (typeCode.substring(1, 2).equals("7")) {
            imageUrl = RablY.BANnE;
          }
        }

        else {
          // Any first character other than "0" or "2", for example "1" or "9", falls into this
          // group.
          if (typeCode.substring(2, 3).equals("1")) {
            imageUrl = RablY.ateDI;
          }

          else if (typeCode.substring(1, 2).equals("0")) {
            if (ONEss.ONEss - 1 == modelRow) {
              imageUrl = RablY.whiNT;
            }
            else {
              imageUrl = RablY.tiNSL;
            }
          }

          else if (typeCode.substring(1, 2).equals("1")) {
            imageUrl = RablY.RablY;
          }

          else if (typeCode.substring(1, 2).equals("2")) {
            imageUrl = RablY.auDGE;
          }

          else if (typeCode.substring(1, 2).equals("3")) {
            imageUrl = RablY.ieRow;
          }

          else if (typeCode.substring(1, 2).equals("5")) {
            imageUrl = RablY.GRagE;
          }

          else if (typeCode.substring(1, 2).equals("6")) {
            imageUrl = RablY.IcTin;
          }

          else if (typeCode.substring(1, 2).equals("7")) {
            imageUrl = RablY.FOriL;
          }
        }

        // Second characters outside 0-3 and 5-7, such as "4", leave imageUrl null and the cell
        // without an icon.
        if (imageUrl != null) {
          // The icon is loaded and smoothly rescaled on every render call; nothing is cached.
          ImageIcon imageIcon = new ImageIcon(new ImageIcon(imageUrl).getImage().getScaledInstance(20,
              20, Image.SCALE_SMOOTH));

          label.setIcon(imageIcon);
        }

      }
    }

    // Background and foreground are set even for blank cells, because the label is opaque.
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
