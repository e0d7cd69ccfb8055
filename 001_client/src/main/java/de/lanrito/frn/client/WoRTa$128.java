/*
 * Splits mouse input for the owning WoRTa: a press goes to ONEss(MouseEvent), a release goes to
 * WoRTa(MouseEvent), and clicks are ignored.
 */
package de.lanrito.frn.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WoRTa$128 extends MouseAdapter {
	private WoRTa owner;

	WoRTa$128(WoRTa ta) {
		owner = ta;
	}

	public final void mouseClicked(MouseEvent e) {
	}

	public final void mousePressed(MouseEvent e) {
		owner.ONEss(e);
	}

	public final void mouseReleased(MouseEvent e) {
		owner.WoRTa(e);
	}
}
