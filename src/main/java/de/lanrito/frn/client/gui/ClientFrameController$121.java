package de.lanrito.frn.client.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

final class ClientFrameController$121
	implements PropertyChangeListener
{
	private ClientFrameController owner;


	ClientFrameController$121(ClientFrameController ta)
	{
		owner= ta;
	}


	public final void propertyChange( PropertyChangeEvent evt)
	{
		// The property event may arrive on any thread, so the update is queued onto the event
		// dispatch thread.
		SwingUtilities.invokeLater( new Runnable()
		{
			public final void run()
			{
				ClientFrameController.updateMainDividerLocation(owner);
			}
		});
	}
}
