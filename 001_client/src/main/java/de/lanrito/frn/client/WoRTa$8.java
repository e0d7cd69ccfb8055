package de.lanrito.frn.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WoRTa$8
	extends MouseAdapter
{
	private WoRTa owner;
	
	
	WoRTa$8(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$8


	/**
	 * Any mouse click calls owner.I; the click's details are not passed on.
	 */
	public final void mouseClicked( MouseEvent e)
	{
		owner.I();
	}
}
