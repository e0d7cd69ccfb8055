/*
 * Action listener that ignores the event and calls IENEL on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$93
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$93(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$93


	public final void actionPerformed( ActionEvent ade)
	{
		owner.IENEL();
	}
}
