package de.lanrito.frn.client;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <code>SubprocessManager</code> coordinates audio codec subprocesses. 
 */
public class SubprocessManager {

	private static Log log = LogFactory.getLog(SubprocessManager.class);

	private static SubprocessManager instance = null;

	/**
	 * This one field holds either the test audio level process or the debug process.
	 * startDebugProcess refuses to start while it is non-null.
	 */
	private Process process = null;
	private Process spareProcess = null;
	private cImaR debugReader;
	private Thread debugThread;
	private deBoS audioLevelTester;
	private Thread audioLevelTesterThread;
	private AudioLevelSocketReader audioLevelReader;
	private List<RDEra> connectionListeners = new ArrayList<RDEra>();

	private SubprocessManager() {
	}

	/**
	 * Get the singleton instance of SubprocessManager.
	 * @return SubprocessManager instance
	 */
	public static SubprocessManager getInstance() {
		if (instance == null) {
			instance = new SubprocessManager();
		}
		return instance;
	}

	/**
	 * Run the audio config parser on a subprocess
	 */
	public static void runAudioConfigParser() {
		try {
			// Runs synchronously. The caller blocks until the parser thread has read all output,
			// and then the process is killed and reaped.
			java.lang.Process process = new ProcessBuilder(Client.ioNsh + Client.RtHER, Client.hyPhe, Client.RablY_2).start();
			if (process == null) {
				return;
			}
			log.debug("subProcess started.");
			ECtAt ACPThread = new ECtAt(process);
			Thread thread = new Thread(ACPThread);
			thread.start();
			try {
				thread.join();
			} catch (InterruptedException e) {
				log.error(e);
			}
			log.debug("destroying subProcess ...");
			// Killing the process after the reader ends covers one that closed its output without
			// exiting. waitFor() then waits until it has ended.
			process.destroyForcibly();
			try {
				process.waitFor();
			} catch (InterruptedException e) {
				log.error(e);
			}
			log.debug("subProcess destroyed.");
		} catch (IOException e) {
			log.error(e);
			showError(e);
		}
	}

	/**
	 * Run the checkrate program in a subprocess
	 * @param {@link java.lang.String} device Audio device
	 */
	public static void runCheckrate(final String device) {
		try {
			// ProcessBuilder passes device as one argument, without shell word splitting.
			java.lang.Process process = new ProcessBuilder(Client.ioNsh + Client.RtHER, Client.LkWAL, device).start();
			if (process == null) {
				return;
			}
			log.debug("subProcess started.");
			CheckrateParser CRPThread = new CheckrateParser(process);
			Thread thread = new Thread(CRPThread);
			thread.start();
			try {
				thread.join();
			} catch (InterruptedException e) {
				log.error(e);
			}
			log.debug("destroying subProcess ...");
			process.destroyForcibly();
			try {
				process.waitFor();
			} catch (InterruptedException e) {
				log.error(e);
			}
			log.debug("subProcess destroyed.");
		} catch (IOException e) {
			log.error(e);
			showError(e);
		}
	}

	/**
	 * <code>startTestAudioLevel</code> starts the testaudiolevel subprocess and sets a new thread to parse its output. 
	 */
	public final void startTestAudioLevel() {
		log.debug("startTestAudioLevel() ...");
		try {
			if (process != null) {
				throw new IOException("subprocess still running !");
			}
			final ProcessBuilder procBuilder = new ProcessBuilder(Client.ioNsh + Client.RtHER, Client.YaNpr, Client.RablY_2);
			// Kept in the field so stopTestAudioLevel() can kill it.
			process = procBuilder.start();
			if (process == null) {
				return;
			}
			log.debug("subProcess started.");
			audioLevelTester = new deBoS(process);
			audioLevelTesterThread = new Thread(audioLevelTester);
			audioLevelTesterThread.start();
		} catch (IOException e) {
			log.error(e);
			showError(e);
		}
	}

	/**
	 * Stop the audioleveltest subprocess and its parser thread.
	 */
	public final void stopTestAudioLevel() {
		log.debug("stopTestAudioLevel() ...");
		if (process != null && audioLevelTesterThread != null) {
			log.debug("destroying subProcess ...");
			process.destroyForcibly();
			try {
				process.waitFor();
			} catch (InterruptedException e) {
				log.error(e);
			}
			log.debug("subProcess destroyed.");
			process = null;
			audioLevelTesterThread = null;
		}
	}

	/**
	 * Run the debug subprocess and set a thread to parse its output.
	 */
	public final void startDebugProcess() {
		try {
			if (process != null) {
				throw new IOException("subprocess still running !");
			}
			log.debug("starting subProcess ...");
			final ProcessBuilder procBuilder = new ProcessBuilder(Client.ioNsh + Client.RtHER, "debug", Client.RablY_2);
			process = procBuilder.start();
			if (process != null) {
				debugReader = new cImaR(process);
				// Only listeners registered by now are handed to this reader. Ones added later
				// through addConnectionListener reach only notifyConnectionListeners.
				Iterator<RDEra> iter = connectionListeners.iterator();
				while (iter.hasNext()) {
					debugReader.NTeDI(iter.next());
				}
				debugThread = new Thread(debugReader);
				debugThread.start();
				log.debug("subProcess started.");
				// Listeners are told the connection started only after the reader thread is
				// running.
				notifyConnectionListeners(1); // connection started
			}
		} catch (IOException e) {
			log.error(e);
			showError(e);
		}
	}

	/**
	 * Stop the debug subprocess and its parser thread.
	 */
	public final void stopDebugProcess() {
		if (process != null) {
			log.debug("destroying subProcess ...");
			// The level reader is stopped first, which closes its socket and resets both meters to
			// 0.
			stopAudioLevelReader();
			process.destroyForcibly();
			try {
				process.waitFor();
			} catch (InterruptedException e) {
				log.error(e);
			}
			log.debug("subProcess destroyed.");
			process = null;
			// Listeners hear "stopped" only if a process was running, so a second stop call
			// notifies no one.
			notifyConnectionListeners(2); // connection stopped
		}
	}

	/**
	 * Starts a thread to read Socket output of debug process.
	 */
	public final void startAudioLevelReader(final int localPort) {
		log.debug("startAudioLevelReader() ...");
		// Connects to localhost. If nothing is listening, connect() fails within about 1000 ms and
		// the field is cleared, so stopAudioLevelReader() has nothing to stop.
		audioLevelReader = new AudioLevelSocketReader("localhost", localPort);
		boolean socketConnected = audioLevelReader.connect();
		if (socketConnected) {
			new Thread(audioLevelReader).start();
		} else {
			audioLevelReader = null;
		}
	}

	/**
	 * Stops the audio level reader thread, if any.
	 */
	private void stopAudioLevelReader() {
		log.debug("stopAudioLevelReader() ...");
		if (audioLevelReader != null) {
			audioLevelReader.stop();
			audioLevelReader = null;
		}
	}

	/**
	 * Run the script the with lines as given.
	 * @param {@link java.lang.String} script Filename as command
	 * @param {@link java.lang.String} line1 First line to be processed
	 * @param {@link java.lang.String} line2 Second line to be processed
	 */
	public static void runScript(final String script, final String line1, final String line2) {
		try {
			log.debug(script + " " + line1 + " " + line2 + " ...");
			// Neither waits for the script nor reads its output. Only failure to start is
			// reported.
			final java.lang.Process process = new ProcessBuilder(script, line1, line2).start();
			if (process == null) {
				return;
			}
			log.debug(script + " started.");
		} catch (IOException e) {
			log.error(e);
			showError(e);
		}
	}

	/**
	 * Adds listeners
	 * @param rdEralistener
	 */
	public final void addConnectionListener(final RDEra rdEralistener) {
		connectionListeners.add(rdEralistener);
	}

	/**
	 * notifyConnectionListeners
	 * 
	 * @param event 1 = connection started, 2 = connection stopped
	 */
	private void notifyConnectionListeners(final int event) {
		// 1 calls TielI, 2 calls Cosin, and any other value notifies no listener.
		log.debug("notifyConnectionListeners, event=" + event);
		RDEra listener;
		Iterator<RDEra> iter = connectionListeners.iterator();
		while (iter.hasNext()) {
			listener = (RDEra) iter.next();
			if (event == 1) {
				listener.TielI();
			} else if (event == 2) {
				listener.Cosin();
			}
		}
	}

	/**
	 * Show error dialog
	 * @param {@link java.lang.Exception} e The exception to show
	 */
	private static void showError(final Exception e) {
		final String msg = "Message: " + e.getMessage();
		final String title = e.getClass().getName();
		// The dialog has no parent window, and the call returns only after it is dismissed.
		JOptionPane.showMessageDialog(null, msg, title, JOptionPane.ERROR_MESSAGE);
	}
	
}
