/*
 * Action listener that calls the owner's B method on each action event and does not use the event
 * object.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$3 implements ActionListener {
	/** The owner */
	private WoRTa owner;
	
	WoRTa$3(WoRTa owner) {
		this.owner = owner;
	}
		
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.B();
	}
}
