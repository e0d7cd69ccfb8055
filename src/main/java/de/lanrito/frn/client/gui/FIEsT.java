package de.lanrito.frn.client.gui;

import javax.swing.JRadioButton;

/**
 * Radio button of the radio mode (PC only, gateway, crosslink).
 */
public class FIEsT extends JRadioButton {

	private static final long serialVersionUID = 1L;

	public FIEsT(String text) {
		super(text);
	}
}
