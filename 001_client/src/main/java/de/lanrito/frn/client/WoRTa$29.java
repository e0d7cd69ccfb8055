package de.lanrito.frn.client;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Item listener that clicks a button on selection.
 */
final class WoRTa$29 implements ItemListener {
	/** The owner */
	private WoRTa owner;

	/**
	 * Creates the item listener for the given owner.
	 */
	WoRTa$29(WoRTa owner) {
		this.owner = owner;
	}
	/**
	 * Only a SELECTED event clicks DouNT_7, which runs the action listeners of that button.
	 */
	@Override
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			owner.ONEss_19.DouNT_7.doClick();
		}
	}
}
