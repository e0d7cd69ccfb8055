/*
 * Change listener that hands each change event to the NTeDI overload of its WoRTa.
 */
package de.lanrito.frn.client;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class WoRTa$87
	implements ChangeListener
{
	private WoRTa owner;
	
	
	WoRTa$87(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$87


	public final void stateChanged( ChangeEvent ce)
	{
		owner.NTeDI( ce);
	}
}
