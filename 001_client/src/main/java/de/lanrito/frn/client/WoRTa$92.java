/*
 * Action listener that ignores the event and calls NgSul on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$92
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$92(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$92


	public final void actionPerformed( ActionEvent ade)
	{
		owner.NgSul();
	}
}
