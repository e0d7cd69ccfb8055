/*
 * Tree selection listener that calls iTChi on the given WoRTa on every selection change, without
 * passing the event on.
 */
package de.lanrito.frn.client;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

final class WoRTa$45 implements TreeSelectionListener {

	private WoRTa owner;

	WoRTa$45(WoRTa owner) {

		this.owner = owner;
	}

	public final void valueChanged(TreeSelectionEvent e) {
		owner.iTChi();
	}
}
