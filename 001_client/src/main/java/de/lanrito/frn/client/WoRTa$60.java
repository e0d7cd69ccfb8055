/*
 * Mouse listener that passes each click event on to waRIc of the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WoRTa$60
	extends MouseAdapter
{
	private WoRTa owner;
	
	
	WoRTa$60(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$60


	public final void mouseClicked( MouseEvent e)
	{
		owner.waRIc(e);
	}
}
