/*
 * Item listener that calls doClick on the inGic_7 component of the owner's ONEss_19, but only when
 * an item becomes selected.
 */
package de.lanrito.frn.client;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class WoRTa$28 implements ItemListener {
		/** The owner */
		private WoRTa owner;
		
		WoRTa$28(WoRTa owner) {
			this.owner = owner;
		}

		@Override
		public final void itemStateChanged(ItemEvent e) {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				owner.ONEss_19.inGic_7.doClick();
			}
		}
	}
