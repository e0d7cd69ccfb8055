package de.lanrito.frn.client.gui;

import javax.swing.DefaultListCellRenderer;

/**
 * Renderer of the network and theme combo boxes.
 */
public class DouNT extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;
}
