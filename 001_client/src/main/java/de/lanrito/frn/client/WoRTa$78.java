/*
 * Action listener that ignores the event and calls ECtAt on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$78
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$78(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$78


	public final void actionPerformed( ActionEvent ade)
	{
		owner.ECtAt();
	}
}
