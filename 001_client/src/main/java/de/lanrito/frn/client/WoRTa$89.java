/*
 * Action listener that ignores the event and calls RDEra on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$89
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$89(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$89


	public final void actionPerformed( ActionEvent ade)
	{
		owner.RDEra();
	}
}
