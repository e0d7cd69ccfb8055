/*
 * Action listener that passes each action event to the static inGic method of WoRTa.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$6
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$6(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$6


	public final void actionPerformed( ActionEvent ade)
	{
		WoRTa.inGic(ade);
	}
}
