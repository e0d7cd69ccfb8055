/*
 * Passes each mouse click event, unchanged, to NTeDI(MouseEvent) on the owning WoRTa.
 */
package de.lanrito.frn.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WoRTa$117 extends MouseAdapter {
	private WoRTa owner;

	WoRTa$117(WoRTa ta) {
		owner = ta;
	}

	public final void mouseClicked(MouseEvent e) {
		owner.NTeDI(e);
	}
}
