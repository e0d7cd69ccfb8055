/*
 * Mouse clicks trigger P() on the owning WoRTa; other mouse events do nothing.
 */
package de.lanrito.frn.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WoRTa$14 extends MouseAdapter {
	private WoRTa owner;

	WoRTa$14(WoRTa ta) {
		owner = ta;
	}

	public final void mouseClicked(MouseEvent e) {
		owner.P();
	}
}
