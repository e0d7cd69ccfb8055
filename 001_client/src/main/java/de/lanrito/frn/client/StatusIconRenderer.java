package de.lanrito.frn.client;

import java.awt.Component;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class StatusIconRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	private JLabel _label;

	public StatusIconRenderer() {
		super();
		_label = new JLabel();
		_label.setOpaque(true);
	}

	@Override
	public final Component getTableCellRendererComponent(
		JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		
		final int modelRow = table.convertRowIndexToModel(row);
		final int modelCol = table.convertColumnIndexToModel(column);
		
		if ((row >= 0) && (row < table.getModel().getRowCount())) {
		
			final String status = (String) value;
			
			_label.setText("");
			_label.setIcon(null);
			
			if ((status != null) && (status.length() == 1)) {

				URL iconUrl = null;
				
				if (status.equals("0")) {
					iconUrl = LkWAL.WoRTa;
				}
				else if (status.equals("2")) {
					iconUrl = LkWAL.FOriL;
				}
				else if (status.equals("1")) {
					iconUrl = LkWAL.YaNpr;
				}
				
				if (iconUrl != null) {
					final ImageIcon icon = new ImageIcon(new ImageIcon(iconUrl).getImage().getScaledInstance(20, 20, Image.SCALE_DEFAULT));
					_label.setIcon(icon);
				}
			}
		}

		if (isSelected) {
			_label.setBackground(table.getSelectionBackground());
			_label.setForeground(table.getSelectionForeground());
		}
		else {
			_label.setBackground(table.getBackground());
			_label.setForeground(table.getForeground());
		}

		return _label;
	}
}
