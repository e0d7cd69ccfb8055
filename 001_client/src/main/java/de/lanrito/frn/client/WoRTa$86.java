/*
 * Change listener that ignores the event and calls cImaR on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class WoRTa$86
	implements ChangeListener
{
	private WoRTa owner;
	
	
	WoRTa$86(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$86


	public final void stateChanged( ChangeEvent ce)
	{
		owner.cImaR();
	}
}
