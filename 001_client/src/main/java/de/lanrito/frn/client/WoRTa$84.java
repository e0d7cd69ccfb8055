/*
 * Window listener that hands each window-closing event to the NTeDI overload of its WoRTa.
 */
package de.lanrito.frn.client;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WoRTa$84
	extends WindowAdapter
{
	private WoRTa owner;
	
	
	WoRTa$84(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$84


	public final void windowClosing( WindowEvent we)
	{
		owner.NTeDI( we);
	}
}
