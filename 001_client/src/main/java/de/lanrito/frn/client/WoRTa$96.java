/*
 * Action listener that ignores the event and calls iSToU on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$96
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$96(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$96


	public final void actionPerformed( ActionEvent ade)
	{
		owner.iSToU();
	}
}
