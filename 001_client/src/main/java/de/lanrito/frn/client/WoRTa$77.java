/*
 * Action listener that ignores the event and calls OnOpe on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$77
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$77(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$77


	public final void actionPerformed( ActionEvent ade)
	{
		owner.OnOpe();
	}
}
