/*
 * Item listener that calls the owner's ieRow method only when an item becomes selected;
 * deselection events are ignored.
 */
package de.lanrito.frn.client;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class WoRTa$46 implements ItemListener {
		/** The owner */
		private WoRTa owner;

		WoRTa$46(WoRTa owner) {
			this.owner = owner;
		}
		
		@Override
		public final void itemStateChanged(ItemEvent e) {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				owner.ieRow();
			}
		}
	}
