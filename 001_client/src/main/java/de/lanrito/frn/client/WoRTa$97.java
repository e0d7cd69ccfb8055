/*
 * Action listener that ignores the event and calls yNclI on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$97
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$97(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$97


	public final void actionPerformed( ActionEvent ade)
	{
		owner.yNclI();
	}
}
