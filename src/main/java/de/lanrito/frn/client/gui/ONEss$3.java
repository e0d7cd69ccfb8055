/*
 * Table model with five read-only String columns, owned by an ONEss.
 */
package de.lanrito.frn.client.gui;

import javax.swing.table.DefaultTableModel;

final class ONEss$3 extends DefaultTableModel {
	ONEss$3(ONEss outer, Object[][] data, String[] columnNames) {
		super(data, columnNames);
		owner = outer;
	}

	/**
	 * All false, so no cell is editable; column indexes above 4 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private boolean[] editable = new boolean[5];
	private Class[] columnClasses = { String.class, String.class,
			String.class, String.class, String.class };
	private ONEss owner;

	public final Class getColumnClass(int column) {
		return columnClasses[column];
	}

	public final boolean isCellEditable(int row, int column) {
		return editable[column];
	}
}
