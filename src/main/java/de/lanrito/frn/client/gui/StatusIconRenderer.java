/*
 * Renders a one-character status code as an icon in one shared opaque label: "0" shows clQrvIcon,
 * "2" pcQrvIcon and "1" gwQrvIcon, and anything else leaves the cell empty. Colours follow the
 * table's selection or normal colours.
 */
package de.lanrito.frn.client.gui;

import java.awt.Component;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class StatusIconRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	private boolean useSmallIcons = false;
	private JLabel label;
	
	public StatusIconRenderer() {
		useSmallIcons = ClientFrameController.NTeDI().waRIc();
		label = new JLabel();
		label.setOpaque(true);
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value,	
			boolean isSelected, boolean hasFocus, int row, int column) {

		table.convertRowIndexToModel(row);
		table.convertColumnIndexToModel(column);

		// The view row is checked against the model's row count; outside that range the text and
		// icon are not touched.
		if ((row < 0) || (row >= table.getModel().getRowCount())) {
			//this should not happen ....
			
		} else {
			// The value must be a String or null; text and icon are cleared first, so null, "" or
			// "10" render blank.
			String actualString = (String) value;
			label.setText("");
			label.setIcon(null);
			if ((actualString != null) && (actualString.length() == 1)) {
				URL url = null;
				if (actualString.equals("0")) { 	// Crosslink
					url = ClientIcons.clQrvIcon;
				} else if (actualString.equals("2")) {	// PC Only
					url = ClientIcons.pcQrvIcon;
				} else if (actualString.equals("1")) { 	// other ...
					url = ClientIcons.gwQrvIcon;
				}
				if (url != null) {
					ImageIcon icon = null;
					// Both branches give 20 by 20; small mode only picks default rather than
					// smooth scaling.
					if (useSmallIcons) {
						icon = new ImageIcon(
								new ImageIcon(url).getImage().getScaledInstance(20, 20,
										Image.SCALE_DEFAULT));
					} else {
						icon = new ImageIcon(
								new ImageIcon(url).getImage().getScaledInstance(20, 20,
										Image.SCALE_SMOOTH));
					}
					label.setIcon(icon);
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
