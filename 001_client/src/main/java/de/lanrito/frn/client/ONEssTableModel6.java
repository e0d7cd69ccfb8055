package de.lanrito.frn.client;

import javax.swing.table.DefaultTableModel;

/**
 * Table model with an editable check box column followed by seven
 * read-only text columns.
 */
final class ONEssTableModel6 extends DefaultTableModel {
  
  /**
   * Boolean.class makes JTable render and edit column 0 as a check box, so data in that column
   * should be Boolean. A header with more than eight columns makes lookups throw
   * ArrayIndexOutOfBoundsException.
   */
  private Class[] columnClasses = {
    java.lang.Boolean.class, java.lang.String.class, java.lang.String.class,  
    java.lang.String.class, java.lang.String.class, java.lang.String.class,  
    java.lang.String.class, java.lang.String.class
  };
  
  /**
   * Only column 0, the check box, is editable.
   */
  private boolean[] editable = { 
    true, false, false,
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
  ONEssTableModel6(final ONEss outer, final Object[][] data, final Object[] header) {
    super(data, header);
    this.outer = outer;
  }


  /**
   * @param columnIndex Column index
   * @return The Java class of this column index
   */
  public final Class getColumnClass(int columnIndex) {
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
