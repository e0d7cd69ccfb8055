/*
 * Forwards every action event to the owning WoRTa's PHElA method and ignores the event's contents.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTaAction99 implements ActionListener {

	private WoRTa owner;
	
	WoRTaAction99(WoRTa ta) {owner=ta;}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.PHElA();
	}
}
