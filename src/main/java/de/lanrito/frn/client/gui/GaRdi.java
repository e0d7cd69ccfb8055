package de.lanrito.frn.client.gui;

import javax.swing.JLabel;

/**
 * Label of the settings tabs.
 */
public class GaRdi extends JLabel {

	private static final long serialVersionUID = 1L;

	public GaRdi(String text) {
		super(text);
	}
}
