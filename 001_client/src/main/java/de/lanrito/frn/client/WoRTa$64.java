/*
 * Action listener that ignores the event and calls atiMe on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$64
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$64(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$64


	public final void actionPerformed( ActionEvent ade)
	{
		owner.atiMe();
	}
}
