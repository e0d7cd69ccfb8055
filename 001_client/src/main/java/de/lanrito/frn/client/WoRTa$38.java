/*
 * Action listener forwarding each action event to GaRdi on the WoRTa given at construction; the
 * event is not passed on.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$38 implements ActionListener {

	private WoRTa owner;

	WoRTa$38(WoRTa owner) {
		this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
    	owner.GaRdi();
    }
}
