/*
 * Action listener that ignores the event and calls TaTed on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$91
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$91(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$91


	public final void actionPerformed( ActionEvent ade)
	{
		owner.TaTed();
	}
}
