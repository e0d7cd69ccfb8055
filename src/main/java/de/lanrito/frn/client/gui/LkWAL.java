package de.lanrito.frn.client.gui;

import javax.swing.JSlider;

/**
 * Slider of the audio level settings.
 */
public class LkWAL extends JSlider {

	private static final long serialVersionUID = 1L;
}
