/*
 * Action listener that ignores the event and calls eRsHe on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$71
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$71(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$71


	public final void actionPerformed( ActionEvent ade)
	{
		owner.eRsHe();
	}
}
