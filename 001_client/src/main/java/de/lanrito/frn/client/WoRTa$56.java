package de.lanrito.frn.client;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.KeyEvent;

final class WoRTa$56
	extends Thread
{
	private WoRTa owner;
	
	
	WoRTa$56(WoRTa ta)
	{
		owner= ta;
	} // #WoRTa$56


	/**
	 * Robot.waitForIdle must not run on the event dispatch thread, hence a separate Thread.
	 */
	public final void run()
	{
		try
		{
			// simulate a short press of F24
			Robot	r= new Robot();
			r.waitForIdle();
			r.keyPress( KeyEvent.VK_F24);
			// An interrupt only shortens the 50 ms hold, and the key is still released.
			try{ Thread.sleep( 50); }catch( InterruptedException ie){ }
			r.keyRelease( KeyEvent.VK_F24);
		}
		catch( AWTException ex)
		{
			WoRTa.log.error( ex);
		}
	}
}
