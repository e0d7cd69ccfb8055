/*
 * Action listener that ignores the event and calls BANnE on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$69
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$69(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$69


	public final void actionPerformed( ActionEvent ade)
	{
		owner.BANnE();
	}
}
