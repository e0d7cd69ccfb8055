/*
 * Timer task that hides, when it fires, the dialog passed at construction.
 */
package de.lanrito.frn.client.gui;

import java.util.TimerTask;

import javax.swing.JDialog;

final class ClientFrameController$83$1
	extends TimerTask
{
	private ClientFrameController$83 outer;
	private final JDialog	dialog;


	ClientFrameController$83$1( ClientFrameController$83 o, JDialog dialog)
	{
		outer= o;
		this.dialog= dialog;
	} // #ClientFrameController$83$1


	public final void run()
	{
		// Runs on the Timer's own thread.
		dialog.setVisible( false);
	}
}
