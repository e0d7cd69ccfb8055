package de.lanrito.frn.client;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only table model with eight text columns.
 */
final class ONEssTableModel3 extends DefaultTableModel {
  
  /**
   * One entry per column. A header with more than eight columns makes getColumnClass and
   * isCellEditable throw ArrayIndexOutOfBoundsException.
   */
  private Class[] columnClasses = {
    java.lang.String.class, java.lang.String.class, java.lang.String.class,  
    java.lang.String.class, java.lang.String.class, java.lang.String.class,  
    java.lang.String.class, java.lang.String.class
  };
  
  /**
   * All entries are false, so JTable never opens a cell editor in this model.
   */
  private boolean[] editable = {
    false, false, false,
    false, false, false,
    false, false
  };

  private ONEss outer;

  /**
   * Constructor with data and header.
   * 
   * @param outer Access to the GUI component
   * @param data Table data
   * @param header Table headers
   */
  ONEssTableModel3(final ONEss outer, final Object[][] data, final Object[] header) {
    super(data, header);
    this.outer = outer;
  }


  /**
   * @param columnIndex Column index
   * @return The Java class of this column index
   */
  public final Class getColumnClass(int columnIndex) {
    // String.class selects JTable's default text renderer. The cell values are not checked against
    // this type.
    return columnClasses[columnIndex];
  }

  /**
   * @param row Row index
   * @param column Column index
   * @return true if the cell at {@code row} and {@code column}
   * is editable. Otherwise, {@code setValueAt} on the cell will not
   * change the value of that cell.
   */
  public final boolean isCellEditable(final int row, final int column) {
    return editable[column];
  }
  
        
}
