/*
 * Action listener that ignores the event and calls tLeSt on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$76
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$76(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$76


	public final void actionPerformed( ActionEvent ade)
	{
		owner.tLeSt();
	}
}
