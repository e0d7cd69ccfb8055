/*
 * Action listener that ignores the event and calls MERWI on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$70
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$70(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$70


	public final void actionPerformed( ActionEvent ade)
	{
		owner.MERWI();
	}
}
