/*
 * Action listener that ignores the event and calls omBEs on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$98
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$98(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$98


	public final void actionPerformed( ActionEvent ade)
	{
		owner.omBEs();
	}
}
