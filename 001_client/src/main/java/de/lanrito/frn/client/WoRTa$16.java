/*
 * Mouse listener that calls the owner's R method on every click; unlike its siblings, its owner
 * field is package-visible.
 */
package de.lanrito.frn.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WoRTa$16 extends MouseAdapter {
		/** The owner */
		WoRTa owner;

		WoRTa$16(WoRTa owner) {
			this.owner = owner;
		}

		@Override
		public final void mouseClicked(final MouseEvent e) {
			owner.R();
		}
	}
