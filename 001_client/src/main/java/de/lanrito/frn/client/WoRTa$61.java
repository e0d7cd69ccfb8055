/*
 * Action listener that ignores the event and calls HyRAn on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$61
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$61(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$61


	public final void actionPerformed( ActionEvent ade)
	{
		owner.HyRAn();
	}
}
