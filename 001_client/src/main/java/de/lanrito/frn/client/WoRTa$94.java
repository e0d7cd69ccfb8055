/*
 * Action listener that ignores the event and calls Ftedb on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$94
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$94(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$94


	public final void actionPerformed( ActionEvent ade)
	{
		owner.Ftedb();
	}
}
