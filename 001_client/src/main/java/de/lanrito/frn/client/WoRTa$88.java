/*
 * Action listener that ignores the event and calls ysEse on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$88
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$88(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$88


	public final void actionPerformed( ActionEvent ade)
	{
		owner.ysEse();
	}
}
