/*
 * Action listener that ignores the event and calls FIEsT on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$68
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$68(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$68


	public final void actionPerformed( ActionEvent ade)
	{
		owner.FIEsT();
	}
}
