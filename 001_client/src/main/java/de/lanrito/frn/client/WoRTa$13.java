/*
 * Calls RablY() on the owning WoRTa only for selection changes, since 1 equals ItemEvent.SELECTED.
 */
package de.lanrito.frn.client;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class WoRTa$13 implements ItemListener {
	private WoRTa owner;

	WoRTa$13(WoRTa ta) {
		owner = ta;
	}

	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == 1)
			owner.RablY();
	}
}
