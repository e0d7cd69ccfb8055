/*
 * Action listener that ignores the event and calls sEsSE on the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$63
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$63(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$63


	public final void actionPerformed( ActionEvent ade)
	{
		owner.sEsSE();
	}
}
