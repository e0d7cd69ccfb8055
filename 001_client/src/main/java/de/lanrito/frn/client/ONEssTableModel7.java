package de.lanrito.frn.client;

import javax.swing.table.DefaultTableModel;

/**
 * ONEssTableModel7<br>
 * TableModel with four read-only columns
 */ 
final class ONEssTableModel7 extends DefaultTableModel
{
	/**
	 * boolean[] editable<br>
	 * the columns to edit
	 */
	private boolean[] editable = new boolean[4];
	/**
	 * ONEss owner<br>
	 * The ONEss this object belongs to
	 */
	private ONEss owner;

	/**
	 * ONEssTableModel7 constructor
	 */
	ONEssTableModel7(final ONEss essGie, final Object[][] obServ, final Object[] oBieL)
	{
		// Column names and row data go to DefaultTableModel; owner is only stored here.
		super(obServ, oBieL);
		owner = essGie;
	}

	/**
	 * isCellEditable(int rowIndex, int columnIndex)<br>
	 * the cell is editable or not
	 */
	public final boolean isCellEditable(final int rowIndex, final int columnIndex)
	{
     	// No getColumnClass override, so every column reports Object.class; all four columns are
     	// read-only and index 4 or more throws.
     	return (boolean)editable[columnIndex];
	}	
	
}
