/*
 * Action listener that ignores the event and calls method U on its WoRTa owner.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$81
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$81(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$81


	public final void actionPerformed( ActionEvent ade)
	{
		owner.U();
	}
}
