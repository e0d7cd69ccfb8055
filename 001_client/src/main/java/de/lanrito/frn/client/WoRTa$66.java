/*
 * Action listener that ignores the event and calls ABLal on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$66
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$66(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$66


	public final void actionPerformed( ActionEvent ade)
	{
		owner.ABLal();
	}
}
