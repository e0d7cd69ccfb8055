/*
 * Action listener that ignores the event and calls eLesT on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$90
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$90(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$90


	public final void actionPerformed( ActionEvent ade)
	{
		owner.eLesT();
	}
}
