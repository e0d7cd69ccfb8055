/*
 * Action listener that ignores the event and calls icani on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$58
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$58(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$58


	public final void actionPerformed( ActionEvent ade)
	{
		owner.icani();
	}
}
