/*
 * Table model with eight columns where only the first, a Boolean, is editable; the rest are six
 * String columns and an Integer.
 */
package de.lanrito.frn.client.gui;

import javax.swing.table.DefaultTableModel;

final class ONEss$7 extends DefaultTableModel {
	ONEss$7(ONEss outer, Object[][] data, String[] columnNames) {
		super(data, columnNames);
		owner = outer;
		boolean[] flags = new boolean[8];
		// Only column 0 is editable; with the Boolean class a JTable shows it as a check box by
		// default.
		flags[0] = true;
		editable = flags;
		columnClasses = new Class[] { java.lang.Boolean.class,
				java.lang.String.class, java.lang.String.class,
				java.lang.String.class, java.lang.String.class,
				java.lang.String.class, java.lang.String.class,
				java.lang.Integer.class };
	}

	private boolean[] editable;
	private Class[] columnClasses;
	private ONEss owner;

	public final Class getColumnClass(int column) {
		return columnClasses[column];
	}

	public final boolean isCellEditable(int row, int column) {
		return editable[column];
	}
}
