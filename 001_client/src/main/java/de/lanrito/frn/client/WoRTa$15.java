/*
 * Mouse listener that calls the owner's Q method on every click; other mouse events keep
 * MouseAdapter's empty defaults.
 */
package de.lanrito.frn.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WoRTa$15 extends MouseAdapter {
		/** The owner */
		private WoRTa owner;

		WoRTa$15(WoRTa owner) {
			this.owner = owner;
		}
		@Override
		public final void mouseClicked(final MouseEvent e) {
			owner.Q();
		}
	}
