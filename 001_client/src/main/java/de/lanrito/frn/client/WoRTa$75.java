/*
 * Action listener that ignores the event and calls iTChi on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$75
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$75(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$75


	public final void actionPerformed( ActionEvent ade)
	{
		owner.iTChi();
	}
}
