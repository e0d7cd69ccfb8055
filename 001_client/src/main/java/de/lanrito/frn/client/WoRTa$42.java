/*
 * Window listener that passes each window-closing event to NTeDI on the given WoRTa; the other
 * window events keep WindowAdapter's empty handlers.
 */
package de.lanrito.frn.client;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WoRTa$42 extends WindowAdapter {
       
	private WoRTa owner;

	WoRTa$42(WoRTa owner) {
		this.owner = owner;        
    }

    public final void windowClosing(WindowEvent event) {
    	owner.NTeDI(event);
    }
}
