/*
 * Action listener that ignores the event and calls BLeSi on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$99
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$99(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$99


	public final void actionPerformed( ActionEvent ade)
	{
		owner.BLeSi();
	}
}
