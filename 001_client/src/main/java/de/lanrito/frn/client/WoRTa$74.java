/*
 * Action listener that ignores the event and calls EWriS on the WoRTa given at construction,
 * nothing more.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$74
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$74(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$74


	public final void actionPerformed(ActionEvent ade)
	{
		owner.EWriS();
	} // #actionPerformed
}
