/*
 * Action listener that ignores the event and calls TRayS on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$72
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$72(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$72


	public final void actionPerformed( ActionEvent ade)
	{
		owner.TRayS();
	}
}
