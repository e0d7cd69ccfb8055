/*
 * Item listener that calls the owning WoRTa's GRagE only when an item becomes selected, ignoring
 * deselection events.
 */
package de.lanrito.frn.client;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class WoRTa$57
	implements ItemListener
{
	private WoRTa owner;
	
	
	WoRTa$57(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$57


	public final void itemStateChanged( ItemEvent ige)
	{
		if( ige.getStateChange() == ItemEvent.SELECTED)
			owner.GRagE();
	}
}
