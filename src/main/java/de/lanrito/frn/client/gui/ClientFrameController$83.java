/*
 * Component listener that, on each showing of the dialog it holds, schedules a one-shot task on
 * its timer to hide that dialog after five seconds.
 */
package de.lanrito.frn.client.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JDialog;

final class ClientFrameController$83
	extends ComponentAdapter
{
	private ClientFrameController owner;
	private final JDialog	dialog;
	/**
	 * Daemon timer, so a pending hide does not keep the JVM running. One timer serves all
	 * showings, and the task from each showing is scheduled separately.
	 */
	private final Timer	autoCloseTimer= new Timer( true);
	
	
	ClientFrameController$83( ClientFrameController ta, JDialog dialog)
	{
		owner= ta;
		this.dialog= dialog;
	} // #ClientFrameController$83


	/**
	 * Every showing schedules a task that hides the dialog after 5000 ms.
	 */
	public final void componentShown( ComponentEvent e)
	{	
		super.componentShown( e);
		TimerTask autoCloseTimerTask= new ClientFrameController$83$1( this, dialog);
		autoCloseTimer.schedule( autoCloseTimerTask, 5000L);
	}
}
