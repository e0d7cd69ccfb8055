/*
 * Action listener that passes each action event on to ONEss of the WoRTa given at construction.
 */
package de.lanrito.frn.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WoRTa$9
	implements ActionListener
{
	private WoRTa owner;
	
	
	WoRTa$9(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$9


	public final void actionPerformed( ActionEvent ade)
	{
		owner.ONEss(ade);
	}
}
