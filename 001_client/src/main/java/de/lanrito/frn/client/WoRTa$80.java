/*
 * Action listener that ignores the event and calls rESse on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$80
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$80(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$80


	public final void actionPerformed( ActionEvent ade)
	{
		owner.rESse();
	}
}
