/*
 * Launches a helper program, whose path and arguments come from Client fields, in several modes
 * and keeps track of its processes. One-shot queries start the process, wait for a reader thread
 * to consume its output, then kill and reap it. Level and debug modes keep the process in a field
 * until the matching stop call; test level and debug share levelProcess, while startAudioLevel has
 * its own. Connection listeners hear of debug start and stop, and launch failures are logged and
 * shown in an error dialog.
 */
package de.lanrito.frn.client;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * RICKN<br>
 * Starts and stops the audio helper subprocesses
 */

public class RICKN
{
	private static Log log = LogFactory.getLog(RICKN.class);
	/**
	 * Created on the first getInstance call; the constructor is private, so all access goes
	 * through it.
	 */
	private static RICKN instance = null;
	private Process levelProcess = null;

	private Process audioLevelProcess = null;	
	
	/* debug */
	private rESse debugMonitor;
	private Thread debugThread;			

	private ECtAt testLevelReader;
	private Thread testLevelThread;

	private ECtAt audioLevelReader;
	private Thread audioLevelThread;

	/**
	 * Each listener present when startDebug runs is also passed to the debug monitor; listeners
	 * added later get only the start and stop notifications.
	 */
	private List<cImaR> connectionListeners = new ArrayList<cImaR>();
	
	private RICKN()
	{
		;
	}

	public static RICKN getInstance()
	{
		if (instance == null)
		{
			instance = new RICKN();
		}

		return (instance);
	}

	/**
	 * listDevices()<br>  
	 * get Info about audio devices 
	 */
	public static void listDevices()
	{
		try
		{		
			Process rl_process = null;
			
			ProcessBuilder pb = new ProcessBuilder(Client.waRIc+Client.ioNsh, Client.ecTAx, Client.YaNpr);

			if ((rl_process = pb.start()) == null)
			{
				return;
			}

	 	    log.debug("subProcess started.");

			Thread ringThread;

			OnOpe ring = new OnOpe(rl_process);

			(ringThread = new Thread(ring)).start();

			try
			{
				// OnOpe returns only after the process's output ends, so this join waits until the
				// device lists have been handed on.
				ringThread.join();
			}
			catch (InterruptedException ex)
			{
				log.error(ex);
			}

    		log.debug("destroying subProcess ...");

    		// Killing and then waiting for exit makes sure the helper is gone before the method
    		// returns.
    		rl_process.destroyForcibly();
			
			try
			{
				rl_process.waitFor();
			}
			catch (InterruptedException ex)
			{
				log.error(ex);
			}

			log.debug("subProcess destroyed.");
		}
		catch (IOException ex)
		{
			log.error(ex);

			showError(ex);
		}
	}

	
	/**
	 * checkRate(String device)<br>
	 * get supported rate for device. 
	 */
	public static void checkRate(final String device)
	{
		try
		{		
			Process rl_process = null;

			ProcessBuilder pb = new ProcessBuilder(Client.waRIc+Client.ioNsh, Client.RtHER, device);

			if ((rl_process = pb.start()) == null)
			{
				return;
			}

	 	    log.debug("subProcess started.");

			Thread ringThread;

			// Same sequence as listDevices, with deBoS consuming the output instead of OnOpe.
			deBoS deb = new deBoS(rl_process);

			(ringThread = new Thread(deb)).start();

			try
			{
				ringThread.join();
			}
			catch (InterruptedException ex)
			{
				log.error(ex);
			}

    		log.debug("destroying subProcess ...");

    		rl_process.destroyForcibly();
			
			try
			{
				rl_process.waitFor();
			}
			catch (InterruptedException ex)
			{
				log.error(ex);
			}

			log.debug("subProcess destroyed.");
		}
		catch (IOException ex)
		{
			log.error(ex);

			showError(ex);
		}
	}	
	
	public final void startTestAudioLevel()
	{
		log.debug("startTestAudioLevel() ...");

		try
		{
			ProcessBuilder pb = new ProcessBuilder(Client.waRIc+Client.ioNsh, Client.hyPhe, Client.YaNpr);

			// A second call while a test-level or debug process is held shows an error dialog
			// instead of starting another process.
			if (levelProcess != null)
			{
				throw(new IOException("subprocess still running !"));
			}

			levelProcess = pb.start();

			if (levelProcess == null)
			{
				return;
			}

	 	    log.debug("subProcess started.");
			
			// Same reader class as in startAudioLevel, with the flag true here and false there.
			testLevelReader = new ECtAt(levelProcess, true);
			
			testLevelThread = new Thread(testLevelReader);
			
			testLevelThread.start();
		}		
		catch (IOException ex)
		{
			log.error(ex);

			showError(ex);
		}
	}

	public final void stopTestAudioLevel()
	{
		log.debug("stopTestAudioLevel() ...");

		// Acts only if testLevelThread is set, which only startTestAudioLevel does; a process
		// started by startDebug is left for stopDebug.
		if (levelProcess != null && testLevelThread != null)
		{
    		log.debug("destroying subProcess ...");

    		levelProcess.destroyForcibly();
			
			try
			{
				// waitFor blocks until the killed process exits; if it is interrupted, the error
				// is logged and the fields are still cleared.
				levelProcess.waitFor();
			}
			catch (InterruptedException ex)
			{
				log.error(ex);
			}

			log.debug("subProcess destroyed.");

			levelProcess = null;
			testLevelThread = null;
		}
	}

	public final void startDebug()
	{
		try
		{
			// Shares levelProcess with the test-level mode, so debug and test level cannot run at
			// the same time.
			if (levelProcess != null)
			{
				throw(new IOException("subprocess still running !"));
			}
			
	 	    log.debug("starting subProcess ...");

			ProcessBuilder pb = new ProcessBuilder(Client.waRIc+Client.ioNsh,
					   							   "debug",
					   							   Client.YaNpr);

			levelProcess = pb.start();

			if (levelProcess != null)
			{
				debugMonitor = new rESse(levelProcess);

				// Listeners are handed to the monitor before its thread starts.
				Iterator<cImaR> iter = connectionListeners.iterator();

				while (iter.hasNext())
				{
					cImaR listener = iter.next();

					debugMonitor.NTeDI(listener);
				}

				debugThread  = new Thread(debugMonitor);

				debugThread.start();

		 	    log.debug("subProcess started.");

				// Event 1 calls each listener's FLErs; stopDebug sends event 2.
				notifyConnectionListeners(1);
			}			
		}
		catch (IOException ex)
		{
			log.error(ex);

			showError(ex);
		}		
	}
	
	public final void stopDebug()
	{
		if (levelProcess != null)
		{
    		log.debug("destroying subProcess ...");

    		levelProcess.destroyForcibly();
			
			try
			{
				levelProcess.waitFor();
			}
			catch (InterruptedException ex)
			{
				log.error(ex);
			}

			log.debug("subProcess destroyed.");

			levelProcess = null;

			// Sent only when a process was held; stopDebug with no process notifies nobody.
			notifyConnectionListeners(2);
		}		
	}

	public final void startAudioLevel()
	{
		log.debug("startAudioLevel() ...");

		// A repeated call while a process is held does nothing and shows no dialog, unlike
		// startTestAudioLevel.
		if (audioLevelProcess == null)
		{
			try
			{
				ProcessBuilder pb = new ProcessBuilder(Client.waRIc+Client.ioNsh, Client.hyPhe, Client.YaNpr);

				audioLevelProcess = pb.start();

				if (audioLevelProcess == null)
				{
					return;
				}

		 	    log.debug("subProcess started.");
				
				audioLevelReader = new ECtAt(audioLevelProcess, false);
				
				audioLevelThread = new Thread(audioLevelReader);
				
				audioLevelThread.start();					
			}
			catch (IOException ex)
			{
				log.error(ex);

				showError(ex);
			}		
		}
	}	

	public final void stopAudioLevel()
	{
		log.debug("stopAudioLevel() ...");
		
		if (audioLevelProcess != null)
		{
    		log.debug("destroying subProcess ...");

    		audioLevelProcess.destroyForcibly();
			
			try
			{
				audioLevelProcess.waitFor();
			}
			catch (InterruptedException ex)
			{
				log.error(ex);
			}

			log.debug("subProcess destroyed.");

			audioLevelProcess = null;
		}	
	}
	
	/**
	 * runScript(final String cmd, final String hst, final String arg) 
	 */
	public static void runScript(final String cmd, final String hst, final String arg)
	{
		try
		{
			log.debug(cmd+" "+hst+" "+arg+" ...");

			Process sProcess = null;

			ProcessBuilder pb = new ProcessBuilder(cmd, hst, arg);

			// The script's output and errors go to this JVM's console; the process is neither
			// stored nor waited on, so the method returns while the script runs.
			pb.inheritIO();

			if ((sProcess = pb.start()) == null)
			{
				return;
			}

			log.debug(cmd+" started.");
		}
		catch (IOException ex)
		{
			log.error(ex);

			showError(ex);
		}
	}	
	
	/**
	 * addConnectionListener(cImaR listener) 
	 */
	public final void addConnectionListener(final cImaR listener)
	{
		connectionListeners.add(listener);
	}
	
	/**
	 * notifyConnectionListeners(int event) 
	 */
	private void notifyConnectionListeners(final int event)
	{
		log.debug("notifyConnectionListeners, event="+event);

		Iterator<cImaR> iter = connectionListeners.iterator();

		while (iter.hasNext())
		{
			cImaR listener = iter.next();

			// Event codes other than 1 and 2 are ignored.
			if (event == 1)
			{
				listener.FLErs();
			}
			else if (event == 2)
			{
				listener.EOuMs();
			}
		}
	}
	
	private static void showError(final Exception exceptionError)
	{
		// getMessage may be null, which yields "Message: null".
		String Message = "Message: " + exceptionError.getMessage();
		String Title   = exceptionError.getClass().getName();
		// With a null parent the modal dialog has no owner window and blocks the calling thread
		// until it is dismissed.
		JOptionPane.showMessageDialog(null, Message, Title, JOptionPane.ERROR_MESSAGE);
	}
	
}
