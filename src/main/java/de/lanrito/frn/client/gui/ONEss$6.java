/*
 * Table model with ten read-only columns, nine String then one Integer, owned by an ONEss.
 */
package de.lanrito.frn.client.gui;

import javax.swing.table.DefaultTableModel;

final class ONEss$6 extends DefaultTableModel {
	ONEss$6(ONEss outer, Object[][] data, String[] columnNames) {
		super(data, columnNames);
		owner = outer;
	}

	/**
	 * All false, so no cell is editable; column indexes above 9 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private boolean[] editable = new boolean[10];
	private Class[] columnClasses = { String.class, String.class,
			String.class, String.class, String.class, String.class,
			String.class, String.class, String.class, Integer.class };
	private ONEss owner;

	public final Class getColumnClass(int column) {
		return columnClasses[column];
	}

	public final boolean isCellEditable(int row, int column) {
		return editable[column];
	}
}
