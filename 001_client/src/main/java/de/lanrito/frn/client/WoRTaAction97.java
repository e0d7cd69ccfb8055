/*
 * Forwards every action event to the owning WoRTa's YaNpr method and ignores the event's contents.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTaAction97 implements ActionListener {

	private WoRTa owner;
	
	WoRTaAction97(WoRTa ta) {owner=ta;}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.YaNpr();
	}
}
