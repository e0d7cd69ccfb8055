/*
 * Action listener that passes each action event to the static WoRTa.WoRTa method instead of
 * calling an instance method.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$5 implements ActionListener {
		/** The owner */
		private WoRTa owner;

		WoRTa$5(WoRTa owner) {
			this.owner = owner;
		}

		@Override
		public final void actionPerformed(ActionEvent e) {
			WoRTa.WoRTa(e);
		}
	}
