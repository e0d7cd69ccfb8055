/*
 * Starts external helper processes and hands their output to parser or reader objects that run on
 * separate threads. The static methods aE, F and aF run a helper to completion: they start it,
 * join the parser thread, force-kill and wait for the process, then delete the Client.HyRAn file.
 * The instance methods manage one longer-lived process in the process field: aG and aH handle the
 * level test, aI and aJ the debug-mode process. aJ also stops the socket reader started by Ftedb
 * and reports start and stop to the registered listeners. The single instance comes from NTeDI(),
 * and any IOException is logged and shown in a Swing dialog.
 */
package de.lanrito.frn.client;

import de.lanrito.frn.client.gui.ClientFrameController;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * External helper processes are run as command line processes, their
 * output is read on the Java side through streams (pipes).
 */

public class SubprocessManager {
    
    // logging:
    private static Log log = LogFactory.getLog(SubprocessManager.class);
    // singleton pattern:
    private static SubprocessManager instance = null;
    // processes for asnychronous assignments...
    private Process process;
    /**
     * Only set to null, in the constructor.
     */
    private Process spareProcess;
    
    /**
     * Created by aI for each debug-mode start and given the listeners registered at that point.
     */
    private StdoutParser debugReader;
    private Thread debugThread;
    /**
     * Created by aG for the level test; the thread below drives it.
     */
    private ieRow levelReader;
    private Thread levelThread;
    
    /**
     * Set by Ftedb only when the reader's YaNpr() returns true, and cleared again by
     * stopAudioLevelReader.
     */
    private AudioLevelSocketReader audioLevelReader;
    
    /**
     * Raw list; ieRow adds to it and the elements are read back as atiMe.
     */
    private ArrayList listeners;
    
    
    /**
     * constructor
     */
    private SubprocessManager() {
	this.process = null;
	this.spareProcess = null;
	
	this.listeners = new ArrayList();
    }
    
    
    /* ********************************************************************** */

    /**
     * get the singleton of SubProcessManager
     * @return SubProcessManager
     */
    public static SubprocessManager NTeDI() {
	// The instance is created on the first call, and every later call returns that same object.
	if (instance == null) {
	    instance = new SubprocessManager();
	}
	return instance;
    } // getInstance()
    
    
    /* ********************************************************************** */

    /**
     * run the helper process which lists the audio configuration and parse its output.
     */
    public static void aE() {
        try {
            Process process;
            if ((process =
                    new ProcessBuilder(
                        new StringBuilder(String.valueOf(Client.DouNT)).append(Client.ecTAx).toString(),
                        Client.RtHER)
                        .start()) == null)
                return;
            log.debug("subProcess started.");
            // The parser reads the process output on its own thread, and join() blocks the caller
            // until parsing ends.
            DeviceListReader audioConfigParser = new DeviceListReader(process);
            Thread parserThread;
            (parserThread = new Thread(audioConfigParser)).start();
            try {
                parserThread.join();
            } catch (InterruptedException ex) {
                log.error(ex);
            }
            log.debug("destroying subProcess ...");
            // The process is killed even when it has already finished, and waitFor makes sure it
            // has exited before the file is deleted.
            process.destroyForcibly();
            try {
                process.waitFor();
            } catch (InterruptedException ex) {
                log.error(ex);
            }
            // delete() returns false when the file is absent, so the message is logged only when a
            // file was actually removed.
            if (new File(Client.HyRAn).delete())
                log.debug(new StringBuilder(Client.HyRAn).append(" deleted.").toString());
            log.debug("subProcess destroyed.");
        } catch (IOException ex) {
            log.error(ex);
    	    showError(ex);
        }
    }
    
    /**
     * run the helper process which checks the rates of a device and parse its output
     * @param device device passed to the helper process
     */
    public static void F(String device) {
        try {
            Process process;
            if ((process =
                    new ProcessBuilder(
                        new StringBuilder(String.valueOf(Client.DouNT)).append(Client.ecTAx).toString(),
                        Client.LkWAL,
                        device)
                        .start()) == null)
                return;
            log.debug("subProcess started.");
            CheckrateParser checkrateParser = new CheckrateParser(process);
            Thread parserThread;
            (parserThread = new Thread(checkrateParser)).start();
            try {
                parserThread.join();
            } catch (InterruptedException ex) {
                log.error(ex);
            }
            log.debug("destroying subProcess ...");
            process.destroyForcibly();
            try {
                process.waitFor();
            } catch (InterruptedException ex) {
                log.error(ex);
            }
            if (new File(Client.HyRAn).delete())
                log.debug(new StringBuilder(Client.HyRAn).append(" deleted.").toString());
            log.debug("subProcess destroyed.");
        } catch (IOException ex) {
            log.error(ex);
            showError(ex);
        }
    }
    
    /**
     * run the helper process which lists the audio speed configuration and parse its output.
     */
    public static void aF() {
        try {
            Process process;
            if ((process =
                    new ProcessBuilder(
                        new StringBuilder(String.valueOf(Client.DouNT)).append(Client.ecTAx).toString(),
                        Client.hyPhe,
                        Client.RablY)
                        .start()) == null)
                return;
            log.debug("subProcess started.");
            AudioSpeedConfigParser audioSpeedConfigParser = new AudioSpeedConfigParser(process);
            Thread parserThread;
            (parserThread = new Thread(audioSpeedConfigParser)).start();
            try {
                parserThread.join();
            } catch (InterruptedException ex) {
                log.error(ex);
            }
            log.debug("destroying subProcess ...");
            process.destroyForcibly();
            try {
                process.waitFor();
            } catch (InterruptedException ex) {
                log.error(ex);
            }
            if (new File(Client.HyRAn).delete())
                log.debug(new StringBuilder(Client.HyRAn).append(" deleted.").toString());
            log.debug("subProcess destroyed.");
        } catch (IOException ex) {
            log.error(ex);
            showError(ex);
        }
    }
    
    /**
     * start the audio level test process and a reader for its output.
     */
    public final void aG() {
    	log.debug("startTestAudioLevel() ...");
        try {
            // aG and aI share the single process field, so only one of them can run at a time; the
            // thrown IOException goes to the catch and shows a dialog.
            if (this.process != null)
                throw new IOException("subprocess still running !");
            ProcessBuilder procBuilder =
                    new ProcessBuilder(
                        new StringBuilder(String.valueOf(Client.DouNT)).append(Client.ecTAx).toString(),
                        Client.YaNpr,
                        Client.RablY);
            this.process = procBuilder.start();
            if (this.process == null)
            	return;
            log.debug("subProcess started.");
            this.levelReader = new ieRow(this.process);
            this.levelThread = new Thread(this.levelReader);
            this.levelThread.start();
        } catch (IOException ex) {
            log.error(ex);
            showError(ex);
        }
    }
    public final void aH() {
    	log.debug("stopTestAudioLevel() ...");
        // Does nothing when no level test was started.
        if (this.process != null && this.levelThread != null) {
    	    log.debug("destroying subProcess ...");
            this.process.destroyForcibly();
            try {
                this.process.waitFor();
            } catch (InterruptedException ex) {
                log.error(ex);
            }
            if (new File(Client.HyRAn).delete())
                log.debug(new StringBuilder(Client.HyRAn).append(" deleted.").toString());
            log.debug("subProcess destroyed.");
            // Clearing the field lets aG or aI start a new process afterwards.
            this.process = null;
            this.levelThread = null;
        }
    }
    
    
    /* ********************************************************************** */

    /**
     * start the required subprocess in debug mode and a reader for its output
     */
    public final void aI() {
        try {
            if (this.process != null)
                throw new IOException("subprocess still running !");
            log.debug("starting subProcess ...");
            ProcessBuilder procBuilder =
                    new ProcessBuilder(
                        new StringBuilder(String.valueOf(Client.DouNT)).append(Client.ecTAx).toString(),
                        "debug",
                        Client.RablY);
            this.process = procBuilder.start();
            if (this.process != null) {
                this.debugReader = new StdoutParser(this.process);
                // Listeners registered before this call are passed to the new reader; ones added
                // afterwards through ieRow reach it only on the next aI.
                Iterator<atiMe> iter = this.listeners.iterator();
                while (iter.hasNext())
                    this.debugReader.NTeDI(iter.next());
                this.debugThread = new Thread(this.debugReader);
                this.debugThread.start();
                log.debug("subProcess started.");
                // Listeners are told about the start only after the reader thread is running.
                notifyConnectionListeners(1);
            }
        } catch (IOException ex) {
            log.error(ex);
            showError(ex);
        }
    }
    public final void aJ() {
        if (this.process != null) {
    	    log.debug("destroying subProcess ...");
            // The level reader is stopped before the process is killed, and listeners get event 2
            // only after it has exited.
            stopAudioLevelReader();
            this.process.destroyForcibly();
            try {
                this.process.waitFor();
            } catch (InterruptedException ex) {
                log.error(ex);
            }
            if (new File(Client.HyRAn).delete())
                log.debug(new StringBuilder(Client.HyRAn).append(" deleted.").toString());
            log.debug("subProcess destroyed.");
            this.process = null;
            notifyConnectionListeners(2);
        }
    }
    
    /**
     * startAudioLevelReader
     */
    public final void Ftedb(int port) {
        log.debug("startAudioLevelReader() ...");
        // Reads from localhost on the given port; when YaNpr() returns false the reader is dropped
        // and no thread starts.
        this.audioLevelReader = new AudioLevelSocketReader("localhost", port);
        this.audioLevelReader.ateDI(ClientFrameController.NTeDI());
        if (this.audioLevelReader.YaNpr())
            new Thread(this.audioLevelReader).start();
        else
            this.audioLevelReader = null;
    }
    /**
     * stopAudioLevelReader
     */
    private void stopAudioLevelReader() {
        log.debug("stopAudioLevelReader() ...");
        if (this.audioLevelReader != null) {
            // Clearing the field afterwards makes repeated calls do nothing.
            this.audioLevelReader.aA();
            this.audioLevelReader = null;
        }
    }
        
    /* ********************************************************************** */

    /**
     * launch a shell script
     * @param script command to launch: full path or relative executed in working directory 
     * @param optionName first argument passed to the script
     * @param option second argument passed to the script
     */
    public static void ONEss(String script,
	    String optionName, String option) {
	try {
	    // The arguments are passed to ProcessBuilder one by one, without a shell, so spaces inside
	    // them are not split.
	    log.debug(script + " " + optionName + " " + option + " ...");
	    ProcessBuilder procBuilder = new ProcessBuilder(
		    script,
		    optionName,
		    option);
	    // The process is neither stored nor waited for. Its output goes to the client's own.
	    procBuilder.inheritIO();
	    Process process = procBuilder.start();
	    if (process == null)
		return;
	    log.debug(script + " started.");
	} catch (IOException ex) {
	    log.error(ex);
	    showError(ex);
	}
    } // launchProcess()
    
    
    /* ********************************************************************** */

    public final void ieRow(ClientFrameController listener) {
        // Duplicates are not checked, so a listener added twice receives each event twice.
        this.listeners.add(listener);
    }
    // event 1: subprocess started, event 2: subprocess stopped
    private void notifyConnectionListeners(int event) {
        log.debug("notifyConnectionListeners, event=" + event);
        // Event 1 calls b() and event 2 calls h() on each listener, in the order they were added;
        // any other value is ignored.
        Iterator<atiMe> iter = this.listeners.iterator();
        while (iter.hasNext()) {
            atiMe listener = iter.next();
            if (event == 1)
        	listener.b();
            else if (event == 2)
        	listener.h();
        }
    }
    
    
    /* ********************************************************************** */

    /**
     * shows error in MessageBox
     */
    private static void showError(IOException exceptionError) {
	// The exception class name becomes the title; a FileNotFoundException shows as
	// "java.io.FileNotFoundException" above its message.
	String errorMessage = "Message: " + exceptionError.getMessage();
			String title = exceptionError.getClass().getName();
	JOptionPane.showMessageDialog(
		null,
		errorMessage,
		title,
                JOptionPane.ERROR_MESSAGE);
    } // showError()
    
}
