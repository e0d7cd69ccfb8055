/*
 * Tree selection listener that calls RICKN on its WoRTa for every selection change, ignoring the
 * event.
 */
package de.lanrito.frn.client;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

final class WoRTa$83
	implements TreeSelectionListener
{
	private WoRTa owner;
	
	
	WoRTa$83(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$83


	public final void valueChanged( TreeSelectionEvent e)
	{
		owner.RICKN();
	}
}
