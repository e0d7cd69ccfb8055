/*
 * Action listener that ignores the event and calls method E on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$7
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$7(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$7


	public final void actionPerformed(ActionEvent ade)
	{
		owner.E();
	} // #actionPerformed
}
