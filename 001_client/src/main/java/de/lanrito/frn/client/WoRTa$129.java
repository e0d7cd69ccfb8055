/*
 * Forwards each action event to the owning WoRTa's TivOk(); the event itself is discarded.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$129 implements ActionListener {
	private WoRTa owner;

	WoRTa$129(WoRTa ta) {
		owner = ta;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.TivOk();
	}
}
