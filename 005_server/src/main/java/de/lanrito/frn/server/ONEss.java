/*
 * Serves one connected radio-network client over a TCP socket, one instance and thread per
 * connection. run() tunes the socket, registers the agent with the server and starts a companion
 * thread. That thread drains the outputQueue to the socket and writes a one-byte keep-alive when
 * idle. The main loop meanwhile reads LF-terminated lines and hands each to processLine. The first
 * line must be a CT login, which asks up to three sysman connections for client IDs, picks a
 * combined verdict and assigns rights, after which RX0/TX0/TX1 drive voiceState from 0 to 1 to 2
 * while 325-byte voice frames are relayed to the other agents of the same WoRTa network. Other
 * agents, timers and helper threads reach this client only by enqueuing hyPhe buffers through
 * NTeDI(hyPhe), while the network object, the static backup server fields and the shared
 * sysmanOfflineClientIDs map are the state held in common with other agents.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.XStream;

import de.lanrito.frn.commons.FRNUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.validator.routines.EmailValidator;

public class ONEss extends NTeDI implements LkWAL, Runnable {

	protected static Log log = LogFactory.getLog(ONEss.class);
	
	private ThreadGroup     threadGroup  = null;
	/**
	 * All networks of the server keyed by name; the NT field of a CT login selects one, and
	 * unknown or blank names fall back to the entry under Server.atiMe.
	 */
	private HashMap<String, WoRTa> networks     = null;
	/**
	 * Stays null until a CT login is accepted, so the disconnect cleanup in run() only touches a
	 * network the client actually joined.
	 */
	private WoRTa         network      = null;
	private Socket     clientSocket = null;
	/**
	 * Map shared by all agents from "email|password" to the synthetic "__1_" client ID issued
	 * while a sysman answered NOK; a second login with the same key finds the entry and is treated
	 * as a duplicate.
	 */
	private ConcurrentHashMap<String, String> sysmanOfflineClientIDs = null;
	private DataOutputStream outStream = null;
	private DataInputStream inStream = null;
	/**
	 * Filled from any thread through NTeDI(hyPhe) and emptied by the output thread, one buffer per
	 * 10 ms cycle, or once by the main loop before a rejected login closes the session.
	 */
	private ConcurrentLinkedQueue<hyPhe> outputQueue = new ConcurrentLinkedQueue<hyPhe>();
	private ReentrantLock outputLock   = new ReentrantLock();
	/**
	 * Connect phase: 0 until login, 1 after an accepted CT answer has been queued, 2 after the
	 * client's first RX0 has joined it to the network's client list.
	 */
	private int connectState = 0; 
	private int voiceState = 0; // 0=no voice transmission, 1=waiting for voice data, 2=receiving voice data
	/**
	 * Slot 0 is never read; every loop and the slot selection on reconnect use indices 1 to 3
	 * only, matching the three client IDs stored through NTeDI(int, String).
	 */
	private waRIc[] sysmanClients = new waRIc[4];
	private int sysmanCount = 0;
	
	/**
	 * Static, so the latest constructor that received a backup address overwrites it for every
	 * agent; the values are echoed in BN/BP of login answers.
	 */
	private static String backupServerAddr = "";
	private static String backupServerPort = "";

	/**
	 * Volatile because the reader loop, the output thread, the abort timer and other agents
	 * calling NTeDI_4 all write it, and each loop reads it to end.
	 */
	private volatile boolean stopped = false;
	private XStream myXStream = null;
	/**
	 * Set when the first accepted TX1 frame arrives (voiceState 1); the TOT check measures against
	 * it and RX0 uses it for the logged duration.
	 */
	private long txStartTime = -1;
	private boolean totExceeded = false;
	/**
	 * Number of consecutive 10 ms output-thread cycles with nothing to send; reset by outgoing
	 * data, by each received line and after each keep-alive.
	 */
	private int idleCount = 0;
	/**
	 * Zero means this client never finished a transmission, which TX0 treats as exempt from the
	 * speech pause.
	 */
	private long lastTxStopTime = 0;
	private boolean firstLine = true;
	private boolean muteListPending;
	private boolean blockListPending;
	/**
	 * Set when an admin or access list could not be sent because its recipient was transmitting;
	 * sendPendingLists resends the list once voice stops.
	 */
	private boolean adminListPending;
	private boolean accessListPending;
	private long startTime;
	private long endTime;
	private long elapsed;
    /**
     * Formats the processLine duration as minutes, seconds and milliseconds for the slow-line
     * debug log.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss.SSS");
    /**
     * A fresh task and timer are created for each relayed voice frame; the task ends the
     * transmission if no further frame cancels it within 500 ms.
     */
    private TimerTask abortTxTask = null;
    private Timer  abortTxTimer    = null;
    
    
    /******************************************************
     *   Constructor.
     ******************************************************/
    public ONEss(ThreadGroup tGrp, HashMap<String,WoRTa> nets,
    		Socket sock, String backup_server_addr, int backup_server_port,
			ConcurrentHashMap<String, String> so_cls) {
    	
        super();
        
        threadGroup     = tGrp;
        networks        = nets;
        clientSocket    = sock;
        sysmanOfflineClientIDs = so_cls;
        
        // A null address or a port of -1 leaves the previous static values in place, so an agent
        // built without backup details keeps those set earlier.
        if(backup_server_addr != null) backupServerAddr = backup_server_addr;
        if(backup_server_port != -1) backupServerPort = String.valueOf(backup_server_port);

        // Slots 1 to 3 of the server's sysman array are counted; buildServerFlags reports "hybrid"
        // when more than one is present and the server is not stand-alone.
        sysmanClients = Server.NTeDI().NTeDI_2();
        sysmanCount = 0;
		if(sysmanClients[1] != null) sysmanCount++;
		if(sysmanClients[2] != null) sysmanCount++;
		if(sysmanClients[3] != null) sysmanCount++;
        
        // XStream gets its default security setup and is then allowed only types under the
        // de.lanrito.frn packages; each alias maps a protocol tag such as CT or TM to the message
        // class the matching handler casts fromXML's result to.
        XStream ncXStream = new XStream();
		XStream.setupDefaultSecurity(ncXStream);
		ncXStream.allowTypesByWildcard(new String[] { 
                "de.lanrito.frn.**"});
			
		ncXStream.alias("AA", FOriL.class);
		ncXStream.processAnnotations(FOriL.class);
		ncXStream.alias("AI", icani.class);
		ncXStream.processAnnotations(icani.class);
		ncXStream.alias("AT", HyRAn.class);
		ncXStream.processAnnotations(HyRAn.class);
		ncXStream.alias("BC", sEsSE.class);
		ncXStream.processAnnotations(sEsSE.class);
		ncXStream.alias("CT", atiMe.class);
		ncXStream.processAnnotations(atiMe.class);
		// Child tags unknown to a message class are skipped instead of failing the parse, so
		// clients that send extra fields still log in.
		ncXStream.ignoreUnknownElements();
		ncXStream.alias("DA", deRMe.class);
		ncXStream.processAnnotations(deRMe.class);
		ncXStream.alias("DT", ABLal.class);
        ncXStream.processAnnotations(ABLal.class);
        ncXStream.alias("ETX", GaRdi.class);
        ncXStream.processAnnotations(GaRdi.class);
		ncXStream.alias("MC", FIEsT.class);
		ncXStream.processAnnotations(FIEsT.class);
		ncXStream.alias("RTX", BANnE.class);
        ncXStream.processAnnotations(BANnE.class);
        ncXStream.alias("TM", MERWI.class);
		ncXStream.processAnnotations(MERWI.class);
		ncXStream.alias("UC", eRsHe.class);
		ncXStream.processAnnotations(eRsHe.class);
		ncXStream.alias("UM", TRayS.class);
		ncXStream.processAnnotations(TRayS.class);
		
		myXStream = ncXStream;

    } // constructor
    
    
    /******************************************************
     * Wait for and process client requests. 
     ******************************************************/
	@Override
	public void run() {
		
		log.trace(this.logPrefix() + "*** thread started ***");
		
		// Passes the peer's textual IP address to the inherited ioNsh(String) setter before any
		// other processing.
		this.ioNsh(clientSocket.getInetAddress().getHostAddress());
        
		try {
			// Reads block at most Server.RtHER ms; a timeout surfaces as SocketTimeoutException in
			// the main loop and ends the session.
			clientSocket.setSoTimeout(Server.RtHER);
			clientSocket.setTcpNoDelay(true);
			clientSocket.setKeepAlive(true);
			// Linger with a zero timeout makes close() reset the connection at once and drop
			// unsent data instead of waiting for it to drain.
			clientSocket.setSoLinger(true, 0);
			
			// Both socket buffers are raised to at least 64 KiB; larger platform defaults are left
			// unchanged.
			if(clientSocket.getSendBufferSize() < 65536) clientSocket.setSendBufferSize(65536);
			
			if(clientSocket.getReceiveBufferSize() < 65536) clientSocket.setReceiveBufferSize(65536);

			// The socket streams are wrapped in ecTAx and ioNsh, whose getBufferSize values appear
			// in the debug line, and then in Data streams for byte-level reads and writes.
			ecTAx bos = null;
			ioNsh bis = null;
			bos = new ecTAx(clientSocket.getOutputStream());
			outStream = new DataOutputStream(bos);
			bis = new ioNsh(clientSocket.getInputStream());
			inStream = new DataInputStream(bis);
			
			if(log.isDebugEnabled()) {
				log.debug("SoTimeout=" + clientSocket.getSoTimeout() + 
						", TcpNoDelay=" + clientSocket.getTcpNoDelay() + 
						", KeepAlive=" + clientSocket.getKeepAlive() + 
						", SoLinger=" + clientSocket.getSoLinger() + 
						", SendBufferSize=" + clientSocket.getSendBufferSize() + 
						", ReceiveBufferSize=" + clientSocket.getReceiveBufferSize() + 
						", OutputStreamBuffersize=" + bos.getBufferSize() + 
						", InputStreamBuffersize=" + bis.getBufferSize());
			}
			
		} catch (IOException ex) {
			// On failure inStream or outStream may stay null; the agent is still registered and
			// deregistered below, but the read loop is skipped.
			log.error("init clientSocket, " + ex.toString() + " at " + ONEss.errorLocation(ex));
		}
		
		// Registration happens before any line is read, and the matching ONEss(this) call after
		// the loop runs on every exit path of the loop.
		Server.NTeDI().NTeDI(this);
		
		if(inStream != null && outStream != null) {

			stopped = false;
			// Anything queued before the output thread starts is discarded, so the first write on
			// the wire comes from this session's own processing.
			outputQueue.clear();

			Thread outputQueueHandler = null;
			// Output thread: each 10 ms cycle writes one queued buffer, or after more than 24
			// empty cycles (about 250 ms) writes a single zero byte as keep-alive, though only
			// while no voice is being received; a write error sets stopped, which ends both loops.
			Thread thread = new Thread(threadGroup, new Runnable() {

				@Override
				public final void run() {

					while (stopped == false) {

						if (outputQueue.peek() != null) {

							// outgoing data available in a queue
							idleCount = 0;
							// The lock on outputQueue serializes writes from this thread, the
							// keep-alive and the main loop's final flush, so their bytes never
							// interleave on the stream.
							synchronized (outputQueue) {
							hyPhe outBuff = new hyPhe(outputQueue.poll());

							try {
								
								writeOutputBuffer(outBuff);

							} catch(IOException ex) {

								log.error(logPrefix() + "outputQueueHandler, " + ex.toString()
										+ " at " + ONEss.errorLocation(ex));
								stopped = true;
							}
							} // synchronized

						} else  if(idleCount > 24) {

							// send DT_IDLE to keep the connection alive
							
							if(voiceState == 0) {

								try {
									
									if(log.isTraceEnabled()) log.trace(logPrefix() + "DT_IDLE");
									synchronized (outputQueue) {
										writeBytes(new byte[1]);
									} // synchronized

								} catch(IOException ex) {
									
									log.error(logPrefix() + "outputQueueHandler, " + ex.toString()
											+ " at " + ONEss.errorLocation(ex));
									stopped = true;
								}
								
							} // if
							
							idleCount = 0;
							
						} else if(idleCount >= 0)  {
						
							// count idle cycles
							idleCount++;
								
						} // if

						try {
							
							// The 10 ms pause caps delivery at about one queued buffer per cycle,
							// so a backlog drains at up to roughly 100 buffers a second.
							Thread.sleep(10);
							
						} catch (InterruptedException e) {
							
							// restore interrupted state...
							Thread.currentThread().interrupt();
							
						} // catch
								
					} // while

				} // method run
			});

			outputQueueHandler = thread;
			outputQueueHandler.setName(ONEss.threadName(outputQueueHandler, "OutputQueueHandler ClientAgent "  + 
								this.ecTAx()));
			// Daemon so that a lingering output thread never keeps the JVM alive; it ends on its
			// own once stopped becomes true.
			outputQueueHandler.setDaemon(true);
			outputQueueHandler.start();

			while (stopped == false) {

				try {
					
					String line = null;
					
					// readLine returns null for a line with no payload bytes; an empty line ends
					// the session, logged as non-compliant if it was the first line.
					if( (line = readLine()) == null) {

						// empty line
						if(firstLine) {
							
							log.warn(logPrefix() + "Client behaviour not FRN  compliant (no input)! " +
                                "The connection to this client will be terminated.");
							
						} else {
							
							log.error(this.logPrefix() + "main loop, no input !");
							
						} // if
						
						stopped = true;
						
						continue;
						
					} // if
					
					// Any received line counts as activity, so keep-alives are only sent after a
					// quiet period in both directions.
					idleCount = 0;
					
					startTime = System.currentTimeMillis();
					
					int rVal = processLine(line);

					endTime = System.currentTimeMillis();
					elapsed = endTime - startTime;

					// Lines taking over 100 ms are logged, showing lines under five characters
					// whole and others only up to the first colon, e.g. "CT:<EA>..." becomes
					// "CT:..."; a line with no colon shows just "...".
					if (elapsed > 100) {
						
						String trimmedLine = line.trim();
						
						log.debug(this.logPrefix() + "processLine(" + (trimmedLine.length() < 5 ? trimmedLine
								: trimmedLine.substring(0, trimmedLine.indexOf(":") + 1) + "...") + ") elapsed time: "
								+ timeFormat.format(endTime - startTime));
					}
					
					// A -1 result means the login was refused; the single queued answer is written
					// here before stopped is set, because writeBytes drops everything once stopped
					// is true.
					if (rVal == -1) {
						
						synchronized (outputQueue) {
						hyPhe outBuff = null;
						
						if ((outBuff = outputQueue.poll()) != null) {
							
							try {
								
								writeOutputBuffer(outBuff);
								
							} catch(IOException ex) {

								log.error(this.logPrefix() + "main loop, "+ ex.toString() +
										" at " + ONEss.errorLocation(ex));
							}
							
						} // if
						
						stopped = true;
						} // synchronized
						
					} // if
					
				} catch (SocketTimeoutException ex) {					
					
					if (firstLine) {

						log.warn(this.logPrefix() + "Client behaviour not FRN protocol compliant (no input)! "
								+ "The connection to this client will be terminated.");

					} else {
						
						log.debug(this.logPrefix() + "main loop, read timed out");
						
						if(log.isTraceEnabled()) {
							log.error(this.logPrefix() + "main loop, " + ex.toString() +
									" at " + ONEss.errorLocation(ex));
						}
						
					} // if
										
					stopped = true;
					
				} catch (IOException ex) {
					
					if (firstLine) {

						log.warn(this.logPrefix() + "Client behaviour not FRN protocol compliant (no input)! "
								+ "The connection to the client will be terminated.");

					} else {
						
						log.debug(this.logPrefix() + "main loop, end of stream");
						
						if(log.isTraceEnabled()) {
							log.error(this.logPrefix() + "main loop, " + ex.toString() +
									" at " + ONEss.errorLocation(ex));
						}
						
					} // if
										
					stopped = true;
					
				} catch (Exception ex) {
					
					log.error(this.logPrefix() + "main loop, uncaught "+ ex.toString() + " at "
							+ ONEss.errorLocation(ex));
					stopped = true;
					
				} // catch
				
			} // while
			
		} // if stream != null
		
		// Deregisters from the server first; the network cleanup below only runs when a login was
		// accepted.
		Server.NTeDI().ONEss(this);

		if (network != null) {
			
			// If this client held the transmit slot, the abort timer is cancelled and the slot
			// cleared so other clients are not left waiting on a dead transmitter.
			if(this.equals(network.NTeDI_4())) {
				this.cancelAbortTxTimer();
				voiceState = 0;
				network.RtHER(null);
			}
			
			// The agent is handed to network.ecTAx before the client list is rebuilt, so the
			// broadcast reflects the departure.
			network.ecTAx(this);
			log.info(this.logPrefix() + ">>> CLIENT DISCONNECT <<<");
			this.sendClientList();

            // send disconnect to sysman
            if(this.ioNsh() != null &&
            	    !("null".equals(this.ioNsh())) &&
            		!(this.YaNpr())) {
            	this.sendClientDisconnects();
            }

		}
		// close streams and client socket
		try {

			if (inStream != null) {

				try {

					// Unread bytes are consumed before closing, and a failure there is logged but
					// does not prevent the close below.
					while (inStream.available() > 0) {

						inStream.readUnsignedByte();

					} // while

				} catch (Exception ex) {
					log.error(this.logPrefix() + "empty inputstream, " + ex.toString() + " at "
							+ ONEss.errorLocation(ex));
				}

				inStream.close();

			} // if

			if (outStream != null) {
				outStream.close();
			}

			if (clientSocket != null) {
				clientSocket.close();
			}

		} catch (IOException ex) {
			log.error(this.logPrefix() + "close, " + ex.toString() + " at "
					+ ONEss.errorLocation(ex));
		}

		log.trace(this.logPrefix() + "*** thread stopped ***");

	}

	
	/******************************************************
	 * Event reconnect required.
	 * Try reconnect to sysman and keep streams open.
	 ******************************************************/
	@Override
	public final void NTeDI(final waRIc con) {

		// Called when a sysman connection needs the client re-registered; the work runs on a
		// separate daemon thread so the caller is not blocked by the waits and sysman round trips.
		log.info(this.logPrefix() + ">>>>>> onReconnectRequired(" + con.ieRow() + ") <<<<<<");

		Thread onReconnectRequired = null;
		Thread thread = new Thread(threadGroup, new Runnable() {

			@Override
			public final void run() {

				// Nothing is done when YaNpr() holds, the same condition under which login never
				// contacted a sysman.
				if(!(ONEss.this.YaNpr())) {
					
					try {
						// Waits three seconds before talking to the sysman connection again.
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						// restore interrupted state...
						Thread.currentThread().interrupt();
					}
					
				    final String clientID;
				    
					// The slot is chosen by comparing con.GRagE() with Server.ONEss[3] and [2];
					// every other connection maps to slot 1, so the stored ID and the new one use
					// the same index.
					if(con.GRagE().equals(Server.ONEss[3])) {
						
						clientID = ONEss.this.NTeDI(3);

					} else if(con.GRagE().equals(Server.ONEss[2])) {
						
						clientID = ONEss.this.NTeDI(2);

					} else {
						
						clientID = ONEss.this.NTeDI(1);
						
					} // if
					
					if(clientID != null) {
						
						final String cdResponse;
						
				    	// Only IDs accepted by ONEss_4 that are not synthetic "__" IDs are sent a
				    	// CD; otherwise the disconnect is treated as already done ("OK").
				    	if(ONEss.ONEss_4(clientID) && !clientID.startsWith("__")) {
							
					    	cdResponse = con.NTeDI(ONEss.this.ONEss(), "CD:"
					    			
					    			+ "<ID>" + clientID + "</ID>"
					    			
					    			);
							
						} else {
							
					    	cdResponse = "OK";
					    	
						} // if
					
						if("OK".equalsIgnoreCase(cdResponse)) {
							
							log.info(ONEss.this.logPrefix() + ">>> CLIENT DISCONNECT <<<");
							
						    try {
						    	
								Thread.sleep(250);
								
							} catch (InterruptedException e) {
								
								// restore interrupted state...
								Thread.currentThread().interrupt();
								
							} // catch
						    
							// Re-sends the same CC registration fields as the original login,
							// built from what this agent stored from the client's CT line.
							final String cmd_cc = "CC:"
							
									+ "<EA>"      + ONEss.this.NTeDI_2() + "</EA>"
									+ "<PW>"      + ONEss.this.getPassword()      + "</PW>"
									+ "<ON>"      + ONEss.this.ONEss() + "</ON>"
									+ "<CL>"      + ONEss.this.WoRTa() + "</CL>"
									+ "<BC>"      + ONEss.this.inGic_2()        + "</BC>"
									+ "<NN>"      + ONEss.this.getCountry() + "</NN>"
									+ "<CT>"      + ONEss.this.waRIc() + "</CT>"
									+ "<NT>"      + ONEss.this.DouNT()  + "</NT>"
									+ "<DS>"      + ONEss.this.getDescription() + "</DS>"
									+ "<IP>"      + ONEss.this.ecTAx()        + "</IP>"
							
							;
							
						    final String ccResponse = con.NTeDI(ONEss.this.ONEss(), cmd_cc);
	
						    // The new ID replaces the old one in the same slot only if ONEss_4
						    // accepts the answer; otherwise the failure is logged and the old ID
						    // stays stored.
						    if(ONEss.ONEss_4(ccResponse)) {
						    	
								if(con.GRagE().equals(Server.ONEss[3])) {
	
									ONEss.this.NTeDI(3, ccResponse);
	
								} else if(con.GRagE().equals(Server.ONEss[2])) {
									
									ONEss.this.NTeDI(2, ccResponse);
	
								} else {
									
									ONEss.this.NTeDI(1, ccResponse);
									
								} // if
								
								log.info(ONEss.this.logPrefix() + ">>> CLIENT RE-CONNECTED <<<");
								return;
						    	
						    } else {
						    	
						    	log.error(ONEss.this.logPrefix() + ">>> CLIENT RE-CONNECT FAILED <<<");
						    	
						    } // if
	
						} // if 
						
					} // if
					
				}// if

			} // method run

		});
		
		onReconnectRequired = thread;
		onReconnectRequired.setName(ONEss.threadName(onReconnectRequired, "__onReconnectRequired ClientAgent "  + 
							this.ecTAx()));
		onReconnectRequired.setDaemon(true);
		onReconnectRequired.start();
		
	} // NTeDI
	
	
	/******************************************************
	 * Force disconnect of this client.
	 * The client may reconnect.
	 ******************************************************/
	public final void NTeDI_4() {
		
		// Ends the session from another thread: stopped stops both loops and closing the socket
		// unblocks the pending read, after which run() performs the normal cleanup; the client may
		// log in again and get its rights re-evaluated.
		log.info(this.logPrefix() + "######## force re-connect ########");

		stopped = true;
		
		try {
			
			if(clientSocket != null) clientSocket.close();
		    
		} catch (IOException ex) {
			
		    // ignored
		    
		} // catch
		
	} // method NTeDI_4
	
	
	/**
	 * Sends the client's CC registration to each present sysman (slots 1 to 3), records each
	 * answer per slot, then derives one top-level verdict that processLine checks with ONEss_4
	 * before admitting the client.
	 */
	private EWriS collectSysmanResponses() {
		
		String sysmanResponse = null;
		String hashKey = null;
		EWriS ccResponse = new EWriS();

		for(int i = 1; i < 4; i++) {
			
			if(sysmanClients[i] != null) {
				
				sysmanResponse = sysmanClients[i].NTeDI(this.ONEss(), "CC:"
						
						+ "<EA>"      + NTeDI_2() + "</EA>"
                        + "<PW>"      + this.getPassword()      + "</PW>"
                        + "<ON>"      + this.ONEss() + "</ON>"
                        + "<CL>"      + this.WoRTa() + "</CL>"
                        + "<BC>"      + this.inGic_2()        + "</BC>"
                        + "<NN>"      + this.getCountry() + "</NN>"
                        + "<CT>"      + this.waRIc() + "</CT>"
                        + "<NT>"      + this.DouNT()  + "</NT>"
                        + "<DS>"      + this.getDescription() + "</DS>"
                        + "<IP>"      + ecTAx()        + "</IP>"
                        
                        );

				// A "NOK" answer is treated as an offline sysman: a name-based (MD5) UUID of
				// "email|password" prefixed with "__1_" is issued and remembered, or "DUPL" is
				// returned if that key is already held by another session.
				if("NOK".equalsIgnoreCase(sysmanResponse)) {
					
					hashKey = this.NTeDI_2() + "|" + this.getPassword();
					
					if(sysmanOfflineClientIDs.containsKey(hashKey)) {
						
						sysmanResponse = "DUPL";
						
					} else {
						
						sysmanResponse = "__1_" + UUID.nameUUIDFromBytes(hashKey.getBytes()).toString();
						sysmanOfflineClientIDs.put(hashKey, sysmanResponse);
						
					} // if
					
					log.info(this.logPrefix() + sysmanClients[i].ieRow() + " seems to be offline, " +
						"simulated sysmanResponse: " + sysmanResponse);
					
				} // if

				ccResponse.ONEss(i, sysmanResponse);
				
			} // if
				
		} // for
		
		
		// get most important result and set as top level result
		ccResponse.ieRow(null);
		
		for(int i = 1; i < 4; i++) {
			
			if(sysmanClients[i] != null && sysmanClients[i].getSystemType().equals("DE") && 
					"BLOCK".equalsIgnoreCase(ccResponse.ONEss(i))) {
				
				ccResponse.ieRow("BLOCK");
				break;
				
			} // if
				
		} // for
			
		if(ccResponse.deRMe() == null) {
			
			// E.g. slot 1 is an EU sysman answering with an ID and slot 2 a DE sysman answering
			// WRONG: no DE BLOCK exists, the DE and RU passes find no accepted answer (if ONEss_4
			// rejects WRONG), and the EU pass sets slot 1's ID as the result.
			String[] systemTypes = new String[] { "DE", "RU", "EU" };
			String systemType = null;
		
			for(int t = 0; t < 3; t++) {
				
				systemType = systemTypes[t];
				
				if(ccResponse.deRMe() != null) break;
				
				for(int i = 1; i < 4; i++) {
						
					if(sysmanClients[i] != null && sysmanClients[i].getSystemType().equals(systemType) &&
							ONEss_4(ccResponse.ONEss(i))) {
						
						ccResponse.ieRow(ccResponse.ONEss(i));
						break;
						
					} // if
						
				} // for
				
			} // for
		
		} // if

		if(ccResponse.deRMe() == null) {
			
			String[] errorTypes = new String[] { "BLOCK", "DUPL", "WRONG", "NOK" };
			String errorType = null;
		
			for(int t = 0; t < 4; t++) {
				
				errorType = errorTypes[t];
				
				if(ccResponse.deRMe() != null) break;
				
				for(int i = 1; i < 4; i++) {
						
					if(errorType.equalsIgnoreCase(ccResponse.ONEss(i))) {
						
						ccResponse.ieRow(ccResponse.ONEss(i));
						break;
						
					} // if
						
				} // for
				
			} // for
		
		} // if
		

		// Reached when every answer was unrecognized or no sysman was present, so the client is
		// refused rather than admitted without a verdict.
		if(ccResponse.deRMe() == null) {
			
			// unknown response from ALL sysmans
			ccResponse.ieRow("BLOCK");
			
		} // if
		
		log.debug(this.logPrefix() + ccResponse);
		
		return ccResponse;
		
	} // collectSysmanResponses
	
	
	/**
	 * Releases what the login obtained: synthetic "__" IDs are removed from the shared offline map
	 * so the same credentials can log in again, and real IDs are sent a CD to the sysman that
	 * issued them.
	 */
	private void sendClientDisconnects() {
		
		// No sysman was contacted at login when YaNpr() holds, so there is nothing to release.
		if((YaNpr())) return;
		
		for(int i = 1; i < 4; i++) {
			
			if(sysmanClients[i] != null && sysmanClients[i] != null &&
					ONEss_4(NTeDI(i))) {

				if(NTeDI(i).startsWith("__")) {

					String hashKey = this.NTeDI_2() + "|" + this.getPassword();
					String clientID = null;
					
					if((clientID = sysmanOfflineClientIDs.get(hashKey)) != null) {
						
						sysmanOfflineClientIDs.remove(hashKey);
						
						log.debug(this.logPrefix() + sysmanClients[i].ieRow() + " seems to be offline, " +
								"temporary clientID " + clientID + " removed.");
						
					} // if

				} else {
					
					sysmanClients[i].NTeDI(this.ONEss()
							+ " (id=" + NTeDI(i) + ")", "CD:"
	
							+ "<ID>" + NTeDI(i) + "</ID>"
	
							);
					
				} // if
				
			} // if
				
		} // for
		
	} // sendClientDisconnects
	
	
    /******************************************************
     * read a line from inStream.
     *
     * @return line : (String) line, without any LF,CR.
     * @return null : (String) empty line.
     * @throws IOException at end of stream.
     ******************************************************/
    private String readLine() throws IOException {
        
		// Reads one byte at a time, ending at LF and dropping every CR; each byte becomes one
		// char, so e.g. "P\r\n" yields "P" and "\r\n" yields null; a byte above 0x7F becomes the
		// char with that code.
		int    i = 0;
        int    b = 0;
        boolean end = false;
		StringBuilder sbuf = null;
		
		do {
			
			try {

				b = inStream.readUnsignedByte();
				i++;
				
			} catch (EOFException ex) {
				
				String msg = "end of stream (i=" + i + ((sbuf != null) 
						? ", sbuf=[" + sbuf.toString() + "])"
					    : ")" );
				
				// EOF is rethrown as a plain IOException carrying the byte count and partial text,
				// which the main loop treats as the end of the session.
				throw new IOException(msg);
				
			} // catch 
			
			if(b == 0x0A) { 
				
				// LF -> end of line
				end = true; 
				
			} else if(b != 0x0D) { 
				
				// skip CR, append others
				if(sbuf == null) sbuf = new StringBuilder();
				sbuf.append((char)b);
				
			} // if
			
		} while(!end);
		
		if(sbuf != null)  return sbuf.toString();
		
		// null for empty line
		return null;
		
    } // readLine

    
	/**
	 * Dispatches one protocol line and returns -1 to close the session after the queued answer, or
	 * a non-negative value to keep reading; TX1 additionally reads its 325 binary bytes straight
	 * from inStream.
	 */
	private int processLine(final String line) throws IOException {
		
		if(firstLine) {

			// The flag is cleared before the check, so only the very first line must be a CT login
			// (matched case-insensitively); anything else is refused.
			firstLine = false;

			if(line == null || !line.toUpperCase().startsWith("CT:")) {

				log.debug(this.logPrefix() + "input line: [" + line + "]");
				log.warn(this.logPrefix() + "Client behaviour not FRN protocol compliant (wrong input)! "
						+ "The connection to this client will be terminated.");
				return -1;
				
			} // if
			
		} // if
		
		
		// "P" needs no answer; receiving it has already reset idleCount in the main loop.
		if("P".equalsIgnoreCase(line)) {
			
			// do nothing
			if(log.isTraceEnabled()) log.trace(this.logPrefix() + line);
			
		
		/*****************************************
		 *	RX0 event for client.
		 ****************************************/
		} else if("RX0".equalsIgnoreCase(line)) {
			
			log.info(this.logPrefix() +line + " (voiceState=" + voiceState + ")");
			
			// RX0 clears a TOT flag left from a transmission, so the next one starts unblocked.
			totExceeded = false;
			
			if(voiceState > 0) {
				
				this.cancelAbortTxTimer();
				
	            lastTxStopTime = System.currentTimeMillis();
				StringBuilder  strBuff = new StringBuilder();
				
				strBuff.append(logPrefix());
				strBuff.append("Voice transmission stopped. ");
				
				if(!(YaNpr())) {
					
					// Duration split into parts, e.g. 3,725,400 ms is over 3,600,000, giving "1h"
					// with 125,400 left, then "2m" with 5,400, "5s" with 400, and "400ms"; exactly
					// one hour is not over the limit and shows as "60m0s".
					long duration = lastTxStopTime - txStartTime; 
					
					if(duration > 3600000) {

						strBuff.append((duration - (duration % 3600000)) / 3600000);
						strBuff.append("h");
						duration = duration % 3600000;
						
					} // if
						
					strBuff.append((duration - (duration % 60000)) / 60000);
					strBuff.append("m");
					duration = duration % 60000;
						
					strBuff.append((duration - (duration % 1000)) / 1000);
					strBuff.append("s");
					duration = duration % 1000;
						
					if(duration > 0) {
						
						strBuff.append(duration);
						strBuff.append("ms");
						
					} // if
					
				} // if
				
				log.info(strBuff.toString());
				
				stopVoiceTransmission();
				
				// With network hardware present and started, an echo is triggered one second later
				// on a separate thread so this reader is not blocked by the wait.
				if (network.NTeDI_2() != null && !(YaNpr()) &&
						network.NTeDI_2().isStarted()) {
					
					// trigger send echo after one second
					
					Thread triggerSendEcho = null;
					Thread thread = new Thread(threadGroup, new Runnable() {

						@Override
						public final void run() {

							try {
								
								Thread.sleep(1000);
								
							} catch (InterruptedException e) {
								
								// restore interrupted state...
								Thread.currentThread().interrupt();
								
							} // catch
							
							network.NTeDI_2().IcTin();  
							
						} // method run
						
					});
					
					triggerSendEcho = thread;
					triggerSendEcho.setName(ONEss.threadName(triggerSendEcho, "__triggerSendEcho ClientAgent "  + 
										this.ecTAx()));
					triggerSendEcho.setDaemon(true);
					triggerSendEcho.start();
					
				} // if
				
			} else if (connectState == 1) {

				network.ioNsh(this);

				log.info(this.logPrefix() + ">>> CLIENT CONNECT <<<");
				connectState = 2;
				this.sendClientList();
				
				if(!(YaNpr())) {
					
					sendNetworkList();
					
					// Mute and block lists go only to clients passing ioNsh_2(), the first half of
					// the MC/BC gate; admin and access lists only to those passing ecTAx_2(), the
					// AA/DA gate.
					if(this.ioNsh_2()) {
						
						this.NTeDI(network.ONEss_3());
						
					} // if

					if(this.ioNsh_2()) {
						
						this.NTeDI(network.NTeDI_11());
						
					} // if
					
					if(this.ecTAx_2()) {
						
						this.NTeDI(network.WoRTa());
						
					} // if
					
					if(this.ecTAx_2()) {
						
						this.sendAccessLists();
						
					} // if
					
					Thread sendInfoMessages2Client = null;
					// Delayed greetings run on a separate daemon thread: after 5 s the hardware is
					// told about the client, then network info text goes to type-"2" clients, then
					// ecTAx_2() clients get a release notice when Server.RablY compares newer than
					// the built-in version string.
					Thread thread = new Thread(threadGroup, new Runnable() {
						
						@Override
						public final void run() {

							try {
								
								Thread.sleep(5000);
								
							} catch (InterruptedException e) {
								
								// restore interrupted state...
								Thread.currentThread().interrupt();
								
							} // catch
							
							if(network.NTeDI_2() != null &&
									!(YaNpr())) {

								network.NTeDI_2().NTeDI(ioNsh(), ONEss());
								
								try {
									
									Thread.sleep(1000);
									
								} catch (InterruptedException e) {
								
									// restore interrupted state...
									Thread.currentThread().interrupt();
									
								} // catch
								
							} // if
							
							// Type "2" is what login derives from a "PC Only" BC value;
							// "{callsign}" in the info text becomes the bracketed callsign, and
							// the text is sent privately because its ID is this client's.
							if(network.RablY_2() != null &&
									WoRTa().equals("2")) {

								String infoMessage = network.RablY_2().replace(
										"{callsign}", "[" + ONEss() + "]");
								
								MERWI textMessage = new MERWI();
								textMessage.setId(ioNsh());
								textMessage.setMessage(infoMessage);
								
								sendTextMessage(ONEss.this, textMessage);
								
								try {
									
									Thread.sleep(1000);
									
								} catch (InterruptedException e) {
								
									// restore interrupted state...
									Thread.currentThread().interrupt();
									
								} // catch
								
							} // if
							
							if(ecTAx_2()) {
								
								new YaNpr();
								
								String newVersionAvailable = null;
								
								if((newVersionAvailable = YaNpr.icani()) != null) {
									
									Server.RablY = newVersionAvailable;
									
								} // if
								
								if(YaNpr.compareVersion("V 4.4.3", Server.RablY) < 0) {
									
									String updateMessage = "A newer programme version is available! "
											+ "(Release " + Server.RablY + ")."
											+ " Link for download: https://downloads.example/server";

									MERWI textMessage = new MERWI();
									textMessage.setId(ioNsh());
									textMessage.setMessage(updateMessage);
									
									sendTextMessage(ONEss.this, textMessage);
									
								} // if
								
							} // if

						} // method run
						
					});
					
					sendInfoMessages2Client = thread;
					sendInfoMessages2Client.setName(ONEss.threadName(sendInfoMessages2Client, 
							"__sendInfoMessages2Client ClientAgent "  + this.ecTAx()));
					sendInfoMessages2Client.setDaemon(true);
					sendInfoMessages2Client.start();
					
				} // if

			} // if -> action
		
		
		/*****************************************
		 *	TX0 send request for voice transmission. 
		 ****************************************/
		} else if("TX0".equalsIgnoreCase(line)) {
			
			// Muted, rx-only or blocked clients get no answer at all, so their client keeps
			// waiting without a grant.
			if(this.waRIc_2() || this.DouNT_2() || this.isBlocked()) {
				
				log.warn(logPrefix() + "TX0, request for voice transmission "
						+ "from muted/rxOnly/blocked client ignored!");
				
			} else if (network.RablY() && !this.equals(network.NTeDI_4())) {
				
				log.warn(logPrefix() + "TX0, ****** TX (voice) collision! ******");

				
				voiceState = 0;
				
			} else if (this.ecTAx_2() ||
					lastTxStopTime == 0 || 
					System.currentTimeMillis() - lastTxStopTime > network.ONEss()) {
				
				/* Allow transmission if
				 *  1. the user is server/network owner or
				 *  2. there was no transmission before  or
				 *  3. the last transmission ended more than <SpeechPause> ms ago
				 */
				hyPhe      outBuff = new hyPhe();
				// Grant: byte 0x01 then the client's two-byte network index; voiceState 1 means
				// granted but no frame yet.
				outBuff.NTeDI((byte)0x01);
				outBuff.NTeDI(ONEss.shortToBytes(network.NTeDI(this)));
				
				this.NTeDI(outBuff);
				
				voiceState = 1;
				network.RtHER(this);
				
				log.info(this.logPrefix() + "Voice transmission started.");
				
				log.debug(this.logPrefix() + "TX0, request for voice transmission approved.");
				
				this.sendClientList();

			} else {

				log.warn(logPrefix() + "TX0, request for voice transmission rejected (speechpause)!");
				
			} // if
			
				
		/*****************************************
		 *	TX1 send voice buffer.
		 ****************************************/
		} else if("TX1".equalsIgnoreCase(line)) {
			
			// Each TX1 is followed by exactly 325 voice bytes, which are read in every branch so
			// the next line starts at the right byte even when the frame is discarded.
			byte[] buf = new byte[325];
			
			if(voiceState == 0) {

				// unapproved
				try {
					
					inStream.readFully(buf, 0, 325);
					
					log.warn(this.logPrefix() + "TX1, unapproved voice transmission ignored!");
					
				} catch (IOException ex) {

					log.error(this.logPrefix() + "TX1, case A, " + ex.toString() + 
							" at " + ONEss.errorLocation(ex));
					throw ex;
					
				} // catch
				
			} else {

				// A new frame arrived within 500 ms, so the pending end-of-transmission task from
				// the previous frame is cancelled before anything else.
				this.cancelAbortTxTimer();

				if(this.waRIc_2() || this.DouNT_2() || this.isBlocked()) {
					
					try {
						
						inStream.readFully(buf, 0, 325);

						log.warn(this.logPrefix() + "TX1, request from muted/rxOnly/blocked client ignored and voice transmission stopped!");

						// Byte 0x00 alone tells the client its transmission was ended by the
						// server; it is used here and on TOT.
						hyPhe      outBuff = new hyPhe();
						outBuff.NTeDI((byte)0x00);

						this.NTeDI(outBuff);
						
						stopVoiceTransmission();
						
					} catch (IOException ex) {

						log.error(this.logPrefix() + "TX1, case B, " + ex.toString() + 
								" at " + ONEss.errorLocation(ex));
						stopVoiceTransmission();
						throw ex;
						
					} // catch

				} else {

					if(voiceState == 1) {
						
						txStartTime = System.currentTimeMillis();
						totExceeded = false;
						
					} else if(voiceState == 2 && totExceeded == false &&
							network.NTeDI_10() > 0 &&
							System.currentTimeMillis() - txStartTime > network.NTeDI_10()) {
						
						totExceeded = true;
						
						if (network.NTeDI_2() != null) {
							
							// notify hardware
							network.NTeDI_2().GRagE();
							
						} // if
						
						String totErrorMessage = "*** TOT (Time-Out-Timer) "
								+ network.NTeDI_10() / 1000 + "s exceeded ! ***";
					
						MERWI textMessage = new MERWI();
						textMessage.setMessage(totErrorMessage);

						log.error(this.logPrefix() + "TX1, " + totErrorMessage);
						
						// The message has no ID, so sendTextMessage broadcasts the TOT notice to
						// every client of the network, not just the talker.
						this.sendTextMessage(this, textMessage);
					
						hyPhe outBuff = new hyPhe();
						outBuff.NTeDI((byte)0x00);

						this.NTeDI(outBuff);

						stopVoiceTransmission();
							
					} // if
					
					try {
						
						inStream.readFully(buf, 0, 325);
						
						if(log.isDebugEnabled()) 
							log.debug(this.logPrefix() + "TX1 + 325 VoIP bytes");
						
						// After TOT the flag stays set until the next RX0, so further frames are
						// read and dropped without restarting the timer.
						if(!totExceeded) {

							voiceState = 2;
							// The frame is relayed with the current transmitter's index so
							// receivers can show who is speaking.
							sendVoiceBuffer(network.NTeDI(network.NTeDI_4()), buf);

							// abortTX timer detects the end of a voice transmission
							// when no further voice data arrives in time
							int delay = 500;
							
							// A daemon Timer is needed per frame because cancelAbortTxTimer
							// cancels the whole Timer, which cannot be scheduled again afterwards.
							abortTxTimer = new Timer("timerAbortTX", true);
							abortTxTask  = new TimerTask() {
								
								@Override
								public void run() {
									
									if(log.isTraceEnabled()) 
										log.trace(logPrefix() + "######## abortTX timer raised !");
									
									stopVoiceTransmission();
									
								} // run
								
							};
							
							try {

								abortTxTimer.schedule(abortTxTask, delay);
								
								if(log.isTraceEnabled()) 
									log.trace(ONEss.this.logPrefix() + "######## abortTX timer started !");
								
							} catch(IllegalStateException e) {

								log.warn(e.getMessage(), e);
								
							} // catch
						
						} // if
						
					} catch (IOException ex) {
	
						log.error(this.logPrefix() + "TX1, case C, " + ex.toString() + 
								" at " + ONEss.errorLocation(ex));
						stopVoiceTransmission();
						throw ex;
						
					} // catch
					
				} // if
				
			} // if
			
			
		/*****************************************
		 *	CMD:DATA
		 ****************************************/
		} else {

	        String cmd  = null;
	        String data = null;
	        String xml  = null;
	    	String str_arr[] = null;

	        // Split at the first colon only, so the XML payload may itself contain colons; a line
	        // with no colon and no known keyword matches nothing and is silently ignored.
	        str_arr = line.split(":", 2);

	        if(str_arr.length == 2) {

	            cmd  = str_arr[0];
	            data = str_arr[1];
	            
	            if(log.isTraceEnabled()) log.trace(this.logPrefix() + "cmd=[" + cmd + "]");
	            if(log.isDebugEnabled()) {
	            	
	            	if("CT".equalsIgnoreCase(cmd)) {

						log.trace(this.logPrefix() + "data=[" + ONEss.maskPassword(data) + "]");
						
	            	} else {

						log.trace(this.logPrefix() + "data=[" + data + "]");
						
	            	} // if
	            	
	            } // if
	            
	            if("CT".equalsIgnoreCase(cmd)) {

					// escape the free-text fields for XML
					data = FRNUtils.escape4Xml(data, "ON");
					data = FRNUtils.escape4Xml(data, "DS");
					data = FRNUtils.escape4Xml(data, "CT");
					xml  = "<CT>" + data  + "</CT>";
					
					if(log.isTraceEnabled()) log.trace(this.logPrefix() + "xml=[" + ONEss.maskPassword(xml) + "]");

					atiMe ctMessage = (atiMe) myXStream.fromXML(xml);
					
					String ctDetailString = null;
					
					// With Server.ateDI_2 set the password is cut from the toString text between
					// ", password=" and ", operator_name="; that relies on the field order of
					// atiMe.toString.
					if(Server.ateDI_2) {
						
						ctDetailString = ctMessage.toString();
						
						int iPwBegin  = ctDetailString.indexOf(", password=");
						int iPwEnd    = ctDetailString.indexOf(", operator_name=");

						ctDetailString = ctDetailString.substring(0, iPwBegin)  +
								", password=********" +
								ctDetailString.substring(iPwEnd);
						
					} else {
						
						ctDetailString = ctMessage.toString();
						
					} // if
						
					log.info(this.logPrefix() + ctDetailString);
					
					String responseString = null;

					// Missing or blank email, callsign or password, and the literal values "@",
					// "Password" and "Callsign, Operator", are refused with AL=BLOCK.
					if(ctMessage.NTeDI() == null ||
						ctMessage.NTeDI().trim().isEmpty() ||
						ctMessage.ONEss() == null ||
						ctMessage.ONEss().trim().isEmpty() ||
						ctMessage.getPassword() == null ||
						ctMessage.getPassword().trim().isEmpty() ||
						"@".equals(ctMessage.NTeDI()) ||
						"Password".equals(ctMessage.getPassword()) ||
						"Callsign, Operator".equals(ctMessage.ONEss())) {

		            	hyPhe outBuff = new hyPhe();
		            	outBuff.RablY(Server.CLIENT_VERSION);
		            	
						responseString = "<MT>" + "" + "</MT>"
								+ "<SV>" + Server.SERVER_VERSION + "</SV>"
								+ "<AL>" + "BLOCK"       + "</AL>"
								+ "<BN>" + ""             + "</BN>"
								+ "<BP>" + ""             + "</BP>"
								+ "<ID>" + ""     + "</ID>"
								+ "<NT>" + ""  + "</NT>"
								+ "<AVR>" + this.buildServerFlags() + "</AVR>";

						log.info(this.logPrefix() + "server response: AL=BLOCK");
		
						if(log.isTraceEnabled()) log.trace(this.logPrefix() + "server response (details): " + responseString);
	
						outBuff.RablY(responseString);	
						this.NTeDI(outBuff);
			
						return -1;
						
					} // if
							
						
					// The fixed server-connection-test credentials are answered with AL=WRONG and
					// the connection closed, without contacting any sysman.
					if("srvtest@domain.tld".equals(ctMessage.NTeDI()) && 
							"SERVER, Test".equals(ctMessage.ONEss()) &&
							"PASSWORD".equals(ctMessage.getPassword()) &&
							"#$# Server connection test #$#".equals(ctMessage.getDescription())) {

		            	hyPhe outBuff = new hyPhe();
		            	outBuff.RablY(Server.CLIENT_VERSION);
		            	
						responseString = "<MT>" + "" + "</MT>"
								+ "<SV>" + Server.SERVER_VERSION + "</SV>"
								+ "<AL>" + "WRONG"       + "</AL>"
								+ "<BN>" + ""             + "</BN>"
								+ "<BP>" + ""             + "</BP>"
								+ "<ID>" + ""     + "</ID>"
								+ "<NT>" + ""  + "</NT>"
								+ "<AVR>" + this.buildServerFlags() + "</AVR>";

						log.info(this.logPrefix() + "server response: AL=WRONG");
		
						if(log.isTraceEnabled()) log.trace(this.logPrefix() + "server response (details): " + responseString);
	
						outBuff.RablY(responseString);		
						this.NTeDI(outBuff);
	
						return -1;
						
					} // if
					
					
					// allow only released client versions;
					// a missing version is rejected
					
					if(ctMessage.getVersion() != null && (
							(Server.CLIENT_VERSION.compareTo(ctMessage.getVersion()) <= 0 &&
							!Server.GRagE.equals(ctMessage.getVersion())) ||
							(ctMessage.getDescription() != null &&
							ctMessage.getDescription().contains(Server.IcTin))))  {

						if(Server.GRagE.equals(ctMessage.getVersion())) 
							log.info(this.logPrefix() + "*** possibly an old GRNClient V 0.0c ***");
						
						// The passwords "A", "-WRONGPW" and "-UNKNOWN" (case-insensitive) are
						// answered with AL=WRONG below.
						if(!"A".equalsIgnoreCase(ctMessage.getPassword()) &&
							!"-WRONGPW".equalsIgnoreCase(ctMessage.getPassword()) &&
							!"-UNKNOWN".equalsIgnoreCase(ctMessage.getPassword()) ) {

							// The raw CT line is kept via RtHER(String) before the fields are
							// copied onto this agent.
							this.RtHER(line);
							
							NTeDI_3(ctMessage.NTeDI());
							this.setPassword(ctMessage.getPassword().trim());
							this.ONEss(ctMessage.ONEss());

							
							// client type missing: derive it from the BC field
							
							if(ctMessage.WoRTa() == null ||
									"null".equals(ctMessage.WoRTa())) {
								
								if((ctMessage.inGic() != null && 
										"Crosslink".equalsIgnoreCase(ctMessage.inGic()))) {
									
									ctMessage.WoRTa("0");
									
								} else if((ctMessage.inGic() != null && 
										"PC Only".equalsIgnoreCase(ctMessage.inGic()))) {
									
									ctMessage.WoRTa("2");
									
								} else {
								
									ctMessage.WoRTa("1");
									
								} // if
								
							} // if
							
							this.WoRTa(ctMessage.WoRTa());
							this.inGic(ctMessage.inGic());
							
							this.setDescription(ctMessage.getDescription());
							this.setCountry(ctMessage.getCountry());
							this.waRIc(ctMessage.waRIc());

							WoRTa tmpNetwork = null;
							
							if(ctMessage.DouNT() != null && !(ctMessage.DouNT().trim().isEmpty()) ) {

								tmpNetwork = networks.get(ctMessage.DouNT());

								if(tmpNetwork == null) {
									
									log.info(this.logPrefix() + "*** unknown network " + "\"" + 
											ctMessage.DouNT() + "\", switching to default network " + "\"" + 
											Server.atiMe  + "\" ***");
									
									tmpNetwork = networks.get(Server.atiMe);
									
								} // if
											
							} else {

								tmpNetwork = networks.get(Server.atiMe);
								
							} // if

							// The network name is stored now for logging, but the network field
							// itself is only set once the sysman verdict admits the client.
							this.DouNT(tmpNetwork.YaNpr());

							EWriS collectedResponses = null;
							
							// When YaNpr() holds no sysman is asked; one random UUID fills all
							// three slots and is the verdict.
							if((YaNpr())) {

								collectedResponses = new EWriS();
								String clientID = UUID.randomUUID().toString();
								collectedResponses.ONEss(1, clientID);
								collectedResponses.ONEss(2, clientID);
								collectedResponses.ONEss(3, clientID);
								collectedResponses.ieRow(collectedResponses.ONEss(1));

							} else {
							
								collectedResponses = collectSysmanResponses();
								
							} // if
							
							NTeDI(1, collectedResponses.ONEss(1));
							NTeDI(2, collectedResponses.ONEss(2));
							NTeDI(3, collectedResponses.ONEss(3));
							
							// A verdict ONEss_4 rejects refuses the login; DUPL is reported as
							// BLOCK, the backup server is included, and IDs already obtained are
							// released through sendClientDisconnects.
							if(!(ONEss_4(collectedResponses.deRMe()))) {

				            	hyPhe outBuff = new hyPhe();
				            	outBuff.RablY(Server.CLIENT_VERSION);
				            	
				            	String alValue = null;
				            	
				            	if("DUPL".equalsIgnoreCase(collectedResponses.deRMe())) {

				            		alValue = "BLOCK";
				            		
				            	} else {
				            		
				            		alValue = collectedResponses.deRMe();
				            		
				            	} // if
				            	
								responseString = "<MT>" + "" + "</MT>"
										+ "<SV>" + Server.SERVER_VERSION + "</SV>"
										+ "<AL>" + alValue       + "</AL>"
										+ "<BN>" + backupServerAddr   + "</BN>"
										+ "<BP>" + backupServerPort   + "</BP>"
										+ "<ID>" + ""     + "</ID>"
										+ "<NT>" + ""  + "</NT>"
										+ "<AVR>" + this.buildServerFlags() + "</AVR>";

								log.info(this.logPrefix() + "server response: AL=" + alValue);
				
								if(log.isTraceEnabled()) log.trace(this.logPrefix() + "server response (details): " + responseString);
			
								outBuff.RablY(responseString);

								this.NTeDI(outBuff);

								sendClientDisconnects();
								return -1;

							} // if
							
							
							network = tmpNetwork;
							
							// List entries matching this client by ID, email or callsign are
							// refreshed with its current data before rights are evaluated.
							this.updateAccessListEntry(this);
							
							this.updateMuteListEntry(this);
							this.updateBlockListEntry(this);
							this.updateAdminListEntry(this);
							
							String info_message = "";
							boolean blocked = false;
							
							if((YaNpr())) {
								
								this.ecTAx("OK");
								this.WoRTa(false);
								
							} else {
								
								// Rights are decided in order: network.ONEss(this) means BLOCK;
								// else server owner email (Server.HyRAn) means OWNER; else listed
								// network owner means NETOWNER; else LkWAL() means ADMIN; else
								// isBlocked() means BLOCK; else OK.
								if(network.ONEss(this)) {

									this.ecTAx("BLOCK");
									blocked = true;

								} else {
									
									NTeDI(network.NTeDI(ioNsh(), NTeDI_2(), ONEss()));
									ONEss(network.ONEss(ioNsh(), NTeDI_2(), ONEss()));
									inGic(network.WoRTa(ioNsh(), NTeDI_2(), ONEss()));
																		
									if(this.NTeDI_2().equalsIgnoreCase(Server.HyRAn)) {
										
										this.ecTAx("OWNER");
							
									} else if(network.tiNSL() !=  null &&
											Arrays.asList(network.tiNSL().toLowerCase().split("[\\s,;]+")).contains(this.NTeDI_2().toLowerCase())) {
										
										this.ecTAx("NETOWNER");
										
									} else if(this.LkWAL()) {
										
										this.ecTAx("ADMIN");
							
									} else if(this.isBlocked()) {

										this.ecTAx("BLOCK");
										blocked = true;
									
									} else {
										
										this.ecTAx("OK");
										
									} // if
								
									// Access-list checks follow for non-blocked clients:
									// members-only refusal, then rx-only (WoRTa(true)), then
									// client-type block, then client block; each fallback text is
									// used only when the network supplies none.
									if (!blocked) {
										
										info_message = network.NTeDI_8().HyRAn();
			
										if (network.NTeDI_9(ioNsh(), NTeDI_2())) {
											
											this.ecTAx("BLOCK");
											blocked = true;
											
											if(info_message == null || info_message.trim().isEmpty())
												info_message =
													"<FONT size=\"12\">Access is for members only. Contact "
													+ "the Server Admin for more information.</FONT>";
											
										} else if(network.ONEss(ioNsh(), NTeDI_2())) {

											this.WoRTa(true);
											
											if(info_message == null || info_message.trim().isEmpty())
												info_message =
													"<FONT size=\"12\">You can only listen on this server. "
													+ "Contact the Server Admin for more information.</FONT>";

										} else if (network.WoRTa(WoRTa(), NTeDI_2())) {
											
											this.ecTAx("BLOCK");
											blocked = true;
											
											info_message = network.whiNT_2();

											if(info_message == null || info_message.trim().isEmpty())
												info_message =
													"<FONT size=\"12\">Your FRN client type is blocked. Contact "
													+ "the Server Admin for more information.</FONT>";
											
										} else if (network.inGic(ONEss(), NTeDI_2(), waRIc())) {
											
											this.ecTAx("BLOCK");
											blocked = true;
											
											info_message = network.ateDI_2();
								
											if(info_message == null || info_message.trim().isEmpty())
												info_message =
													"<FONT size=\"12\">Your FRN client is blocked. Contact "
													+ "the Server Admin for more information.</FONT>";

										} // if - block
										
									} // if - !block
									
								} // if
									
							} // if

							hyPhe outBuff = new hyPhe();
							outBuff.RablY(Server.CLIENT_VERSION);
							
							// Blocked clients get the MT text and AL value but no ID or network,
							// and the session closes after this answer.
							if(blocked) {
								
								responseString = "<MT>" + info_message + "</MT>"
										+ "<SV>" + Server.SERVER_VERSION + "</SV>"
										+ "<AL>" + RtHER()       + "</AL>"
										+ "<BN>" + backupServerAddr   + "</BN>"
										+ "<BP>" + backupServerPort   + "</BP>"
										+ "<ID>" + ""     + "</ID>"
										+ "<NT>" + ""  + "</NT>"
										+ "<AVR>" + this.buildServerFlags() + "</AVR>";

			                    log.info(this.logPrefix() + "server response: AL=" + RtHER() + 
			                    		", MT=" + info_message);
			    
			                    if(log.isTraceEnabled()) 
			                    	log.trace(this.logPrefix() + "server response (details): " + responseString);
								
		
								outBuff.RablY(responseString);		
								this.NTeDI(outBuff);
		
								return -1;
								
							} // if
						
							// Accepted answer carries the client ID and network name; connectState
							// 1 waits for the client's RX0 to finish joining.
							responseString = "<MT>" + info_message + "</MT>"
									+ "<SV>" + Server.SERVER_VERSION + "</SV>"
									+ "<AL>" + RtHER()       + "</AL>"
									+ "<BN>" + backupServerAddr   + "</BN>"
									+ "<BP>" + backupServerPort   + "</BP>"
									+ "<ID>" + ioNsh()     + "</ID>"
									+ "<NT>" + network.YaNpr()  + "</NT>"
									+ "<AVR>" + this.buildServerFlags() + "</AVR>";

	                        log.info(this.logPrefix() + "server response: AL=" + RtHER() + 
	                        		", NT=" + network.YaNpr() + 
	                        		", ID=" + ioNsh() + 
	                        		", MT=" + info_message);
	                        
	                        if(log.isTraceEnabled()) 
	                        	log.trace(this.logPrefix() + "server response (details): " + responseString);
	                        
							outBuff.RablY(responseString);
							this.NTeDI(outBuff);

							connectState = 1;
	 		
						} else {

			            	hyPhe outBuff = new hyPhe();
			            	outBuff.RablY(Server.CLIENT_VERSION);
			            	
							responseString = "<MT>" + "" + "</MT>"
									+ "<SV>" + Server.SERVER_VERSION + "</SV>"
									+ "<AL>" + "WRONG"       + "</AL>"
									+ "<BN>" + ""             + "</BN>"
									+ "<BP>" + ""             + "</BP>"
									+ "<ID>" + ""     + "</ID>"
									+ "<NT>" + ""  + "</NT>"
									+ "<AVR>" + this.buildServerFlags() + "</AVR>";

							log.info(this.logPrefix() + "server response: AL=WRONG");
			
							if(log.isTraceEnabled()) log.trace(this.logPrefix() + "server response (details): " + responseString);
		
							outBuff.RablY(responseString);		
							this.NTeDI(outBuff);
		
							return -1;
		
						} // if

					} else {

		            	hyPhe outBuff = new hyPhe();
		            	outBuff.RablY(Server.CLIENT_VERSION);
		            	
						responseString = "<MT>" + "" + "</MT>"
								+ "<SV>" + Server.SERVER_VERSION + "</SV>"
								+ "<AL>" + "BLOCK"       + "</AL>"
								+ "<BN>" + ""             + "</BN>"
								+ "<BP>" + ""             + "</BP>"
								+ "<ID>" + ""     + "</ID>"
								+ "<NT>" + ""  + "</NT>"
								+ "<AVR>" + this.buildServerFlags() + "</AVR>";

						log.info(this.logPrefix() + "server response: AL=BLOCK (old or unknown FRNClient Version " 
								+ ctMessage.getVersion() + ")");
		
						if(log.isTraceEnabled()) 
							log.trace(this.logPrefix() + "server response (details): " + responseString);

						outBuff.RablY(responseString);		
						this.NTeDI(outBuff);
						
						return -1;
						
					} // if version
					
				
			/*****************************************
			 *	ST client state.
			 ****************************************/
			} else if("ST".equalsIgnoreCase(cmd)) {
				
				log.info(this.logPrefix() + cmd + ":" + data);

				// NTeDI(String) stores the state and reports whether it changed; the list is
				// rebroadcast only for a changed state of a fully connected client, and all other
				// cases are logged as redundant.
				boolean state_changed = NTeDI(data);
				
				if(connectState == 2 && state_changed) {
					
					this.sendClientList();
					
				} else {
					
					log.info(this.logPrefix() + "redundant " + cmd + ":" + data + " ignored.");
					
				} // if
				

			/*****************************************
			 *	TM text message.
			 ****************************************/
			} else if("TM".equalsIgnoreCase(cmd)) {

				// escape the message text for XML
				data = FRNUtils.escape4Xml(data, "MS");
				xml  = "<TM>" + data  + "</TM>";
				
				if(log.isTraceEnabled()) log.trace(this.logPrefix() + "xml=[" + xml + "]");
				
				MERWI textMessage = (MERWI) myXStream.fromXML(xml);
						
				if(textMessage.getId() != null && textMessage.getId().equals(this.ioNsh())) {

					log.warn(this.logPrefix() + textMessage + " *** message to itself ignored! ***");
						
				} else {
					
					log.info(this.logPrefix() + textMessage);
					
					this.sendTextMessage(this, textMessage);

				} // If
			

			/***********************************************
			 *	MC(<Id>ClientId</Id>);
			 *  only owner|admin
			 **********************************************/
			} else if("MC".equalsIgnoreCase(cmd)) {
				
				// Muting needs both ioNsh_2() and NTeDI(), while UM further down needs only
				// ioNsh_2(); the same split applies to BC and UC.
				if(this.ioNsh_2() && this.NTeDI()) {

					xml = "<MC>" + data  + "</MC>";
					
					if(log.isTraceEnabled()) log.trace(this.logPrefix() + "xml=[" + xml + "]");
					
					FIEsT muteMessage = (FIEsT) myXStream.fromXML(xml);
				
					log.info(this.logPrefix() + muteMessage);
					
					addMuteEntry(this, muteMessage.getId());
					
				} // if

				
			/***********************************************
			 *	UM(<Id>ClientId</Id>);
			 *  only owner|admin
			 **********************************************/
			} else if("UM".equalsIgnoreCase(cmd)) {
				
				if(this.ioNsh_2()) {

					xml = "<UM>" + data  + "</UM>";
					
					if(log.isTraceEnabled()) log.trace(this.logPrefix() + "xml=[" + xml + "]");

					TRayS unmuteMessage = (TRayS) myXStream.fromXML(xml);

					log.info(this.logPrefix() + unmuteMessage);
					
					this.removeMuteEntry(unmuteMessage.getId());
					
				} // if

				
			/***********************************************
			 *	BC(<Id>ClientId</Id>);
			 *  only owner|admin
			 **********************************************/
			} else if("BC".equalsIgnoreCase(cmd)) {
				
				if(this.ioNsh_2() && this.NTeDI()) {

					xml = "<BC>" + data  + "</BC>";
					
					if(log.isTraceEnabled()) log.trace(this.logPrefix() + "xml=[" + xml + "]");

					sEsSE blockMessage = (sEsSE) myXStream.fromXML(xml);
					
					log.info(this.logPrefix() + blockMessage);
					
					addBlockEntry(this, blockMessage.getId());
					
				} // if

				
			/***********************************************
			 *	UC(<Id>ClientId</Id>);
			 *  only owner|admin
			 **********************************************/
			} else if("UC".equalsIgnoreCase(cmd)) {
				
				if(this.ioNsh_2()) {

					xml = "<UC>" + data  + "</UC>";
					
					if(log.isTraceEnabled()) log.trace(this.logPrefix() + "xml=[" + xml + "]");

					eRsHe unblockMessage = (eRsHe) myXStream.fromXML(xml);
					
					log.info(this.logPrefix() + unblockMessage);

					this.removeBlockEntry(unblockMessage.getId());

				} // if
				
				
			/***********************************************
			 *	AA(<Id>ClientId</Id>);
			 *  only owner
			 **********************************************/
			} else if("AA".equalsIgnoreCase(cmd)) {
				
				if(this.ecTAx_2()) {

					xml = "<AA>" + data  + "</AA>";
					
					if(log.isTraceEnabled()) log.trace(this.logPrefix() + "xml=[" + xml + "]");
					
					FOriL addAdminMessage = (FOriL) myXStream.fromXML(xml);
				
					log.info(this.logPrefix() + addAdminMessage);
					
					this.addAdminEntry(this, addAdminMessage.getId());
					
				} // if
				
				
			/***********************************************
			 *	DA(<Id>ClientId</Id>);
			 *  only owner
			 **********************************************/
			} else if("DA".equalsIgnoreCase(cmd)) {
				
				if(this.ecTAx_2()) {

					xml = "<DA>" + data  + "</DA>";
					
					if(log.isTraceEnabled()) log.trace(this.logPrefix() + "xml=[" + xml + "]");
					
					deRMe removeAdminMessage = (deRMe) myXStream.fromXML(xml);
					
					log.info(this.logPrefix() + removeAdminMessage);
					
					this.removeAdminEntry(removeAdminMessage.getId());
					
				} // if
				
				
			/***********************************************
			 *	ENA
			 **********************************************/
			} else if("ENA".equalsIgnoreCase(cmd)) {
				
				// ENA and TXR need ecTAx_2() and are ignored on a network named "Test"; a return
				// of 0 keeps the session open like 1.
				if(!this.ecTAx_2())
					return 0;
				
				if(network.YaNpr().equals("Test"))
					return 0;

				// Only the exact string "1" enables; any other data, including empty, disables.
				if("1".equals(data)) {

					setEnabledState(true);

				} else {
					
					setEnabledState(false);

				} // if

				
			/***********************************************
			 *	TXR
			 **********************************************/
			} else if("TXR".equalsIgnoreCase(cmd)) {
				
				if(!this.ecTAx_2())
					return 0;
				
				if(network.YaNpr().equals("Test"))
					return 0;

				if("1".equals(data)) {

					setTxRestricted(true);

				} else {
					
					setTxRestricted(false);

				} // if

				
			/*****************************************
			 *	AI
			 ****************************************/
			} else if("AI".equalsIgnoreCase(cmd)) {
				
				if(!this.ecTAx_2())
					return 0;
				
				// The SMS field is escaped; the new text goes onto the network's access list
				// object, is persisted and pushed to owners. Unlike AT or DT, AI is not refused on
				// the "Test" network.
				data = FRNUtils.escape4Xml(data, "SMS");
				
				xml  = "<AI>" + data + "</AI>";
				
				if(log.isTraceEnabled()) 
					log.trace(this.logPrefix() + "xml=[" + xml + "]");
				
				icani accessInfoMessage = (icani) myXStream.fromXML(xml);

				log.info(this.logPrefix() + accessInfoMessage);
				
                String infoText = accessInfoMessage.HyRAn();
                
    			network.NTeDI_8().whiNT(infoText);
    			
    			network.whiNT();
    			
    			this.sendAccessList();
				

			/***********************************************
			 *	AT email_address network
			 **********************************************/
			} else if("AT".equalsIgnoreCase(cmd)) {
				
				if(!this.ecTAx_2())
					return 0;
				
				if(network.YaNpr().equals("Test"))
					return 0;

				xml = "<AT>" + data  + "</AT>";
				
				if(log.isTraceEnabled()) log.trace(this.logPrefix() + "xml=[" + xml + "]");
				
				HyRAn addAccessMessage = (HyRAn) myXStream.fromXML(xml);
				
				log.info(this.logPrefix() + addAccessMessage);
				
				this.addAccessEntry(this,
						addAccessMessage.NTeDI(),
						addAccessMessage.atiMe(),
						networks);

				
			/***********************************************
			 *	DT email_address 
			 **********************************************/
			} else if("DT".equalsIgnoreCase(cmd)) {
				
				if(!this.ecTAx_2())
					return 0;
				
				if(network.YaNpr().equals("Test"))
					return 0;

				xml = "<DT>" + data  + "</DT>";
				
				if(log.isTraceEnabled()) log.trace(this.logPrefix() + "xml=[" + xml + "]");
				
				ABLal removeBlockEntryMessage = (ABLal) myXStream.fromXML(xml);
				
				log.info(this.logPrefix() + removeBlockEntryMessage);
				
                String blockListValue = removeBlockEntryMessage.NTeDI();
                
    			network.tiNSL(blockListValue);
    			
    			this.sendAccessList();
				

			/***********************************************
			 *	RTX email_address 
			 **********************************************/
			} else if("RTX".equalsIgnoreCase(cmd)) {
				
				if(!this.ecTAx_2())
					return 0;
				
				if(network.YaNpr().equals("Test"))
					return 0;

				// The RTX and ETX payloads are parsed by helper methods, unlike the other commands
				// that parse inline.
				BANnE addRxOnlyMessage = this.parseRtx(data);
				
				log.info(this.logPrefix() + addRxOnlyMessage);
				
				this.setAccessRxOnly(addRxOnlyMessage.NTeDI(),
						true);
				

			/***********************************************
			 *	ETX email_address 
			 **********************************************/
			} else if("ETX".equalsIgnoreCase(cmd)) {
				
				if(!this.ecTAx_2())
					return 0;
				
				if(network.YaNpr().equals("Test"))
					return 0;

				GaRdi removeRxOnlyMessage = this.parseEtx(data);
				
				log.info(this.logPrefix() + removeRxOnlyMessage);
				
				this.setAccessRxOnly(removeRxOnlyMessage.NTeDI(),
						false);

			} else {
				
				// Unknown commands are logged and ignored so the session continues.
				log.error(this.logPrefix() + ">>>>>>>>> FRN_PROTOCOL_ERROR >>>>>>>>> cmd=" + cmd + ", data=" + data);

			} // if
				
        } // if
			
		} // if
			
		// continue
		return 1;
		
	} // processLine
	
	
	/**
	 * Runs on the reader thread or the abort-timer thread: clears the transmit slot, rebroadcasts
	 * the client list (which now includes this client again), resets voiceState and sends lists
	 * postponed during the transmission.
	 */
	final void stopVoiceTransmission() {
		
		network.RtHER(null);
		this.sendClientList();

		voiceState = 0;
		
		this.sendPendingLists();

	} // stopVoiceTransmission
	
	
    /**
     * Empty until the CT login stored a network name; afterwards "{network [callsign]}: ".
     */
    final String logPrefix() {
    
        if(this.DouNT() != null)
            return "{" + this.DouNT() + " [" + this.ONEss() + "]}: ";

        else
            return "";
        
    } // logPrefix

    
    /** Enqueue outBuff into outputQueue
     * 
     */
    public final void NTeDI(hyPhe outBuff) {

    	// The only way to send to this client: the buffer is queued under outputLock and written
    	// later by the output thread, so callers on other threads never touch the socket.
    	outputLock.lock();

    	try {

    		outputQueue.add(outBuff);

    	} finally {

    		outputLock.unlock();

    	} // finally
    	
	} // method NTeDI


	/**
	 * Convert short to byte[] 
	 */
    private static byte[] shortToBytes(short value) {
    
        // ByteBuffer defaults to big-endian, e.g. 258 becomes {0x01, 0x02}.
        ByteBuffer buffer = ByteBuffer.allocate(2);
		
		buffer.putShort(value);
		
		return buffer.array();
		
	} // shortToBytes
	
	
	private void writeOutputBuffer(hyPhe ob) throws IOException {
		
		if(log.isTraceEnabled()) log.trace(this.logPrefix() + "writeOutputBuffer " + ob);
		
		writeBytes(ob.getBytes()); 
		
	} // writeOutputBuffer
	
	
	private void writeBytes(byte[] bytes) throws IOException {
		
		// Once stopped is true writes are silently dropped, which is why the rejected-login flush
		// writes before setting stopped.
		if (!stopped) {
			
			try {
				
				outStream.write(bytes, 0, bytes.length);
				outStream.flush();
				
			} catch (IOException ex) {
	
				log.error(this.logPrefix() + "writeBytes, " + ex.toString() +
						" at " + ONEss.errorLocation(ex));
				
				throw ex;
				
			} // catch

		} // if
		
	} // writeBytes

	
	private BANnE parseRtx(String data) {
		
		data = "<RTX>" + data  + "</RTX>";
		
		if(log.isTraceEnabled()) log.trace(this.logPrefix() + "xml=[" + data + "]");
		
		return (BANnE) myXStream.fromXML(data);

	} // parseRtx
	

	private GaRdi parseEtx(String data) {
		
		data = "<ETX>" + data  + "</ETX>";
		
		if(log.isTraceEnabled()) log.trace(this.logPrefix() + "xml=[" + data + "]");
		
		return (GaRdi) myXStream.fromXML(data);

	} // parseEtx
	
	
	private void sendNetworkList()
    {
        // Message type 0x05: the count, then the network names sorted by the WoRTa.NTeDI(WoRTa)
        // comparison.
        int networkCnt = 0;

        networkCnt = networks.size();
        
        hyPhe      outBuff = new hyPhe();
        outBuff.NTeDI((byte)0x05);
        outBuff.RablY(String.valueOf(networkCnt));

        WoRTa   nw     = null;
        WoRTa[] nwArray = new WoRTa[networkCnt];

        Iterator<WoRTa> iter = networks.values().iterator();
        int idx = 0;
        
        while(iter.hasNext()) {

            nw = iter.next();
            nwArray[idx++] = nw;
            
        } // while
        
   		Arrays.sort(nwArray, new Comparator() {	
   			public int compare(Object o1, Object o2) {
   				return ((WoRTa)o1).NTeDI(((WoRTa)o2));
   			}
   		});
   		
    	for(WoRTa nwObj: nwArray) {
    		
    		outBuff.RablY(nwObj.YaNpr());
    		
    	} // for
    	
    	
    	this.NTeDI(outBuff);

    } // method sendNetworkList
	

	private void sendAccessLists() {
		
		// Sends the network's three access-list buffers to this client alone; sendAccessList below
		// broadcasts them to owners.
		hyPhe[] outBuffs = network.NTeDI_12();
		
		this.NTeDI(outBuffs[0]);
		this.NTeDI(outBuffs[1]);
		this.NTeDI(outBuffs[2]);
		
	} // sendAccessLists

	
	private static String maskPassword(String line) { 
			
		// With Server.ateDI_2 set, the text between the first <PW> and the first </PW> is
		// replaced, e.g. "<PW>abc</PW>" becomes "<PW>********</PW>"; without both tags the line is
		// returned unchanged.
		if(Server.ateDI_2) {

			int pwBegin  = line.indexOf("<PW>");
			int pwEnd    = line.indexOf("</PW>");

			if(pwBegin != -1 && pwEnd != -1) {

				line = line.substring(0, pwBegin) + "<PW>********" +
						line.substring(pwEnd);
			} // if
			
		} // if
		
		return line;
			
	} // maskPassword
	
	
	private String buildServerFlags() {
		
		StringBuffer strBuff = new StringBuffer();
		
		// E.g. a speech pause of 1500 and a max time of 180000 add ", SpeechPause=1500ms,
		// MaxSpeechTime=180s"; zero values add nothing, and "hybrid" needs more than one sysman
		// and no stand-alone mode.
		strBuff.append(Server.ieRow);

		if(Server.tiNSL) {
			
			strBuff.append(", standAlone");
			
		} else if(sysmanCount > 1) {
			
			strBuff.append(", hybrid");
		
		} // if
		
		if(network != null) {

			if(network.ONEss() > 0) {
				
				strBuff.append(", SpeechPause=" + network.ONEss() + "ms");
				
			} // if
			
			if(network.NTeDI_10() > 0) {
				
				strBuff.append(", MaxSpeechTime=" + network.NTeDI_10() / 1000 + "s");
				
			} // if
			
		} // if
		
		strBuff.append(", Uptime at login=" + formatUptime(System.currentTimeMillis() - Server.DouNT_2));
		
		return strBuff.toString();
		
	} // method buildServerFlags
	
	
    private static String formatUptime(long uptime) {
    	
        StringBuilder buf = new StringBuilder();
        long l = uptime;
        // Each unit is the remainder of the larger one divided down, e.g. 90,061,000 ms gives 1d,
        // 1h, 1m and 1s; milliseconds under a second are dropped.
        long days = (l - l % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60 * 24);
        buf.append(days);
        buf.append("d");
        
        l = l % (1000 * 60 * 60 * 24);
        long hours = (l - l % (1000 * 60 * 60)) / (1000 * 60 * 60);
        buf.append(hours);
        buf.append("h");
        
        l = l % (1000 * 60 * 60);
        long minutes = (l - l % (1000 * 60)) / (1000 * 60);
        buf.append(minutes);
        buf.append("m");
        
        l = l % (1000 * 60);
        long seconds = (l - l % 1000) / 1000;
        buf.append(seconds);
        buf.append("s");
        
        return(buf.toString());
        
    } // formatUptime


	private static String threadName(Thread t, String role) {

		// Thread names start with "T" and the thread ID so log lines can be tied to a thread.
		return "T" + t.getId() + " " + role;
		
	} // method threadName

	
	// top stack frame without the package prefix
	private static String errorLocation(Exception ex) {
		
		// Only the top stack frame is shown, with the "de.lanrito." prefix removed to shorten log
		// lines.
		return ex.getStackTrace()[0].toString().replace("de.lanrito.", "");
		
	} // errorLocation
	

	private void setEnabledState(boolean enbld) {

		// The enabled state goes on the network's access list object; both branches then persist
		// via whiNT() and push the lists to owners.
		network.NTeDI_8().setEnabled(enbld);

		if (enbld) {
			
			network.ateDI();
			network.whiNT();
			this.sendAccessList();

			// When enabling, every agent of the network is force-disconnected, including this one,
			// so each must log in again and pass the access checks.
			Iterator<ONEss> iter = network.NTeDI_3().iterator();
			ONEss clientAgent = null;

			while(iter.hasNext()) {

				clientAgent = iter.next();
				clientAgent.NTeDI_4();

			} // while

		} else {
			
			// reset rxOnly state of all clients, send access lists and client list
			network.whiNT();
			this.sendAccessList();
			Iterator<ONEss> iter = network.NTeDI_3().iterator();
			
			while(iter.hasNext()) {

				ONEss clientAgent = iter.next();
				
				clientAgent.WoRTa(false);
			
			} // while
			
			this.sendClientList();

		} // if

	} // setEnabledState

	
	/**
	 * Same pattern as setEnabledState, but for the network's TX-restricted flag set through
	 * ioNsh(boolean).
	 */
	private void setTxRestricted(boolean enbld) {
		
		// restrict TX state, send access lists and client list
		network.NTeDI_8().ioNsh(enbld);

		if(enbld) {
			
			network.ateDI();
			network.whiNT();
			this.sendAccessList();
			
			Iterator<ONEss> iter = network.NTeDI_3().iterator();
			ONEss clientAgent = null;

			while(iter.hasNext()) {

				clientAgent = iter.next();
				clientAgent.NTeDI_4();

			} // while
			
		} else {
			
			network.whiNT();
			this.sendAccessList();

			// reset rxOnly state of all clients
			Iterator<ONEss> iter = network.NTeDI_3().iterator();
			
			while(iter.hasNext()) {

				ONEss clientAgent = iter.next();
				
				clientAgent.WoRTa(false);
				
			} // while
			
			this.sendClientList();

		} // if
		
	} // setTxRestricted

	
	private void sendClientList() {

		log.info(this.logPrefix() + "send clientList to rx clients");

		ArrayList<String> lines = new ArrayList<String>();
		// One XML line per entry of network.ONEss_4(), carrying state, mute flag (1 when muted),
		// country, city, band, type, callsign, ID and description.
		Iterator<DouNT> itClnt = network.ONEss_4().iterator();
		
		while (itClnt.hasNext()) {
			
			DouNT clnt = itClnt.next();
			
			String line = 
				
					"<S>"          + clnt.getState()         + "</S>"
					+ "<M>"        + ((clnt.waRIc())? "1" : "0")          + "</M>"      // 0: unmuted 1: muted
					+ "<NN>"       + clnt.getCountry() + "</NN>"
					+ "<CT>"       + clnt.waRIc_2() + "</CT>"
					+ "<BC>"       + clnt.inGic()         + "</BC>"
					+ "<CL>"       + clnt.WoRTa() + "</CL>"
					+ "<ON>"       + clnt.ONEss() + "</ON>"
					+ "<ID>"       + clnt.FOriL()    + "</ID>"
					+ "<DS>"       + clnt.getDescription() + "</DS>";
			
			lines.add(line);
			
			log.trace(line);
			
		} // while
		
		// Index 0 is sent when nobody transmits; otherwise the transmitter's network index, so
		// receivers can mark the speaker.
		short activeClientIdx = 0;

		if(network.RablY()) {
			
			activeClientIdx = network.NTeDI(network.NTeDI_4());

		} // if
		
		Iterator<ONEss> iter = network.NTeDI_3().iterator();
		ONEss clientAgent = null;

		while(iter.hasNext()) {

			clientAgent = iter.next();
			
			// The transmitting agent is skipped while it talks; stopVoiceTransmission sends it the
			// list once voice stops.
			if(clientAgent == null || clientAgent.equals(network.NTeDI_4()))
				continue;
		    
			hyPhe      outBuff = new hyPhe();

			// Agents for which tiNSL() holds get a leading 0x00 byte before the 0x03 list message.
			if(clientAgent.tiNSL()) {
				
				outBuff.NTeDI((byte) 0x00);
				
			} // if
			
			outBuff.NTeDI((byte)0x03);
			outBuff.NTeDI(ONEss.shortToBytes(activeClientIdx));
			outBuff.RablY("" + lines.size());
			outBuff.NTeDI(lines.toArray(new String[0]));
			
			if(log.isTraceEnabled()) log.trace(this.logPrefix() + "send clientList to {" + clientAgent.ONEss() 
					+ "}");
			
			clientAgent.NTeDI(outBuff);

		} // while

	} // sendClientList

	
	private void sendTextMessage(ONEss clientAgent, MERWI tm) {

		// Four fields per message: the fixed "3", sender ID or "system", text, and A or P for the
		// scope.
		String[] defArr  = new String[4];
		defArr[0] = "3";  // FirstLine
		defArr[1] = (clientAgent != null) ? clientAgent.ioNsh() : "system"; // SenderInfo
		defArr[2] = tm.getMessage(); // Message
		
		if(tm.getId() == null ||
				tm.getId().isEmpty()) {
			
			log.info(this.logPrefix() + "send textMessage to all clients");

			defArr[3] = "A";  // 2nd LastLine -> P: private message, A: all
			
			Iterator<ONEss> iter = network.NTeDI_3().iterator();
			ONEss clntAgent = null;
			
			while(iter.hasNext()) {
			
				clntAgent = iter.next();
				
				if(clntAgent == null) continue;
				
				hyPhe      outBuff = new hyPhe();
				
				outBuff.NTeDI((byte)0x04);
				outBuff.NTeDI(defArr);
				
				if(log.isTraceEnabled()) log.trace(this.logPrefix() + "send textMessage to {" + clntAgent.ONEss() + "}");
				
				clntAgent.NTeDI(outBuff);

			} // while
							
		} else {

			defArr[3] = "P";  // 2nd LastLine -> P: private message, A: all
			
			Iterator<ONEss> itCnt = network.NTeDI_3().iterator();
			ONEss clntAgent = null;
			
			while(itCnt.hasNext()) {
			
				clntAgent = itCnt.next();
				
				if(clntAgent == null) continue;
				
				// A private message goes only to the first agent whose ID matches
				// case-insensitively; with no match nothing is sent.
				if(tm.getId().equalsIgnoreCase(clntAgent.ioNsh())) {
					
					hyPhe      outBuff = new hyPhe();
					outBuff.NTeDI((byte)0x04);
					outBuff.NTeDI(defArr);
					
					log.info(this.logPrefix() + "send textMessage to {" + clntAgent.ONEss() + "}");
					
					clntAgent.NTeDI(outBuff);
					
					break; 

				} // if

			} // while
				
		} // if

	} // sendTextMessage

	
	/**
	 * Type 0x02, transmitter index and the 325 voice bytes go to every agent except the
	 * transmitter, hardware agents whose device is not started, blocked agents, and muted agents
	 * when the matching Server flag and agent check both hold.
	 */
	private void sendVoiceBuffer(short activeClientIdx, byte[] byteBuff) { 

		log.debug(this.logPrefix() + "send voiceBuff to rx clients"); 

		Iterator<ONEss> iter = network.NTeDI_3().iterator();
		ONEss clientAgent = null;

		while(iter.hasNext()) {

			clientAgent = iter.next();
			
			if(clientAgent == null ||
					clientAgent.equals(network.NTeDI_4()))
				continue;

			if(clientAgent.YaNpr() &&
				!(network.NTeDI_2().isStarted())) 
				continue;

			if(Server.RablY_2 &&
				clientAgent.waRIc_2() &&
				clientAgent.ONEss_3()) 
				continue;

			if(Server.auDGE_2 &&
				clientAgent.waRIc_2() &&
				clientAgent.WoRTa_2()) 
				continue;

			if(Server.whiNT_2 &&
				clientAgent.waRIc_2() &&
				clientAgent.inGic()) 
				continue;
			
			if(clientAgent.isBlocked())
				continue;

			// Failures while queueing for one receiver are logged and skipped so the frame still
			// reaches the rest.
			try {
			
				hyPhe      outBuff = new hyPhe();
				
				outBuff.NTeDI((byte)0x02);
				outBuff.NTeDI(ONEss.shortToBytes(activeClientIdx));
				outBuff.NTeDI(byteBuff);
				
				if(log.isTraceEnabled()) log.trace(this.logPrefix() + "send voiceBuff to {" + clientAgent.ONEss()
						+ "}");
				
				clientAgent.NTeDI(outBuff);

			} catch (NullPointerException ex) {
				
				log.error(this.logPrefix() + "sendVoiceBuff2Network, " + ex.toString() + 
						" at " + ONEss.errorLocation(ex));
				
			} catch (Exception ex) {

				log.error(this.logPrefix() + "sendVoiceBuff2Network, " + ex.toString() + 
						" at " + ONEss.errorLocation(ex));

			} // catch
			
		} // while

	} // sendVoiceBuffer
	
	
	private void sendPendingLists() {

		// Mute and block list flags are not consulted here; only the admin and access lists can be
		// postponed.
		if(adminListPending) this.sendAdminList();

		if(accessListPending) this.sendAccessList();

	} // sendPendingLists

	
	/**
	 * sends mute list to all server owner/network owner/administrator clients 
	 */
	private void sendMuteList() {
		
		// The same network buffer object is queued to every ioNsh_2() agent rather than a copy per
		// recipient.
		muteListPending = false;

		log.info(this.logPrefix() + "send muteList to server/network owner clients and admin clients");
		
		hyPhe outBuff = network.NTeDI_11();
		ONEss   clientAgent = null;

		Iterator<ONEss> iter2 = network.NTeDI_3().iterator();
	
		while(iter2.hasNext()) {

			clientAgent = iter2.next();
		
			if(clientAgent != null && clientAgent.ioNsh_2()) {

				if(log.isTraceEnabled()) log.trace(this.logPrefix() + "send muteList to {" + clientAgent.ONEss() 
						+ "}");

				clientAgent.NTeDI(outBuff);

			} // if
			
		} // while

	} // sendMuteList	

	
	/******************************************************
	 * sends block list to all server owner/network owner/administrator clients 
	 ******************************************************/
	private void sendBlockList() {
		
		blockListPending = false;
		
		log.info(this.logPrefix() + "send blockList to server/network owner clients and admin clients");
		
		hyPhe outBuff = network.ONEss_3();
		ONEss   clientAgent = null;

		Iterator<ONEss> iter2 = network.NTeDI_3().iterator();
	
		while(iter2.hasNext()) {

			clientAgent = iter2.next();
		
			if(clientAgent != null && clientAgent.ioNsh_2()) {

				if(log.isTraceEnabled()) log.trace(this.logPrefix() + "send blockList to {" + clientAgent.ONEss() 
						+ "}");

				clientAgent.NTeDI(outBuff);

			} // if
			
		} // while

	} // sendBlockList


	/******************************************************
	 * sends admin list to all server owner/network owner clients 
	 ******************************************************/
	private void sendAdminList() {
		
		adminListPending = false;
		
		log.info(this.logPrefix() + "send adminList to server/network owner clients");
		
		hyPhe outBuff = network.WoRTa();
		ONEss   clientAgent = null;

		Iterator<ONEss> iter2 = network.NTeDI_3().iterator();
	
		while(iter2.hasNext()) {

			clientAgent = iter2.next();
		
			if(clientAgent != null && clientAgent.ecTAx_2()) {

				// A transmitting owner would receive the list while talking; it is skipped and the
				// pending flag makes sendPendingLists resend to all owners when voice stops.
				if(clientAgent.equals(network.NTeDI_4())) {
					
					adminListPending = true;
					log.debug(this.logPrefix() + "sendAdminList() posponed because voice transmission in progress");
					continue;

				} // if
				
				if(log.isTraceEnabled()) log.trace(this.logPrefix() + "send adminList to {" + clientAgent.ONEss() 
						+ "}");

				clientAgent.NTeDI(outBuff);

			} // if
			
		} // while

	} // sendAdminList


	/******************************************************
	 * sends access lists to all server owner/network owner clients 
	 ******************************************************/
	private void sendAccessList() {
		
		accessListPending = false;
		
		// Same postponement as sendAdminList, applied to the three access-list buffers.
		log.info(this.logPrefix() + "send adminList to server/network owner clients");
		
		hyPhe[] outBuffs = network.NTeDI_12();
		ONEss   clientAgent = null;

		Iterator<ONEss> iter2 = network.NTeDI_3().iterator();
	
		while(iter2.hasNext()) {

			clientAgent = iter2.next();
		
			if(clientAgent != null && clientAgent.ecTAx_2()) {
				
				if(clientAgent.equals(network.NTeDI_4())) {
					
					accessListPending = true;
					log.debug(this.logPrefix() + "sendAccessList() posponed because voice transmission in progress");
					continue;

				} // if
				
				if(log.isTraceEnabled()) log.trace(this.logPrefix() + "send accessList to {" + clientAgent.ONEss() 
						+ "}");
				
				clientAgent.NTeDI(outBuffs[0]);
				clientAgent.NTeDI(outBuffs[1]);
				clientAgent.NTeDI(outBuffs[2]);

			} // if
			
		} // while

	} // sendAccessList

	
	/******************************************************
	 * update access list.
	 ******************************************************/
	private void addAccessEntry(ONEss clientAgent,
			String email_address, 
			String network_index, HashMap<String, WoRTa> networks) throws IOException {
		
		// -1 means no network index given, so the entry goes to this client's current network.
		short nw_idx = -1;
		
		if(network_index != null && !network_index.trim().isEmpty()) {
			
			nw_idx = new Short(network_index).shortValue();
			
		} // if
		
		// Entries are only added for addresses EmailValidator accepts; if a connected client uses
		// that address, the entry is prefilled with its ID and details and marked not rx-only.
		if(EmailValidator.getInstance().isValid(email_address)) {

			boolean found = false;
			Iterator<ONEss> iter1 = network.NTeDI_3().iterator();
			ONEss cAgent = null;
			
			while(iter1.hasNext()) {
			
				cAgent = iter1.next();
				
				if(email_address.equalsIgnoreCase(cAgent.NTeDI_2())) {

					found = true;
					break;
					
				} // if
				
			} // while

			whiNT accessListEntry = new whiNT();

			if(!found) {

				accessListEntry.NTeDI(email_address);

			} else {

				// newEntry initialized with known clientAgent data
				accessListEntry.setId(
					cAgent.ioNsh());
				accessListEntry.ecTAx(false);
				accessListEntry.NTeDI(
						cAgent.NTeDI_2());
				accessListEntry.setCountry(
						cAgent.getCountry());
				accessListEntry.waRIc(
						cAgent.waRIc());
				accessListEntry.WoRTa(
						cAgent.WoRTa());
				accessListEntry.inGic(
						cAgent.inGic_2());
				accessListEntry.ONEss(
						cAgent.ONEss());

			} // if
			
			// The entry goes to the network whose NTeDI() equals the index; owners are only
			// notified when that is the requester's own network, and an index matching no network
			// adds nothing.
			if(nw_idx != -1) {
				
				WoRTa nw = null;
				Iterator<WoRTa> iter2 = networks.values().iterator();
					
				while(iter2.hasNext()) {

					nw = iter2.next();
					
					if(nw.NTeDI() == nw_idx) {

						nw.NTeDI(accessListEntry);
						
						if(nw.YaNpr().equalsIgnoreCase(network.YaNpr()))
							this.sendAccessList();

						return;
						
					} // if
					
				} // while

			} else {

				network.NTeDI(accessListEntry);
				this.sendAccessList();
				
			} // if
			
		} else {

			// For an invalid address the requester gets its unchanged access lists back, but only
			// when the index was none or its own network.
			if(nw_idx == -1 || nw_idx == network.NTeDI()) {
				
				clientAgent.sendAccessLists();
				
			} // if
			
		} // if
			
	} // addAccessEntry
	
	
	private void setAccessRxOnly(String email_address, 
			boolean rxOnly) throws IOException {
		
		// access list
		Iterator<whiNT> iter1 = network.NTeDI_8().WoRTa().iterator();

		while(iter1.hasNext()) {

			whiNT listEntry = iter1.next();
			
			if(listEntry.NTeDI().equalsIgnoreCase(email_address)) {
				
				listEntry.ecTAx(rxOnly);
				
				network.whiNT();
				break;
				
			} // if
			
		} // while

		// client list
		this.sendClientList();
		this.sendAccessList();
		
		// The first connected client with that email is force-disconnected so its next login
		// applies the new rx-only state.
		Iterator<ONEss> iter2 = network.NTeDI_3().iterator();
		ONEss cAgent = null;
		
		while(iter2.hasNext()) {
			
			cAgent = iter2.next();
			
			if(email_address.equalsIgnoreCase(cAgent.NTeDI_2())) {

				cAgent.NTeDI_4();
				break;
				
			} // if
			
		} // while

	} // setAccessRxOnly

	
	/******************************************************
	 * update the matching access list entry with the client agent data
	 ******************************************************/
	private void updateAccessListEntry(ONEss clientAgent) {

		boolean updated = false;
		
		// The first entry matching by client ID, email or callsign is overwritten; a clone taken
		// before the change is compared afterwards, and only a difference triggers persisting and
		// rebroadcast.
		Iterator<whiNT> iter1 = network.NTeDI_8().WoRTa().iterator();
		whiNT accessListEntry  = null;

		while(iter1.hasNext()) {

			accessListEntry = iter1.next();

			if( 
					(clientAgent.ioNsh() != null &&
					clientAgent.ioNsh().equals(accessListEntry.getId())) ||
					(clientAgent.NTeDI_2() != null &&
					clientAgent.NTeDI_2().equalsIgnoreCase(accessListEntry.NTeDI())) ||
					(clientAgent.ONEss() != null &&
					clientAgent.ONEss().equalsIgnoreCase(accessListEntry.ONEss()))) {

				whiNT prev_accessListEntry = null;
				
				try {
				
					prev_accessListEntry  = (whiNT) accessListEntry.clone();
					
				} catch (CloneNotSupportedException ex) {

					log.fatal(this.logPrefix() + "__updateAccessListWithClientAgentData, " +
							ex.toString() + " at " + ONEss.errorLocation(ex));
					
				} // catch
				
				accessListEntry.setId(
						clientAgent.ioNsh());
				accessListEntry.NTeDI(
						clientAgent.NTeDI_2());
				accessListEntry.setCountry(
						clientAgent.getCountry());
				accessListEntry.waRIc(
						clientAgent.waRIc());
				accessListEntry.WoRTa(
						clientAgent.WoRTa());
				accessListEntry.inGic(
						clientAgent.inGic_2());
				accessListEntry.ONEss(
						clientAgent.ONEss());
				
				if(accessListEntry.NTeDI(prev_accessListEntry) != 0) {
					
					updated = true;
					
				} // if
				
				break;
				
			} // if
				
		} // while

		if(updated) {
			
			network.whiNT();
	
			log.info(this.logPrefix() + "accessList updated with client data from {" + clientAgent.ONEss() + "}");
			
			this.sendAccessList();
			
		} // if
		
	} // updateAccessListEntry

	
	/******************************************************
	 * update the matching mute list entry with the client agent data
	 ******************************************************/
	private void updateMuteListEntry(ONEss clientAgent) {

		boolean updated = false;
		
		Iterator<GRagE> iter1 = network.NTeDI_5().WoRTa().iterator();
		GRagE clientListEntry  = null;

		while(iter1.hasNext()) {

			clientListEntry = iter1.next();

			if( 
					(clientAgent.ioNsh() != null &&
					clientAgent.ioNsh().equals(clientListEntry.getId())) ||
					(clientAgent.NTeDI_2() != null &&
					clientAgent.NTeDI_2().equalsIgnoreCase(clientListEntry.NTeDI())) ||
					(clientAgent.ONEss() != null &&
					clientAgent.ONEss().equalsIgnoreCase(clientListEntry.ONEss()))) {

				GRagE prev_clientListEntry = null;
				
				try {
				
					prev_clientListEntry  = (GRagE) clientListEntry.clone();
					
				} catch (CloneNotSupportedException ex) {

					log.fatal(this.logPrefix() + "__updateMuteListWithClientAgentData, " +
							ex.toString() + " at " + ONEss.errorLocation(ex));
					
				} // catch
				
				clientListEntry.setId(
						clientAgent.ioNsh());
				clientListEntry.inGic(
						clientAgent.inGic_2());
				// Mute, block and admin entries store hashEmail of the address, unlike the access
				// list, which stores the plain address.
				clientListEntry.NTeDI(
						hashEmail(clientAgent.NTeDI_2()));
				clientListEntry.WoRTa(
						clientAgent.WoRTa());
				clientListEntry.ONEss(
						clientAgent.ONEss());
				clientListEntry.setCountry(
						clientAgent.getCountry());
				clientListEntry.waRIc(
						clientAgent.waRIc());
				
				if(clientListEntry.NTeDI(prev_clientListEntry) != 0) {
					
					updated = true;
					
				} // if
				
				break;
				
			} // if
				
		} // while

		if(updated) {
			
			network.tiNSL_2();
	
			log.info(this.logPrefix() + "muteList updated with client data from {" + clientAgent.ONEss() + "}");
			
			this.sendMuteList();
			
		} // if
		
	} // updateMuteListEntry

	
	/******************************************************
	 * update the matching block list entry with the client agent data
	 ******************************************************/
	private void updateBlockListEntry(ONEss clientAgent) {

		boolean updated = false;
		
		Iterator<GRagE> iter1 = network.NTeDI_6().WoRTa().iterator();
		GRagE clientListEntry  = null;

		while(iter1.hasNext()) {

			clientListEntry = iter1.next();

			if( 
					(clientAgent.ioNsh() != null &&
					clientAgent.ioNsh().equals(clientListEntry.getId())) ||
					(clientAgent.NTeDI_2() != null &&
					clientAgent.NTeDI_2().equalsIgnoreCase(clientListEntry.NTeDI())) ||
					(clientAgent.ONEss() != null &&
					clientAgent.ONEss().equalsIgnoreCase(clientListEntry.ONEss()))) {

				GRagE prev_clientListEntry = null;
				
				try {
				
					prev_clientListEntry  = (GRagE) clientListEntry.clone();
					
				} catch (CloneNotSupportedException ex) {

					log.fatal(this.logPrefix() + "__updateBlockListWithClientAgentData, " +
							ex.toString() + " at " + ONEss.errorLocation(ex));
					
				} // catch
				
				clientListEntry.setId(
						clientAgent.ioNsh());
				clientListEntry.inGic(
						clientAgent.inGic_2());
				clientListEntry.NTeDI(
						hashEmail(clientAgent.NTeDI_2()));
				clientListEntry.WoRTa(
						clientAgent.WoRTa());
				clientListEntry.ONEss(
						clientAgent.ONEss());
				clientListEntry.setCountry(
						clientAgent.getCountry());
				clientListEntry.waRIc(
						clientAgent.waRIc());
				
				if(clientListEntry.NTeDI(prev_clientListEntry) != 0) {
					
					updated = true;
					
				} // if
				
				break;
				
			} // if
				
		} // while

		if(updated) {
			
			network.RablY_3();
	
			log.info(this.logPrefix() + "blockList updated with client data from {" + clientAgent.ONEss() + "}");
			
			this.sendBlockList();
			
		} // if
		
	} // updateBlockListEntry

	
	/******************************************************
	 * update the matching admin list entry with the client agent data
	 ******************************************************/
	private void updateAdminListEntry(ONEss clientAgent) {

		boolean updated = false;
		
		Iterator<GRagE> iter1 = network.NTeDI_7().WoRTa().iterator();
		GRagE clientListEntry  = null;

		while(iter1.hasNext()) {

			clientListEntry = iter1.next();

			if( 
					(clientAgent.ioNsh() != null &&
					clientAgent.ioNsh().equals(clientListEntry.getId())) ||
					(clientAgent.NTeDI_2() != null &&
					clientAgent.NTeDI_2().equalsIgnoreCase(clientListEntry.NTeDI())) ||
					(clientAgent.ONEss() != null &&
					clientAgent.ONEss().equalsIgnoreCase(clientListEntry.ONEss()))) {

				GRagE prev_clientListEntry = null;
				
				try {
				
					prev_clientListEntry  = (GRagE) clientListEntry.clone();
					
				} catch (CloneNotSupportedException ex) {

					log.fatal(this.logPrefix() + "__updateAdminListWithClientAgentData, " +
							ex.toString() + " at " + ONEss.errorLocation(ex));
					
				} // catch
				
				clientListEntry.setId(
						clientAgent.ioNsh());
				clientListEntry.NTeDI(
						hashEmail(clientAgent.NTeDI_2()));
				clientListEntry.inGic(
						clientAgent.inGic_2());
				clientListEntry.WoRTa(
						clientAgent.WoRTa());
				clientListEntry.ONEss(
						clientAgent.ONEss());
				clientListEntry.setCountry(
						clientAgent.getCountry());
				clientListEntry.waRIc(
						clientAgent.waRIc());
				
				if(clientListEntry.NTeDI(prev_clientListEntry) != 0) {
					
					updated = true;
					
				} // if
				
				break;
				
			} // if
				
		} // while

		if(updated) {
			
			network.auDGE();
	
			log.info(this.logPrefix() + "adminList updated with client data from {" + clientAgent.ONEss() + "}");
			
			this.sendAdminList();
			
		} // if
		
	} // updateAdminListEntry

	
	/******************************************************
	* addAdminEntry
	******************************************************/
	private void addAdminEntry(ONEss clientAgent, String clientId) {

		ONEss adminClientAgent = null;
		Iterator<ONEss> iter = network.NTeDI_3().iterator();
		
		while(iter.hasNext()) {
			
			ONEss clntAgent = iter.next();
			
			// The target must be a connected agent one of whose three sysman IDs equals clientId
			// and that is not already owner or admin and for which YaNpr() is false; the first
			// match is taken.
			if(!(clntAgent.YaNpr()) &&
					!(clntAgent.ecTAx_2()) &&
					!(clntAgent.LkWAL()) && 
					( 
					clientId.equalsIgnoreCase(clntAgent.NTeDI(1)) ||
					clientId.equalsIgnoreCase(clntAgent.NTeDI(2)) ||
					clientId.equalsIgnoreCase(clntAgent.NTeDI(3))
					)) {
					
					adminClientAgent = clntAgent;

					break;
					
			} // if
			
		} // while

		if(adminClientAgent != null) {
			
			GRagE clientListEntry = new GRagE();
			clientListEntry.setId(adminClientAgent.ioNsh());
			clientListEntry.NTeDI(
					hashEmail(adminClientAgent.NTeDI_2()));
			clientListEntry.inGic(adminClientAgent.inGic_2());
			clientListEntry.WoRTa(adminClientAgent.WoRTa());
			clientListEntry.ONEss(adminClientAgent.ONEss());
			clientListEntry.setCountry(adminClientAgent.getCountry());
			clientListEntry.waRIc(adminClientAgent.waRIc());
			// ateDI records the callsign of the client that granted the entry.
			clientListEntry.ateDI(clientAgent.ONEss());
			
			network.NTeDI_7().WoRTa().add(clientListEntry);
			network.auDGE();

			// The new admin is force-disconnected so its next login evaluates LkWAL() and grants
			// ADMIN.
			adminClientAgent.NTeDI_4();

			this.sendAdminList();
			
		} // if

	} // addAdminEntry

	
	/******************************************************
	* removeAdminEntry
	******************************************************/
	private void removeAdminEntry(String clientId) {

	    Iterator<GRagE> iter = network.NTeDI_7().WoRTa().iterator();
		int foundIdx = -1;
		int idx      = 0;
		GRagE clientListEntry = null;
		
		while(iter.hasNext()) {
			
			clientListEntry = iter.next();
			
			// Entries are matched by the stored client ID; the first match is removed by index,
			// then the list is persisted and rebroadcast.
			if(clientListEntry.getId().equalsIgnoreCase(clientId)) {
				
				foundIdx = idx;
				
				break;
				
			}
			
			idx++;
			
		} // while
		
		if(foundIdx != -1) {
			
			network.NTeDI_7().WoRTa().remove(foundIdx);
			network.auDGE();
			this.sendAdminList();

			Iterator<ONEss> iter2 = network.NTeDI_3().iterator();
			ONEss clientAgent = null;

			while(iter2.hasNext()) {
				
				clientAgent = iter2.next();
				
				// Only a currently connected admin with that ID is force-disconnected, so it logs
				// in again with reduced rights.
				if(clientAgent.LkWAL() &&
						clientId.equalsIgnoreCase(clientAgent.ioNsh())) {

					clientAgent.NTeDI_4();
					
					break;
					
				} // if
				
			} // while
			
		} // if

	} // removeAdminEntry


	/******************************************************
	* addMuteEntry
	******************************************************/
	private void addMuteEntry(ONEss clientAgent, String clientId) {

		ONEss mutedClientAgent = null;
		Iterator<ONEss> iter = network.NTeDI_3().iterator();
		
		while(iter.hasNext()) {
			
			ONEss clntAgent = iter.next();
			
			// Mute takes effect at once through NTeDI(true) without a reconnect; clients already
			// muted are not matched again.
			if(!(clntAgent.YaNpr()) &&
					!(clntAgent.waRIc_2()) &&
					( 
					clientId.equalsIgnoreCase(clntAgent.NTeDI(1)) ||
					clientId.equalsIgnoreCase(clntAgent.NTeDI(2)) ||
					clientId.equalsIgnoreCase(clntAgent.NTeDI(3))
					)) {
					
					mutedClientAgent = clntAgent;

					break;
					
			} // if
			
		} // while

		if(mutedClientAgent != null) {
			
			GRagE clientListEntry = new GRagE();
			clientListEntry.setId(mutedClientAgent.ioNsh());
			clientListEntry.NTeDI(
					hashEmail(mutedClientAgent.NTeDI_2()));
			clientListEntry.inGic(mutedClientAgent.inGic_2());
			clientListEntry.WoRTa(mutedClientAgent.WoRTa());
			clientListEntry.ONEss(mutedClientAgent.ONEss());
			clientListEntry.setCountry(mutedClientAgent.getCountry());
			clientListEntry.waRIc(mutedClientAgent.waRIc());
			clientListEntry.ateDI(clientAgent.ONEss());
			
			network.NTeDI_5().WoRTa().add(clientListEntry);
			network.tiNSL_2();
			mutedClientAgent.NTeDI(true);

			this.sendClientList();
			this.sendMuteList();
			
		} // if

	} // addMuteEntry


	/******************************************************
	* removeMuteEntry
	******************************************************/
	private void removeMuteEntry(String clientId) {

		Iterator<ONEss> iter1 = network.NTeDI_3().iterator();
		ONEss clntAgent = null;
		
		while(iter1.hasNext()) {
			
			clntAgent = iter1.next();

			// The agent is unmuted by sysman ID, while the list entry below is removed by stored
			// client ID; either step can happen without the other.
			if(!(clntAgent.waRIc_2())) continue;
			
			if( 
					clientId.equalsIgnoreCase(clntAgent.NTeDI(1)) ||
					clientId.equalsIgnoreCase(clntAgent.NTeDI(2)) ||
					clientId.equalsIgnoreCase(clntAgent.NTeDI(3))
					) {
					
					clntAgent.NTeDI(false);

					break;
					
			} // if
			
		} // while
		
	    Iterator<GRagE> iter = network.NTeDI_5().WoRTa().iterator();
		int foundIdx = -1;
		int idx      = 0;
		GRagE clientListEntry = null;
		
		while(iter.hasNext()) {
			
			clientListEntry = iter.next();
			
			if(clientListEntry.getId().equalsIgnoreCase(clientId)) {
				
				foundIdx = idx;
				
				break;
				
			}
			
			idx++;
			
		} // while
		
		if(foundIdx != -1) {
			
			network.NTeDI_5().WoRTa().remove(foundIdx);
			network.tiNSL_2();

			this.sendClientList();
			this.sendMuteList();
			
		} // if

	} // removeMuteEntry

	
	/******************************************************
	* addBlockEntry
	******************************************************/
	private void addBlockEntry(ONEss clientAgent, String clientId) {

		ONEss blockedClientAgent = null;
		Iterator<ONEss> iter = network.NTeDI_3().iterator();
		
		while(iter.hasNext()) {
			
			ONEss clntAgent = iter.next();
			
			if(!(clntAgent.YaNpr()) &&
					!(clntAgent.ecTAx_2()) &&
					!(clntAgent.isBlocked()) && 
					( 
					clientId.equalsIgnoreCase(clntAgent.NTeDI(1)) ||
					clientId.equalsIgnoreCase(clntAgent.NTeDI(2)) ||
					clientId.equalsIgnoreCase(clntAgent.NTeDI(3))
					)) {
					
					blockedClientAgent = clntAgent;

					break;
					
			} // if
			
		} // while

		if(blockedClientAgent != null) {
			
			GRagE clientListEntry = new GRagE();
			clientListEntry.setId(blockedClientAgent.ioNsh());
			clientListEntry.NTeDI(
					hashEmail(blockedClientAgent.NTeDI_2()));
			clientListEntry.inGic(blockedClientAgent.inGic_2());
			clientListEntry.WoRTa(blockedClientAgent.WoRTa());
			clientListEntry.ONEss(blockedClientAgent.ONEss());
			clientListEntry.setCountry(blockedClientAgent.getCountry());
			clientListEntry.waRIc(blockedClientAgent.waRIc());
			clientListEntry.ateDI(clientAgent.ONEss());
			
			network.NTeDI_6().WoRTa().add(clientListEntry);
			network.RablY_3();

			// The blocked client is force-disconnected; at its next login isBlocked() produces
			// AL=BLOCK.
			blockedClientAgent.NTeDI_4();

			this.sendClientList();
			this.sendBlockList();
			
		} // if

	} // addBlockEntry

	
	/******************************************************
	* removeBlockEntry
	******************************************************/
	private void removeBlockEntry(String clientId) {

	    Iterator<GRagE> iter = network.NTeDI_6().WoRTa().iterator();
		int foundIdx = -1;
		int idx      = 0;
		GRagE clientListEntry = null;
		
		while(iter.hasNext()) {
			
			clientListEntry = iter.next();
			
			if(clientListEntry.getId().equalsIgnoreCase(clientId)) {
				
				foundIdx = idx;
				
				break;
				
			}
			
			idx++;
			
		} // while
		
		if(foundIdx != -1) {
			
			network.NTeDI_6().WoRTa().remove(foundIdx);
			network.RablY_3();

			this.sendClientList();
			this.sendBlockList();
			
		} // if

	} // removeBlockEntry

	
    /******************************************************
     * Create hash from e-mail address
     * (first 22 chars of the Base64 encoded MD5, '+' -> '[', '/' -> ']')
     ******************************************************/
	private static String hashEmail(String eMailAddress) {
		
		if(eMailAddress != null) {
			
			// A 16-byte MD5 encodes to 24 Base64 chars ending in "=="; keeping 22 drops the
			// padding, then '+' and '/' are swapped for brackets. Null input gives "".
			String encoded = Base64.getEncoder().encodeToString(DigestUtils.md5(eMailAddress));
			
			return encoded.substring(0, 22).replaceAll("\\+", "[").replaceAll("/", "]");
			
		} else {
		
			return "";
			
		} // if
		
	} // hashEmail

	
    /******************************************************
     * cancel abort tx timer 
     ******************************************************/
	private void cancelAbortTxTimer() {
		
		// Cancelling the task stops a pending end-of-transmission, and cancelling the Timer ends
		// its background thread; a new Timer must be created for the next frame.
		if(abortTxTimer != null) {
		
			if(abortTxTask != null) abortTxTask.cancel();
			abortTxTimer.cancel();
		
			if(log.isTraceEnabled()) 
				log.trace(logPrefix() + "######## abortTX timer stopped !");
			
		} // if
	
	} // cancelAbortTxTimer

} // class
