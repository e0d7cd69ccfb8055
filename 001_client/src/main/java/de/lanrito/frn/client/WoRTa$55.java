package de.lanrito.frn.client;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JDialog;

final class WoRTa$55
	extends ComponentAdapter
{
	private WoRTa owner;
	private final JDialog	dialog;
	
	
	WoRTa$55( WoRTa ta, JDialog dialog)
	{
		owner= ta;
		this.dialog= dialog;
	} // #WoRTa$55


	/**
	 * Every showing starts a new Timer that hides the dialog after 5000 ms.
	 */
	public final void componentShown( ComponentEvent e)
	{	
		super.componentShown( e);
		Timer autoCloseTimer= new Timer();
		TimerTask autoCloseTimerTask= new WoRTa$55$1( this, dialog);
		autoCloseTimer.schedule( autoCloseTimerTask, 5000L);
	}
}
