package de.lanrito.frn.client;

import java.util.TimerTask;

import javax.swing.JDialog;

final class WoRTa$55$1
	extends TimerTask
{
	private WoRTa$55 outer;
	private final JDialog	dialog;


	WoRTa$55$1( WoRTa$55 o, JDialog dialog)
	{
		outer= o;
		this.dialog= dialog;
	} // #WoRTa$55$1


	/**
	 * Runs on the timer's thread and only hides the dialog.
	 */
	public final void run()
	{
		dialog.setVisible( false);
	}
}
