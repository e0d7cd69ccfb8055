/*
 * Passes each action event, unchanged, to NTeDI(ActionEvent) on the owning WoRTa.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$139 implements ActionListener {
	private WoRTa owner;

	WoRTa$139(WoRTa ta) {
		owner = ta;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.NTeDI(e);
	}
}
