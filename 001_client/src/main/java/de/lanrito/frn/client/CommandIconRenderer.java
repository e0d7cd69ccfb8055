package de.lanrito.frn.client;

import java.awt.Component;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class CommandIconRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	private JLabel label;
	
	public CommandIconRenderer() {
		super();
		label = new JLabel();
		label.setOpaque(true);
	}
	
	@Override
	public final Component getTableCellRendererComponent(
		JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		
		final int modelRow = table.convertRowIndexToModel(row);
		final int modelCol = table.convertColumnIndexToModel(column);
		
		if ((row >= 0) && (row < table.getModel().getRowCount())) {
		
			final String command = (String) value;
			
			label.setText("");
			label.setIcon(null);
			
			if ((command != null) && (command.length() == 3)) {
				
				URL image_link = null;
				
				if (command.substring(0, 1).equals("0")) {
					if (command.substring(2, 3).equals("1")) {
						image_link = LkWAL.ioNsh;
					}
					else {
						if (command.substring(1, 2).equals("0")) {
							if ((ONEss.ONEss - 1) == modelRow) {
								image_link = LkWAL.DouNT;
							}
							else {
								image_link = LkWAL.WoRTa;
							}
						}
						else if (command.substring(1, 2).equals("1")) {
							image_link = LkWAL.inGic;
						}
						else if (command.substring(1, 2).equals("2")) {
							image_link = LkWAL.waRIc;
						}
						else if (command.substring(1, 2).equals("3")) {
							image_link = LkWAL.ecTAx;
						}
						else if (command.substring(1, 2).equals("5")) {
							image_link = LkWAL.RtHER; 
						}
						else if (command.substring(1, 2).equals("6")) {
							image_link = LkWAL.hyPhe; 
						}
						else if (command.substring(1, 2).equals("7")) {
							image_link = LkWAL.LkWAL; 
						}
					}
				}
				else if (command.substring(0, 1).equals("2")) {
					if (command.substring(2, 3).equals("1")) {
						image_link = LkWAL.atiMe;
					}
					else {
						if (command.substring(1, 2).equals("0")) {
							if ((ONEss.ONEss - 1) == modelRow) {
								image_link = LkWAL.sEsSE;
							}
							else {
								image_link = LkWAL.FOriL;
							}
						}
						else if (command.substring(1, 2).equals("1")) {
							image_link = LkWAL.icani;
						}
						else if (command.substring(1, 2).equals("2")) {
							image_link = LkWAL.HyRAn;
						}
						else if (command.substring(1, 2).equals("3")) {
							image_link = LkWAL.deRMe; 
						}
						else if (command.substring(1, 2).equals("5")) {
							image_link = LkWAL.ABLal; 
						}
						else if (command.substring(1, 2).equals("6")) {
							image_link = LkWAL.GaRdi; 
						}
						else if (command.substring(1, 2).equals("7")) {
							image_link = LkWAL.FIEsT; 
						}
					}
				}
				else {
					if (command.substring(2, 3).equals("1")) {
						image_link = LkWAL.whiNT;
					}
					else {
						if (command.substring(1, 2).equals("0")) {
							if ((ONEss.ONEss - 1) == modelRow) {
								image_link = LkWAL.auDGE;
							}
							else {
								image_link = LkWAL.YaNpr;
							}
						}
						else if (command.substring(1, 2).equals("1")) {
							image_link = LkWAL.tiNSL;
						}
						else if (command.substring(1, 2).equals("2")) {
							image_link = LkWAL.RablY;
						}
						else if (command.substring(1, 2).equals("3")) {
							image_link = LkWAL.ateDI; 
						}
						else if (command.substring(1, 2).equals("5")) {
							image_link = LkWAL.ieRow; 
						}
						else if (command.substring(1, 2).equals("6")) {
							image_link = LkWAL.GRagE; 
						}
						else if (command.substring(1, 2).equals("7")) {
							image_link = LkWAL.IcTin; 
						}
					}
				}
				
				if (image_link != null) {
					ImageIcon icon = new ImageIcon(new ImageIcon(image_link).getImage().getScaledInstance(20, 20, Image.SCALE_SMOOTH));
					label.setIcon(icon);
				}

			}
		}

		if (isSelected) {
			label.setBackground(table.getSelectionBackground());
			label.setForeground(table.getSelectionForeground());
		}
		else {
			label.setBackground(table.getBackground());
			label.setForeground(table.getForeground());
		}
		
		return label;
	}
}
