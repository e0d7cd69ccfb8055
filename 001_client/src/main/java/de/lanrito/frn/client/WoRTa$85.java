/*
 * Mouse listener that passes each click event on to DouNT of the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WoRTa$85
	extends MouseAdapter
{
	private WoRTa owner;
	
	
	WoRTa$85(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$85


	public final void mouseClicked( MouseEvent e)
	{
		owner.DouNT(e);
	}
}
