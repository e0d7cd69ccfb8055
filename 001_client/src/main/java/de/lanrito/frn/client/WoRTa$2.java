package de.lanrito.frn.client;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Item listener reacting to selection.
 */
 final class WoRTa$2 implements ItemListener {
	/** The owner */
	private WoRTa owner;

	/**
	 * Creates the item listener for the given owner.
	 */
	WoRTa$2(WoRTa owner) {
		this.owner = owner;
	}
	
	/**
	 * Only SELECTED events reach tiNSL, so deselecting does nothing.
	 */
	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			owner.tiNSL();
		}
	}
}
