/*
 * Each action event triggers the static WoRTa.arEcL(), which takes no instance or event argument.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$133 implements ActionListener {
	private WoRTa owner;

	WoRTa$133(WoRTa ta) {
		owner = ta;
	}

	public final void actionPerformed(ActionEvent e) {
		WoRTa.arEcL();
	}
}
