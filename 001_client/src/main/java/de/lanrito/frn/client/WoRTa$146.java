/*
 * Action listener that calls the owner's NPreV method on each action event and does not use the
 * event object.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$146 implements ActionListener {
		/** The owner */
		private WoRTa owner;

		WoRTa$146(WoRTa owner) {
			this.owner = owner;
		}
		@Override
		public final void actionPerformed(ActionEvent e) {
			owner.NPreV();
		}
	}
