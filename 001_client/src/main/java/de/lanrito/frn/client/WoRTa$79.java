/*
 * Action listener that ignores the event and calls deBoS on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$79
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$79(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$79


	public final void actionPerformed( ActionEvent ade)
	{
		owner.deBoS();
	}
}
