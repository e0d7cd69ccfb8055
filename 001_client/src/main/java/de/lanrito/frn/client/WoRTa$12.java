/*
 * Mouse clicks trigger O() on the owning WoRTa; other mouse events do nothing.
 */
package de.lanrito.frn.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WoRTa$12 extends MouseAdapter {
	private WoRTa owner;

	WoRTa$12(WoRTa ta) {
		owner = ta;
	}

	public final void mouseClicked(MouseEvent e) {
		owner.O();
	}
}
