/*
 * Routes every action event to the owning WoRTa's Ftedb method, discarding the event itself.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$62 implements ActionListener {
	private WoRTa owner;

	WoRTa$62(final WoRTa owner) {
		this.owner = owner;
	}

	public final void actionPerformed(final ActionEvent e) {
		this.owner.Ftedb();
	}
}
