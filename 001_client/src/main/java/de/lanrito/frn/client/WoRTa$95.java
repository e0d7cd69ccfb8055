package de.lanrito.frn.client;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

final class WoRTa$95
	implements PropertyChangeListener
{
	private WoRTa owner;


	WoRTa$95(WoRTa ta)
	{
		owner= ta;
	}


	public final void propertyChange( PropertyChangeEvent evt)
	{
		// The property event may arrive on any thread, so break1000ms is queued onto the event
		// dispatch thread.
		SwingUtilities.invokeLater( new Runnable()
		{
			public final void run()
			{
				owner.break1000ms();
			}
		});
	}
}
