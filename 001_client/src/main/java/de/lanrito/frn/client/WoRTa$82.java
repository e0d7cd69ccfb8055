/*
 * Action listener that ignores the event and calls method V on its WoRTa owner.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$82
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$82(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$82


	public final void actionPerformed( ActionEvent ade)
	{
		owner.V();
	}
}
