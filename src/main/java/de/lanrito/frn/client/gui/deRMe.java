package de.lanrito.frn.client.gui;

import javax.swing.DefaultListCellRenderer;

/**
 * Renderer of the system manager combo box; its items show their label.
 */
public class deRMe extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;
}
