/*
 * Mouse listener that passes each click event on to inGic of the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WoRTa$59
	extends MouseAdapter
{
	private WoRTa owner;
	
	
	WoRTa$59(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$59


	public final void mouseClicked( MouseEvent e)
	{
		owner.inGic(e);
	}
}
