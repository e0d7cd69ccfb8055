/*
 * Action listener that ignores the event and calls GaRdi on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$67
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$67(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$67


	public final void actionPerformed( ActionEvent ade)
	{
		owner.GaRdi();
	}
}
