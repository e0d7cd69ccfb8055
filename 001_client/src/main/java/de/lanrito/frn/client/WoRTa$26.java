package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

final class WoRTa$26 implements ActionListener {
	/** The owner */
	private WoRTa owner;
	/**
	 * Action listener that closes the frame.
	 */
	WoRTa$26(WoRTa owner) {
		this.owner = owner;
	}
		
	/**
	 * Sends a synthetic WINDOW_CLOSING through NTeDI, so this menu item is handled the same way as
	 * closing the window.
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Trigger windowClosing event.
		WindowEvent we = new WindowEvent(
						owner.ONEss_19, WindowEvent.WINDOW_CLOSING);
		owner.NTeDI(we);
	}
}
