/*
 * Focus listener that lowercases a HyRAn field's text when focus leaves it, but only if the text
 * differs from what it held when focus arrived.
 */
package de.lanrito.frn.client;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class WoRTa$19 implements FocusListener {
		/** The owner */
		private WoRTa owner;
		private String prevValue;

		WoRTa$19(WoRTa owner) {
			this.owner = owner;
		}
		
		@Override
		public final void focusGained(FocusEvent e) {
			prevValue = ((HyRAn) e.getSource()).getText();
		}

		@Override
		public final void focusLost(FocusEvent e) {
			// convert to lowercase
			String currValue = ((HyRAn) e.getSource()).getText();
			// Without an earlier focusGained, prevValue is null, so equals fails and any text is
			// lowercased.
			if (!currValue.equals(prevValue)) {
				((HyRAn) e.getSource()).setText(currValue.toLowerCase());
			}
		}
	}
