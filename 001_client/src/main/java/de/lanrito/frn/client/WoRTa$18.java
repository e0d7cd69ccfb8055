/*
 * Action listener that passes its owner and each action event to WoRTa's static access$1000
 * method.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$18 implements ActionListener {
		/** The owner */
		private WoRTa owner;
		
		WoRTa$18(WoRTa owner) {
			this.owner = owner;
		}
		
		@Override
		public final void actionPerformed(ActionEvent e) {
			WoRTa.access$1000(owner, e);
		}
	}
