/*
 * Action listener that ignores the event and calls deRMe on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$65
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$65(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$65


	public final void actionPerformed( ActionEvent ade)
	{
		owner.deRMe();
	}
}
