/*
 * Thread that presses F24 with java.awt.Robot and releases it 50 ms later; if the Robot cannot be
 * created, the AWTException is logged and no key is sent.
 */
package de.lanrito.frn.client.gui;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.KeyEvent;

final class ClientFrameController$85
	extends Thread
{
	private ClientFrameController owner;
	
	
	ClientFrameController$85(ClientFrameController ta)
	{
		owner= ta;
	} // #ClientFrameController$85


	public final void run()
	{
		try
		{
			// simulate a short press of F24
			Robot	r= new Robot();
			// Lets pending events be handled before the synthetic press.
			r.waitForIdle();
			r.keyPress( KeyEvent.VK_F24);
			// An interrupt only shortens the pause; the release below still runs, so the key is
			// not left held down.
			try{ Thread.sleep( 50); }catch( InterruptedException ie){ }
			r.keyRelease( KeyEvent.VK_F24);
		}
		catch( AWTException ex)
		{
			ClientFrameController.NTeDI_12.error( ex);
		}
	}
}
