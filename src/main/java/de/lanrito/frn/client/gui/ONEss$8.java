/*
 * Four-column table model with every cell read-only; column classes are inherited, so each reports
 * Object.
 */
package de.lanrito.frn.client.gui;

import javax.swing.table.DefaultTableModel;

final class ONEss$8 extends DefaultTableModel {
	ONEss$8(ONEss outer, Object[][] data, String[] columnNames) {
		super(data, columnNames);
		owner = outer;
	}

	private boolean[] editable = new boolean[4];
	private ONEss owner;

	public final boolean isCellEditable(int row, int column) {
		return editable[column];
	}
}
