/*
 * Serves one client connection on its own thread. run sets up the socket and starts a writer
 * thread that drains outputQueue, or sends a one-byte idle block when the queue stays empty while
 * voiceState is 0. The main loop reads CR/LF lines that processLine dispatches by command. The
 * first line must be a CT login, which connectToSysmans checks against up to three sysman slots
 * before an AL/ID/NT reply, and RX0 then moves connectState from 1 to 2. TX0 and TX1 move
 * voiceState from 0 to 2 and relay 325-byte frames to the other agents through their enqueue. When
 * a loop stops, run deregisters the agent, sends CD requests and closes the streams.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import de.lanrito.frn.commons.FRNUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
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

/**
 * Handles the connection to one FRN client.
 */
public class ClientAgent extends NTeDI implements de.lanrito.frn.server.misc.DouNT, Runnable {

	protected static Log log = LogFactory.getLog(ClientAgent.class);

	/**
	 * Group given to the writer thread and to every helper thread this agent starts.
	 */
	private de.lanrito.frn.server.misc.ecTAx threadGroup = null;
	private boolean running = false;
	/**
	 * Networks by name. Looked up by the CT network name and by Server.defaultNet, and read whole
	 * for the network list and for access entries of other networks.
	 */
	private HashMap<String, Network> networks = null;
	/**
	 * Set only after the login result is valid. While it is null, the network and sysman steps at
	 * the end of run are skipped.
	 */
	private Network network = null;

	private Socket socket = null;
	/**
	 * Shared map from EA and PW values joined by "|" to simulated client IDs. connectToSysmans
	 * fills it and disconnectFromSysmans empties it.
	 */
	private ConcurrentHashMap<String, String> offlineClientIDs = null;
	private DataOutputStream out = null;
	private DataInputStream in = null;

	/**
	 * Filled from any thread through enqueue, including other agents that relay voice, lists and
	 * messages. Only the writer thread and the final step of the main loop take items out.
	 */
	private ConcurrentLinkedQueue<de.lanrito.frn.server.misc.OutputBuffer> outputQueue = new ConcurrentLinkedQueue<>();
	/**
	 * Held only inside enqueue, so concurrent callers add and signal as one step. Readers of the
	 * queue do not take it.
	 */
	private ReentrantLock outputQueueLock = new ReentrantLock();
	private int connectState = 0; // 0...not logged in, 1...login accepted, 2...connected

	private int voiceState = 0; // 0...idle, 1...TX initiated, 2...VoIP data sent
	/**
	 * Replaced in the constructor by the server's array. Only slots 1 to 3 are ever read, and each
	 * holds a SysmanConnection or null.
	 */
	private SysmanConnection[] sysmans = new SysmanConnection[4];
	/**
	 * Static, so the last constructor given a non-null address, or a port other than -1, sets the
	 * BN and BP values sent to every client.
	 */
	private static String backupServerAddr = "";
	private static String backupServerPort = "";
	/**
	 * Written by the main loop, by the writer thread and by NTeDI_4 from other agents' threads, so
	 * it is volatile. Both loops test it at the top of each pass.
	 */
	private volatile boolean stopped = false;

	private XStream myXStream = null;

	/**
	 * Start of the current transmission, stamped on its first TX1 frame. The TOT check and the
	 * logged duration use it.
	 */
	private long lastTxStart = -1;
	/**
	 * Set when the TOT expires. Later frames of the same transmission are read and dropped until
	 * RX0 or a new first frame clears it.
	 */
	private boolean txTimedOut = false;
	private int idleCount = 0;

	/**
	 * End of this client's last transmission. 0 means there has been none yet, which lets the
	 * first TX0 skip the speech-pause check.
	 */
	private long lastTxEnd = 0;
	/**
	 * True until processLine sees its first line. It decides whether an early end is logged as a
	 * non-compliant client.
	 */
	private boolean firstLine = true;

	private boolean muteListPending;
	private boolean blockListPending;
	/**
	 * adminListPending and accessListPending are set when a list was held back from the
	 * network.NTeDI_4() agent. sendPostponedLists reads them after setIdle.
	 */
	private boolean adminListPending;
	private boolean accessListPending;

	/**
	 * Used only to time processLine; a call longer than 100 ms is logged.
	 */
	private long startTime;
	private long endTime;
	private long elapsedTime;
	private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss.SSS");

	/**
	 * A fresh timer and task are made for each relayed voice frame, and destroyAbortTxTimer
	 * cancels the previous pair first.
	 */
	private TimerTask abortTxTask = null;
	private Timer abortTxTimer = null;

	/**
	 * The writer thread waits on it for up to 500 ms when the queue is empty, and enqueue signals
	 * it so a new buffer goes out without waiting.
	 */
	private de.lanrito.frn.server.misc.RtHER outputSignal = new de.lanrito.frn.server.misc.RtHER(
			"ClientAgent OutputQueue");

	/**
	 * Constructor.
	 * 
	 * @param threadGroup            thread group for this ClientAgent and its sub-threads
	 * @param networks               list of configured networks/rooms
	 * @param clientSocket           client socket
	 * @param backup_server_addr     address of the backup server, or {@code null}
	 * @param backup_server_port     port of the backup server, or -1
	 * @param sysmanOfflineClientIDs cache of simulated clientIDs for offline sysmans
	 */
	public ClientAgent(de.lanrito.frn.server.misc.ecTAx threadGroup, HashMap networks, Socket clientSocket,
			String backup_server_addr, int backup_server_port, ConcurrentHashMap sysmanOfflineClientIDs) {

		this.threadGroup = threadGroup;
		this.networks = networks;
		this.socket = clientSocket;
		this.offlineClientIDs = sysmanOfflineClientIDs;

		// null keeps the static value that an earlier agent set.
		if (backup_server_addr != null) {
			backupServerAddr = backup_server_addr;
		}

		// -1 means no port was given and keeps the earlier static value.
		if (backup_server_port != -1) {
			backupServerPort = String.valueOf(backup_server_port);
		}

		// The 4-element array from the field initializer is dropped here.
		sysmans = Server.NTeDI().NTeDI_2();
		// The stream first denies every type, then allows null, primitives and classes under
		// de.lanrito.frn.server, so parsing client XML can only build those types.
		XStream stream = new XStream();
		stream.addPermission(NoTypePermission.NONE);
		stream.addPermission(NullPermission.NULL);
		stream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		stream.allowTypesByWildcard(new String[] { "de.lanrito.frn.server.**" });
		// Each alias is the root element that the matching parse method wraps around the client's
		// data, for example "AA" for parseAA.
		stream.alias("AA", tiNSL.class);
		stream.processAnnotations(tiNSL.class);
		stream.alias("AI", RablY.class);
		stream.processAnnotations(RablY.class);
		stream.alias("AT", auDGE.class);
		stream.processAnnotations(auDGE.class);
		stream.alias("BC", whiNT.class);
		stream.processAnnotations(whiNT.class);
		stream.alias("CT", ateDI.class);
		stream.processAnnotations(ateDI.class);
		// Child elements that the target classes do not declare are skipped instead of failing the
		// parse.
		stream.ignoreUnknownElements();
		stream.alias("DA", ieRow.class);
		stream.processAnnotations(ieRow.class);
		stream.alias("DT", GRagE.class);
		stream.processAnnotations(GRagE.class);
		stream.alias("ETX", IcTin.class);
		stream.processAnnotations(IcTin.class);
		stream.alias("MC", FOriL.class);
		stream.processAnnotations(FOriL.class);
		stream.alias("RTX", icani.class);
		stream.processAnnotations(icani.class);
		stream.alias("TM", HyRAn.class);
		stream.processAnnotations(HyRAn.class);
		stream.alias("UC", sEsSE.class);
		stream.processAnnotations(sEsSE.class);
		stream.alias("UM", atiMe.class);
		stream.processAnnotations(atiMe.class);
		myXStream = stream;
	}

	/**
	 * ClientAgent thread.
	 * <p>
	 * The while cycle for the {@code processLine()} method represents the main thread loop.
	 * <li>{@code readLine()} waits here until a line arrives.
	 * <li>{@code processLine()} reacts to this input.
	 */
	@Override
	public void run() {

		String line = null;
		int rVal;
		de.lanrito.frn.server.misc.OutputBuffer outBuff;

		log.debug(logPrefix() + "*** thread started ***");
		// NTeDI(SysmanConnection) checks this flag and does nothing once run has ended.
		running = true;

		hyPhe(socket.getInetAddress().getHostAddress());

		try {
			// A read that waits longer than Server.clientSoTimeout throws SocketTimeoutException,
			// which ends the main loop.
			socket.setSoTimeout(Server.clientSoTimeout);
			socket.setTcpNoDelay(true);
			// A linger of 3 s lets close wait up to that long for unsent data.
			socket.setSoLinger(true, 3);

			// Both buffers are raised to 64 KiB when they are smaller and are never lowered.
			if (socket.getSendBufferSize() < 65536) {
				socket.setSendBufferSize(65536);
			}

			if (socket.getReceiveBufferSize() < 65536) {
				socket.setReceiveBufferSize(65536);
			}

			de.lanrito.frn.server.misc.WoRTa bos = new de.lanrito.frn.server.misc.WoRTa(socket.getOutputStream());
			out = new DataOutputStream(bos);

			de.lanrito.frn.server.misc.ONEss bis = new de.lanrito.frn.server.misc.ONEss(socket.getInputStream());
			in = new DataInputStream(bis);

			if (log.isTraceEnabled()) {
				log.trace("SoTimeout=" + socket.getSoTimeout() + ", TcpNoDelay=" + socket.getTcpNoDelay()
						+ ", KeepAlive=" + socket.getKeepAlive() + ", SoLinger=" + socket.getSoLinger()
						+ ", SendBufferSize=" + socket.getSendBufferSize() + ", ReceiveBufferSize=" + socket.getReceiveBufferSize()
						+ ", OutputStreamBuffersize=" + bos.DouNT() + ", InputStreamBuffersize="
						+ bis.waRIc());
			}

		} catch (IOException ex) {
			// On failure, in or out can stay null. The session body is then skipped, but the
			// cleanup after it still runs.
			log.error("init clientSocket, " + ex.toString() + " at " + errorLocation1(ex));
		}

		Thread outputQueueHandler = null;

		if ((in != null) && (out != null)) {

			// Resets the flag and drops leftover buffers before the writer thread starts.
			stopped = false;
			outputQueue.clear();

			outputQueueHandler = new Thread(threadGroup, new Runnable() {
				@Override
				public final void run() {
					log.debug("thread started.");
					while (!stopped) {

						de.lanrito.frn.server.misc.OutputBuffer ob, outBuff;

						if (outputQueue.isEmpty()) {
							// Waits at most 500 ms, and an enqueue signal ends the wait early.
							outputSignal.NTeDI(500);
						}

						// Checked again after the wait. A buffer is written if one arrived;
						// otherwise an idle block follows. While voiceState is 0 and nothing is
						// queued, a one-byte block therefore goes out about every 500 ms.
						if (outputQueue.peek() != null) {
							outBuff = outputQueue.poll();
							ob = new de.lanrito.frn.server.misc.OutputBuffer(outBuff);
							if (ob.GRagE()) {
								try {
									writeOutputBuffer(ob);
								} catch (IOException ex) {
									log.error(logPrefix() + "outputQueueHandler, " + ex.toString() + " at "
											+ errorLocation1(ex));
									// A write failure also stops the main loop, since both loops
									// test the same flag.
									stopped = true;
								}
							}

						} else {
							/**
							 * send idle data block to check client's status
							 */
							if ((voiceState == 0)) {
								// Nothing is written here while voiceState is 1 or 2.
								try {
									if (log.isTraceEnabled()) {
										log.trace(logPrefix() + "DT_IDLE");
									}
									/**
									 * one byte payload, i.e. the DT_IDLE code.
									 */
									writeBytes(new byte[1]);
								} catch (IOException ex) {
									log.error(logPrefix() + "outputQueueHandler, " + ex.toString()
											+ " at " + errorLocation1(ex));
									stopped = true;
								}
							}
						}
					}
					log.debug("thread stopped.");
				}
			});

			outputQueueHandler.setName(threadLabel(outputQueueHandler, "OutputQueueHandler ClientAgent " + YaNpr()));
			// Daemon, so it cannot keep the JVM alive; run still joins it during cleanup.
			outputQueueHandler.setDaemon(true);
			outputQueueHandler.start();

			/**
			 * main loop
			 */
			while (!stopped) {

				try {
					// readLine returns null for a line holding only CR and LF, so an empty line
					// ends the session. End of stream arrives as an IOException instead.
					if ((line = readLine()) == null) {
						if (firstLine) {
							log.warn(logPrefix() + "Client behaviour not FRN  compliant (no input)! The connection"
									+ " to this client will be terminated.");
						} else {
							log.error(logPrefix() + "main loop, no input !");
						}
						stopped = true;
						continue;
					} else {
						idleCount = 0;
					}

					startTime = System.currentTimeMillis();
					rVal = processLine(line);
					endTime = System.currentTimeMillis();
					elapsedTime = endTime - startTime;

					if (elapsedTime > 100) {
						// Shortens the logged line to its command. "CT:<EA>..." becomes "CT:...",
						// a line of 5 or more characters without a colon becomes "...", and
						// shorter lines such as "RX0" are logged whole.
						String s = line.trim();
						log.debug(logPrefix() + "processLine("
								+ ((s.length() < 5) ? s : (s.substring(0, s.indexOf(":") + 1) + "..."))
								+ ") elapsed time: " + timeFormat.format(endTime - startTime));
					}

					// -1 ends the session. This thread writes the head of the queue itself,
					// because setting stopped lets the writer thread exit, which can happen before
					// the final reply is sent.
					if (rVal == -1) {
						/** process outputQueue */
						if ((outBuff = outputQueue.poll()) != null) {
							/**
							 * send it
							 */
							try {
								writeOutputBuffer(outBuff);
							} catch (IOException ex) {
								log.error(logPrefix() + "main loop, " + ex.toString() + " at " + errorLocation1(ex));
							}
						}
						stopped = true;
					}

				} catch (SocketTimeoutException ex) {
					// firstLine is still true here only if no line was processed, so the timeout
					// is logged as a non-compliant client. The IOException branch below uses the
					// same rule.
					if (firstLine) {
						log.warn(logPrefix() + "Client behaviour not FRN protocol compliant (no input)! The connection"
								+ " to this client will be terminated.");
					} else {
						log.debug(logPrefix() + "main loop, read timed out");
						if (log.isTraceEnabled()) {
							log.error(logPrefix() + "main loop, " + ex.toString() + " at " + errorLocation1(ex));
						}
					}
					stopped = true;
				} catch (IOException ex) {
					if (firstLine) {
						log.warn(logPrefix() + "Client behaviour not FRN protocol compliant (no input)! The connection"
								+ " to the client will be terminated.");
					} else {
						log.debug(logPrefix() + "main loop, end of stream");
						if (log.isTraceEnabled()) {
							log.error(logPrefix() + "main loop, " + ex.toString() + " at " + errorLocation1(ex));
						}
					}
					stopped = true;
				} catch (Exception ex) {
					// Any other exception from processLine also ends the session, for example a
					// parse error in client XML or a non-numeric network index in AT.
					log.error(logPrefix() + "main loop, uncaught " + ex.toString() + " at " + errorLocation1(ex));
					stopped = true;
				}
			}
		}

		// Runs whether or not the streams were opened.
		Server.NTeDI().YaNpr(this);

		// network is set only after a valid login, so agents that never logged in skip the network
		// and sysman steps.
		if (network != null) {
			destroyAbortTxTimer();
			// When this agent is the network.NTeDI_4() agent, the network.NTeDI_2() step and
			// setIdle run before it leaves, so the other clients receive IDLE.
			if (this.equals(network.NTeDI_4())) {
				if ((network.NTeDI_2() != null) && (!tiNSL_2())) {
					if (network.NTeDI_2().whiNT()) {
						network.NTeDI_2().HyRAn();
					}
				}
				setIdle();
			}
			network.RtHER(this);
			log.info(logPrefix() + ">>> CLIENT DISCONNECT <<<");

			/**
			 * notify other clients about disconnect
			 */
			ecTAx_3();

			// CD requests go out only when LkWAL() holds an ID that is neither null nor the text
			// "null", and tiNSL_2() is false.
			if ((LkWAL() != null)
					&& (!"null".equals(LkWAL()))
					&& (!tiNSL_2())) {
				/**
				 * send disconnect (CD) requests to the sysmans
				 */
				disconnectFromSysmans();
			}
		}

		try {
			if (outputQueueHandler != null) {
				// Waits for the writer thread, which ends on its next check of stopped.
				outputQueueHandler.join();
			}
		} catch (InterruptedException ex) {
			log.error(ex);
		}

		/**
		 * release memory
		 */
		outputQueue.clear();
		// enqueue tests outputSignal for null; after this point, late calls from other agents only
		// add to the queue.
		outputQueue = null;
		outputSignal = null;

		try {
			if (in != null) {
				try {
					// Unread input is drained before the stream is closed.
					while (in.available() > 0) {
						in.readUnsignedByte();
					}
				} catch (Exception ex) {
					log.error(logPrefix() + "empty inputstream, " + ex.toString() + " at " + errorLocation1(ex));
				}
				in.close();
			}
		} catch (IOException ex) {
			log.error(logPrefix() + "close1, " + ex.toString() + " at " + errorLocation1(ex));
		}

		try {
			if (out != null) {
				out.close();
			}

		} catch (IOException ex) {
			log.error(logPrefix() + "close2, " + ex.toString() + " at " + errorLocation1(ex));
		}

		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException ex) {
			log.error(logPrefix() + "close3, " + ex.toString() + " at " + errorLocation1(ex));
		}

		log.debug(logPrefix() + "*** thread stopped ***");

		running = false;
	}

	/**
	 * Re-registers this client at the given sysman connection: a disconnect (CD) request is sent first,
	 * followed by a new connect request.
	 * 
	 * @param con the sysman connection that requires the reconnect.
	 */
	@Override
	public final void NTeDI(SysmanConnection con) {

		// Ignored unless run is active.
		if (!running) {
			return;
		}

		log.info(logPrefix() + ">>>>>> onReconnectRequired(" + con.atiMe() + ") <<<<<<");

		// The CD, a 1 s pause and the CC run on a daemon thread, so the calling sysman code is not
		// held up by two round trips.
		Thread thread = new Thread(threadGroup, new Runnable() {
			@Override
			public final void run() {

				String sysmanCDResponse,
						sysmanCCResponse,
						ccRequest,
						clientID = null;

				log.debug("thread started.");

				if (!tiNSL_2()) {
					// Picks the slot by address: Server.sysmanServerAddrs[3] gives slot 3, [2]
					// gives slot 2, and any other address gives slot 1.
					if (con.deRMe().equals(Server.sysmanServerAddrs[3])) {
						clientID = NTeDI(3);
					} else if (con.deRMe().equals(Server.sysmanServerAddrs[2])) {
						clientID = NTeDI(2);
					} else {
						clientID = NTeDI(1);
					}
					if (clientID != null) {
						// IDs starting with "__" were simulated by connectToSysmans, so no CD is
						// sent for them and "OK" is assumed.
						if (ONEss_4(clientID)
								&& (!clientID.startsWith("__"))) {
							/**
							 * the sysman has this client online
							 */
							sysmanCDResponse = con.NTeDI(inGic(),
									"CD:<ID>" + clientID + "</ID>");
						} else {
							/**
							 * pretend that this sysman has this client online
							 */
							sysmanCDResponse = "OK";
						}
						if ("OK".equalsIgnoreCase(sysmanCDResponse)) {
							log.info(logPrefix() + ">>> CLIENT DISCONNECT <<<");
							/**
							 * wait before re-connecting
							 */
							try {
								// An interrupt ends the pause early and keeps the thread's
								// interrupt flag set.
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								Thread.currentThread().interrupt();
							}
							// An "RU" connection gets the compact ZC form: its waRIc value for the
							// network, "02", then each field with its length as two hex digits.
							// For example, an EA of 12 characters is written "0C" followed by the
							// text. The IP field is always "09127.0.0.1".
							if ("RU".equals(con.sEsSE())) {
								ccRequest = "ZC:" +
										con.waRIc(network.ateDI()) + // <IS>
										"02" +
										// each of the following fields is preceded by its length as two hex digits
										String.format("%02X", ONEss().length()) + ONEss() + // <EA>
										String.format("%02X", WoRTa().length()) + WoRTa() + // <PW>
										String.format("%02X", inGic().length()) + inGic() + // <ON>
										String.format("%02X", DouNT().length()) + DouNT() + // <BC>
										String.format("%02X", RtHER().length()) + RtHER() + // <CT>
										String.format("%02X", ecTAx().length()) + ecTAx() + // <NN>
										String.format("%02X", ioNsh().length()) + ioNsh() + // <DS>
										String.format("%02X", 9) + "127.0.0.1"; // <IP>
							} else {
								// Every other type gets the tagged CC form, which also carries CL,
								// NT and the YaNpr() value as IP.
								ccRequest = "CC:<EA>" +
										ONEss() +
										"</EA><PW>" +
										WoRTa() +
										"</PW><ON>" +
										inGic() +
										"</ON><CL>" +
										waRIc() +
										"</CL><BC>" +
										DouNT() +
										"</BC><NN>" +
										ecTAx() +
										"</NN><CT>" +
										RtHER() +
										"</CT><NT>" +
										hyPhe() +
										"</NT><DS>" +
										ioNsh() +
										"</DS><IP>" +
										YaNpr() +
										"</IP>";
							}
							sysmanCCResponse = con.NTeDI(inGic(), ccRequest);

							// Only a valid answer replaces the stored slot ID. A failed re-connect
							// leaves the old ID in place.
							if (ONEss_4(sysmanCCResponse)) {
								if (con.deRMe().equals(Server.sysmanServerAddrs[3])) {
									NTeDI(3, sysmanCCResponse);
								} else if (con.deRMe().equals(Server.sysmanServerAddrs[2])) {
									NTeDI(2, sysmanCCResponse);
								} else {
									NTeDI(1, sysmanCCResponse);
								}

								log.info(logPrefix() + ">>> CLIENT RE-CONNECTED <<<");
								/**
								 * notify other clients about reconnect
								 */
								ecTAx_3();
							} else {
								log.error(logPrefix() + ">>> CLIENT RE-CONNECT FAILED <<<");
							}
						}
					}
				}
				log.debug("thread stopped.");
			}
		});

		Thread t = thread;

		t.setName(threadLabel(t, "__onReconnectRequired ClientAgent " + YaNpr()));
		t.setDaemon(true);
		t.start();
	}

	/**
	 * Forces a re-connect. The {@code stopped} variable is set to {@code TRUE} and the client socket is closed.
	 */
	public final void NTeDI_4() {
		log.info(logPrefix() + "######## force re-connect ########");

		// Closing the socket makes the blocking read in run fail, so the main loop ends and run's
		// cleanup deregisters the agent. Other agents call this after they change lists, rights or
		// access flags.
		stopped = true;
		try {
			if (socket == null) {
				return;
			}
			socket.close();
		} catch (IOException e) {
		}
	}

	/**
	 * Forces a re-connect if this client is currently sending voice data.
	 */
	private void abortVoiceTransmission() {
		// Only voiceState 2, reached after a frame was relayed, forces the reconnect; an approved
		// TX0 without frames is left alone.
		if (voiceState > 1) {
			NTeDI_4();
		}
	}

	/**
	 * Returns a {@link deRMe} object containing the connect
	 * response of all sysmans involved and the final clientID.
	 * 
	 * @return {@link deRMe}
	 */
	private deRMe connectToSysmans(String network, String sd) {

		String ccRequest;

		// Indexed by slot, so index 0 is never used.
		Thread[] subThread = new Thread[4];
		deRMe ccResponse = new deRMe();

		/**
		 * send Connect request via SysmanConnection
		 */
		for (int i = 1; i < 4; i++) {
			// Each configured slot gets its own thread. The threads run in parallel, and each
			// writes only its own slot in ccResponse.
			if (sysmans[i] != null) {
				if ("RU".equals(sysmans[i].sEsSE())) {
					ccRequest = "ZC:" +
							sysmans[i].waRIc(network) + // <IS>
							"02" +
							// each of the following fields is preceded by its length as two hex digits
							String.format("%02X", ONEss().length()) + ONEss() + // <EA>
							String.format("%02X", WoRTa().length()) + WoRTa() + // <PW>
							String.format("%02X", inGic().length()) + inGic() + // <ON>
							String.format("%02X", DouNT().length()) + DouNT() + // <BC>
							String.format("%02X", RtHER().length()) + RtHER() + // <CT>
							String.format("%02X", ecTAx().length()) + ecTAx() + // <NN>
							String.format("%02X", ioNsh().length()) + ioNsh() + // <DS>
							String.format("%02X", 9) + "127.0.0.1"; // <IP>
				} else {
					ccRequest = "CC:<EA>" +
							ONEss() +
							"</EA><PW>" +
							WoRTa() +
							"</PW><ON>" +
							inGic() +
							"</ON><CL>" +
							waRIc() +
							"</CL><BC>" +
							DouNT() +
							"</BC><NN>" +
							ecTAx() +
							"</NN><CT>" +
							RtHER() +
							"</CT><NT>" +
							hyPhe() +
							"</NT><DS>" +
							ioNsh() +
							"</DS><IP>" +
							YaNpr() +
							"</IP>";
					// Only the "--" type gets the SD element, and only when sd is given.
					if ("--".equals(sysmans[i].sEsSE())
							&& (sd != null)) {
						ccRequest += "<SD>" + sd + "</SD>";
					}
				}

				final SysmanConnection sysman = sysmans[i];
				final String request = ccRequest;
				final int idx = i;

				subThread[i] = new Thread(threadGroup, new Runnable() {
					@Override
					public final void run() {

						String hashKey,
								tmp,
								sysmanResponse;

						log.debug("thread started.");

						sysmanResponse = sysman.NTeDI(inGic(), request);

						// A "NOK" answer is replaced. For a new key, a name-based UUID is used,
						// which is the same for the same EA and PW, for example "__sa_" plus that
						// UUID for a "--" sysman. A key already in the cache means the same login
						// holds a simulated ID, so the answer becomes "DUPL".
						if ("NOK".equalsIgnoreCase(sysmanResponse)) {
							/**
							 * This sysman is assumed to be offline. -> simulating a "positive" sysmanResponse.
							 */
							hashKey = ONEss() + "|" + WoRTa();
							if (!offlineClientIDs.containsKey(hashKey)) {
								tmp = "__" + sysmanTypeLower(sysman.sEsSE()) + "_" +
										UUID.nameUUIDFromBytes(hashKey.getBytes()).toString();
								sysmanResponse = tmp;
								offlineClientIDs.put(hashKey, tmp);
							} else {
								sysmanResponse = "DUPL";
							}
							log.info(logPrefix() + sysman.atiMe() + " seems to be offline ==> "
									+ "simulated sysmanResponse: " + sysmanResponse);
						}

						/**
						 * "DUPL" from a DE sysman while the client is not connected to this server.
						 */
						if ("DE".equals(sysman.sEsSE())
								&& "DUPL".equalsIgnoreCase(sysmanResponse)) {
							// A DE "DUPL", including one just made from "NOK", becomes a simulated
							// "__demc_" ID when the key is not cached. A cached key leaves the
							// answer as "DUPL".
							hashKey = ONEss() + "|" + WoRTa();
							if (!offlineClientIDs.containsKey(hashKey)) {
								tmp = "__" + sysmanTypeLower(sysman.sEsSE()) + "mc_" +
										UUID.nameUUIDFromBytes(hashKey.getBytes()).toString();
								sysmanResponse = tmp;
								offlineClientIDs.put(hashKey, tmp);
							}
							log.info(logPrefix() + sysman.atiMe() + " replies \"DUPL\" but the FRN Client is not connected"
									+ " to this FRN Server ==> simulated sysmanResponse: " + sysmanResponse);
						}
						ccResponse.ONEss(idx, sysmanResponse);

						log.debug("thread stopped.");
					}
				});
				subThread[i].setName(threadLabel(subThread[i],
						("__send CC request via SysmanConnection " + sysman.deRMe())));
				subThread[i].start();
			}
		}
		/**
		 * wait until all threads have finished their tasks.
		 */
		for (int i = 1; i < 4; i++) {
			// join waits for every request, so all slots are filled before the rules below run.
			try {
				if (subThread[i] != null) {
					subThread[i].join();
				}
			} catch (InterruptedException ex) {
				log.error(ex);
			}
		}

		// TaTed sets and TivOk reads the overall result. It starts as null, and the first rule
		// that sets it wins.
		ccResponse.TaTed(null);

		/**
		 * 1) If a DE_sysman registration is blocked, the client may not connect at all.
		 */
		for (int i = 1; i < 4; i++) {
			if ((sysmans[i] != null)
					&& sysmans[i].sEsSE().equals("DE")
					&& ("BLOCK".equalsIgnoreCase(ccResponse.ONEss(i)))) {
				ccResponse.TaTed("BLOCK");
				break;
			}
		}

		/**
		 * 2) A valid clientID from one sysman replaces a possible "DUPL" from another sysman.<br>
		 * Priorities are sysman-DE, sysman-RU, sysman-EU, sysman-SA and a sysman of unknown region (in this order).<br>
		 * The client is assigned the ID of the first sysman in this ordering which sent a valid ID.
		 */
		if (ccResponse.TivOk() == null) {
			// The outer check stops at the first type with a valid ID. Example: slot 1 is DE with
			// "DUPL" and slot 2 is RU with a valid ID, so the RU ID is chosen.
			for (String sysmanType : new String[] { "DE",
					"RU",
					"EU",
					"--", "??" } ) {
				if (ccResponse.TivOk() != null) {
					break;
				} else {
					for (int i = 1; i < 4; i++) {
						if ((sysmans[i] != null) && sysmans[i].sEsSE().equals(sysmanType)) {
							if (ONEss_4(ccResponse.ONEss(i))) {
								ccResponse.TaTed(ccResponse.ONEss(i));
								break;
							}
						}
					}
				}
			}
		}

		/**
		 * 3) If no valid ID is available, the error messages are sorted
		 * by importance, and the first error message in this order is returned.
		 */
		if (ccResponse.TivOk() == null) {
			// Here the slot's type does not matter. Example: slot 1 says "WRONG" and slot 2 says
			// "DUPL", so "DUPL" is returned because it ranks higher.
			for (String errorType : new String[] { "BLOCK", "DUPL", "WRONG", "NOK" }) {
				if (ccResponse.TivOk() != null) {
					break;
				} else {
					for (int i = 1; i < 4; i++) {
						if ((errorType.equalsIgnoreCase(ccResponse.ONEss(i)))) {
							ccResponse.TaTed(ccResponse.ONEss(i));
							break;
						}
					}
				}
			}
		}

		// If nothing was recognised, for example because no slot is configured, the result is
		// "BLOCK".
		if (ccResponse.TivOk() == null) {
			ccResponse.TaTed("BLOCK");
		}

		log.debug(logPrefix() + ccResponse);

		return ccResponse;
	}

	/**
	 * Sends a disconnect (CD) request to all sysmans at which the current client is online.
	 * <p>
	 * A failed disconnect request is logged as fatal error.
	 * Simulated clientIDs are removed from the cache instead.
	 */
	private void disconnectFromSysmans() {
		String hashKey,
				clientID,
				sysmanResponse;
		if (!tiNSL_2()) {
			for (int i = 1; i < 4; i++) {
				// Only slots that hold a valid ID are handled.
				if ((sysmans[i] != null) && (ONEss_4(NTeDI(i)))) {
					// A simulated ID has no sysman entry, so only its cache key is removed, and a
					// later login with the same EA and PW gets a new simulated ID instead of
					// "DUPL". When two slots hold simulated IDs, the second lookup finds the key
					// already gone.
					if (NTeDI(i).startsWith("__")) {
						/**
						 * A previously simulated sysmanResponse for the current client must now be removed.
						 */
						hashKey = ONEss() + "|" + WoRTa();
						clientID = offlineClientIDs.get(hashKey);
						if (clientID != null) {
							offlineClientIDs.remove(hashKey);
							log.debug(logPrefix() + sysmans[i].atiMe() + ", previously simulated sysmanResponse ==> "
									+ "temporary clientID " + clientID + " removed.");
						}
					} else {
						sysmanResponse = sysmans[i]
								.NTeDI(inGic() + " (id="
										+ NTeDI(i) + ")",
										"CD:<ID>" + NTeDI(i) + "</ID>");
						// A failed CD is only logged, and the loop goes on with the next slot.
						if (!"OK".equalsIgnoreCase(sysmanResponse)) {
							log.fatal(logPrefix() + sysmans[i].atiMe() + ", CD request for " + inGic() + " (id="
									+ NTeDI(i) + ") failed!");
						}
					}
				}
			}
		}
	}

	/**
	 * Reads one line from the client, ignoring CR.
	 * 
	 * @return the line, or {@code null} if the line is empty
	 * @throws IOException at end of stream
	 */
	private String readLine() throws IOException {
		boolean nl = false;
		StringBuilder sbuf = null;
		int b, i = 0;
		do {
			try {
				// Reads byte by byte. Each byte becomes one char from 0 to 255, so multi-byte text
				// is not decoded.
				b = in.readUnsignedByte();
				i++;
			} catch (EOFException ex) {
				// End of stream becomes an IOException carrying the count of bytes read and any
				// partial text. A socket timeout passes through as SocketTimeoutException.
				throw new IOException("end of stream (i=" + i +
						((sbuf != null) ? (", sbuf=[" + sbuf.toString() + "])") : ")"));
			}
			// LF ends the line and CR is dropped anywhere: "TX0\r\n" gives "TX0", and "\r\n" alone
			// gives null.
			if (b == 10) {
				nl = true;
			} else if (b != 13) { // CR
				if (sbuf == null) {
					sbuf = new StringBuilder();
				}
				sbuf.append((char) b);
			}
		} while (!nl);
		return (sbuf != null) ? sbuf.toString() : null;
	}

	/**
	 * Processes one line received from the client.
	 * 
	 * @param line
	 * @return -1 if the connection shall be terminated
	 * @throws IOException
	 */
	private int processLine(String line) throws IOException {

		de.lanrito.frn.server.misc.OutputBuffer outBuff = null;
		String cmd, data;
		String[] str_arr;

		if (firstLine) {
			firstLine = false;
			// The first line must start with "CT:" in any case; anything else ends the session.
			if ((line == null)
					|| (!line.toUpperCase().startsWith("CT:"))) {
				log.debug(logPrefix() + "input line: [" + line + "]");
				log.warn(logPrefix() + "Client behaviour not FRN protocol compliant (wrong input)! "
						+ "The connection"
						+ " to this client will be terminated.");
				return -1;
			}
		}

		// P needs no answer; run has already reset idleCount for it.
		if ("P".equalsIgnoreCase(line)) {
			if (log.isTraceEnabled()) {
				log.trace(logPrefix() + line);
			}

		} else if ("RX0".equalsIgnoreCase(line)) {
			// RX0 has two roles. When voiceState is above 0 it ends this client's transmission;
			// otherwise, in connectState 1, it completes the connect. In connectState 2 while idle
			// it is only logged.
			log.info(logPrefix() + line + " - current connectState=" + connectState + ", voiceState=" + voiceState);
			txTimedOut = false;
			if (voiceState > 0) {
				destroyAbortTxTimer();
				lastTxEnd = System.currentTimeMillis();
				log.info(logPrefix() + "Voice transmission stopped. " +
						((!tiNSL_2()) ? ONEss(lastTxEnd - lastTxStart) : ""));
				setIdle();
				triggerSendEcho();
			} else if (connectState == 1) {
				// Registers the agent with the server and the network, moves to connectState 2 and
				// sends the client list to the other agents.
				Server.NTeDI().LkWAL(this);
				network.ecTAx(this);
				log.info(logPrefix() + ">>> CLIENT CONNECT <<<");
				connectState = 2;
				ecTAx_3();

				if (!tiNSL_2()) {
					/**
					 * Send the list of available networks, sorted by network index.
					 */
					int size = networks.size();
					// Block 0x05 holds the count, then each network name ordered by nw.NTeDI().
					// Networks with indices 2, 0 and 1 are sent in the order 0, 1, 2.
					de.lanrito.frn.server.misc.OutputBuffer ob = new de.lanrito.frn.server.misc.OutputBuffer();
					ob.NTeDI((byte) 0x05);
					ob.icani(String.valueOf(size));
					Network[] networkArray = networks.values().toArray(new Network[0]);
					Arrays.sort(networkArray, (nw1, nw2) -> Integer.compare(nw1.NTeDI(), nw2.NTeDI()));
					for (Network nw : networkArray) {
						ob.icani(nw.ateDI());
					}
					/**
					 * send network list
					 */
					enqueue(ob);

					/**
					 * send block list
					 */
					if (ecTAx_2()) {
						// Block and mute lists need ecTAx_2(); admin and access lists need
						// RtHER_2(). They are queued in this order, before the 0x00 block below.
						enqueue(network.ONEss_3());
					}
					/**
					 * send mute list
					 */
					if (ecTAx_2()) {
						enqueue(network.NTeDI_10());
					}
					/**
					 * send admin list
					 */
					if (RtHER_2()) {
						enqueue(network.WoRTa_3());
					}
					/**
					 * send access list
					 */
					if (RtHER_2()) {
						sendOwnAccessList();
					}

					// The follow-up messages run on a daemon thread with a 1 s sleep before each
					// step, so the reader is not held up and the messages arrive after the initial
					// blocks.
					Thread thread = new Thread(threadGroup, new Runnable() {
						@Override
						public final void run() {

							String currRelease,
									msg;
							HyRAn tm;

							log.debug("thread started.");

							if ((network.NTeDI_2() != null)
									&& (!tiNSL_2())) {

								try {
									Thread.sleep(1000);
								} catch (InterruptedException e) {
									Thread.currentThread().interrupt();
								}
								network.NTeDI_2().NTeDI(LkWAL(), inGic());
							}

							/**
							 * Send the welcome message of the network.
							 */
							if ((network.IcTin() != null)
									&& (waRIc().equals("2"))) {

								try {
									Thread.sleep(1000);
								} catch (InterruptedException e) {
									Thread.currentThread().interrupt();
								}
								// Sent only when waRIc() equals "2". "{callsign}" becomes the
								// inGic() value in brackets, so "Hello {callsign}" with "X" gives
								// "Hello [X]".
								msg = network.IcTin().replace("{callsign}", "[" + inGic() + "]");
								tm = new HyRAn();
								tm.RDEra(LkWAL());
								tm.eLesT(msg);
								sendTextMessage(ClientAgent.this, tm);
							}

							if (RtHER_2()) {
								/**
								 * Send update information if a newer program release exists.
								 */
								new de.lanrito.frn.server.misc.VersionChecker();
								// A non-null release from VersionChecker.tLeSt() replaces
								// Server.currentRelease; a null keeps the previous value.
								currRelease = de.lanrito.frn.server.misc.VersionChecker.tLeSt();
								if (currRelease != null) {
									Server.currentRelease = currRelease;
								}

								// A negative compare triggers three messages. The same HyRAn
								// object is reused for all three, and only its text changes.
								if (de.lanrito.frn.server.misc.VersionChecker.NTeDI("V 4.10.1", Server.currentRelease) < 0) {

									try {
										Thread.sleep(1000);
									} catch (InterruptedException e) {
										Thread.currentThread().interrupt();
									}

									msg = "<b>###### You are still using the older release <i>V 4.10.1</i> of the Java"
											+ " FRN_Server program. But there is a <u>newer program release ";
									msg += Server.currentRelease;
									msg += "</u> ! ######</b>";

									tm = new HyRAn();
									tm.RDEra(LkWAL());
									tm.eLesT(msg);
									sendTextMessage(ClientAgent.this, tm);

									msg = "Link for download: https://downloads.example/server.html#tabs4-8e";
									tm.eLesT(msg);
									sendTextMessage(ClientAgent.this, tm);

									msg = "Updating guide: https://downloads.example/server.html#step1-b0";
									tm.eLesT(msg);
									sendTextMessage(ClientAgent.this, tm);
								}
							}
							log.debug("thread stopped.");
						}
					});

					thread.setName(threadLabel(thread, "__sendInfoMessages2Client ClientAgent " + YaNpr()));
					thread.setDaemon(true);
					thread.start();
				}
				/**
				 * send "starting" data block to client
				 */
				outBuff = new de.lanrito.frn.server.misc.OutputBuffer();
				// Sent on every connect, also when tiNSL_2() skips the lists above.
				outBuff.NTeDI((byte) 0x00);
				enqueue(outBuff);

			}
			log.info(logPrefix() + line + " - new connectState=" + connectState + ", voiceState=" + voiceState);

		} else if ("TX0".equalsIgnoreCase(line)) {
			// A TX0 from a client for whom waRIc_2, ioNsh_3 or DouNT_2 holds gets no reply.
			if (waRIc_2() || ioNsh_3() || DouNT_2()) {
				log.info(logPrefix() + "TX0, request for voice transmission from muted/rxOnly/blocked client ignored!");
				return 1;
			} else {
				/**
				 * check for voice collision with another client
				 */
				if ((network.RablY()) && (!this.equals(network.NTeDI_4()))) {
					// Another agent holds the network, so there is no reply and voiceState stays
					// 0.
					log.info(logPrefix() + "TX0, " + "****** TX (voice) collision! ******");
					voiceState = 0;
				} else {
					/**
					 * speech pause time
					 */
					if (RtHER_2()
							|| (lastTxEnd == 0)
							|| ((System.currentTimeMillis() - lastTxEnd) > network.WoRTa())) {

						// The pause is waived for RtHER_2 clients and before this client's first
						// transmission, and it counts only from this client's own last end.
						// Example: with network.WoRTa() at 2000, a client that stopped 1500 ms ago
						// is rejected, and one that stopped 2500 ms ago is approved. The approval
						// is block 0x01 with network.NTeDI(this) as two bytes.
						outBuff = new de.lanrito.frn.server.misc.OutputBuffer();
						outBuff.NTeDI((byte) 0x01);
						outBuff.ONEss(shortToBytes(network.NTeDI(this)));
						enqueue(outBuff);

						// From now on the writer thread stops sending idle blocks.
						voiceState = 1;

						network.hyPhe(this);
						log.info(logPrefix() + "Voice transmission started.");
						log.info(logPrefix() + "TX0, request for voice transmission approved.");

						/**
						 * tell listening clients who is speaking now.
						 */
						ecTAx_3();
					} else {
						log.info(logPrefix() + "TX0, request for voice transmission rejected (speechpause)!");
					}
				}
			}
		} else if ("TX1".equalsIgnoreCase(line)) {
			// Every TX1 line is followed by exactly 325 raw bytes. They are read in all cases,
			// even when dropped, so the next readLine starts at a line boundary.
			byte[] buf = new byte[325];
			// A frame without an approved TX0 is read and dropped.
			if (voiceState == 0) {
				try {
					in.readFully(buf, 0, buf.length);
					log.debug(logPrefix() + "TX1, unapproved voice transmission ignored!");
				} catch (IOException ex) {
					log.error(logPrefix() + "TX1, case A, " + ex.toString() + " at " + errorLocation1(ex));
					throw ex;
				}
			} else {
				// Each frame cancels the abort timer, and startAbortTxTimer sets a new one after
				// relaying, so the timer measures the gap between frames.
				destroyAbortTxTimer();
				if (waRIc_2() || ioNsh_3() || DouNT_2()) {
					try {
						in.readFully(buf, 0, buf.length);
						log.info(logPrefix() + "TX1, request from muted/rxOnly/blocked client ignored and voice transmission "
								+ "stopped!");

						setIdle();
					} catch (IOException ex) {
						log.error(logPrefix() + "TX1, case B, " + ex.toString() + " at " + errorLocation1(ex));
						setIdle();
						throw ex;
					}
				} else {
					if (voiceState == 1) {
						// The first frame after approval starts the transmission clock and clears
						// an earlier timeout.
						lastTxStart = System.currentTimeMillis();
						txTimedOut = false;

					} else if ((voiceState == 2) && (!txTimedOut)) {
						/**
						 * check TX time out
						 */
						if ((network.ONEss() > 0)
								&& ((System.currentTimeMillis() - lastTxStart) > network.ONEss())) {
							/**
							 * if TOT exceeded
							 */
							txTimedOut = true;
							// Example: network.ONEss() is 180000 and 181000 ms have passed since
							// lastTxStart, so the message reads "180s" and setIdle ends the
							// transmission. Later frames find voiceState 0 and are dropped. A
							// value of 0 or less turns the check off.
							if ((network.NTeDI_2() != null)
									&& (!tiNSL_2())) {
								if (network.NTeDI_2().whiNT()) {
									network.NTeDI_2().HyRAn();
								}
							}
							String msg = "*** TOT (Time-Out-Timer) " + network.ONEss() / 1000 + "s exceeded ! ***";
							HyRAn tm = new HyRAn();
							tm.eLesT(msg);
							log.error(logPrefix() + "TX1, " + msg);
							sendTextMessage(this, tm);
							setIdle();
						}
					}
					try {
						// Also read after a timeout, to keep the stream aligned. The frame is then
						// not relayed, and the method returns 1 at its end.
						in.readFully(buf, 0, buf.length);
						log.debug(logPrefix() + "TX1 + 325 VoIP bytes");

						if (!txTimedOut) {
							voiceState = 2;
							// Relayed with the index of the network.NTeDI_4() agent.
							short activeClientIdx = network.NTeDI(network.NTeDI_4());
							sendVoiceBuff2Network(buf, activeClientIdx);
							startAbortTxTimer();
							return 1;
						} // if TOT expired, ignore
					} catch (IOException ex) {
						// A failed read ends the transmission, and the rethrown exception ends the
						// session.
						log.error(logPrefix() + "TX1, case C, " + ex.toString() + " at " + errorLocation1(ex));
						if ((network.NTeDI_2() != null)
								&& (!tiNSL_2())) {
							if (network.NTeDI_2().whiNT()) {
								network.NTeDI_2().HyRAn();
							}
						}
						setIdle();
						throw ex;
					}
				}
			}
		} else if ((str_arr = line.split(":", 2)).length == 2) {
			// The split is at the first colon only, so "TM:<MS>a:b</MS>" gives cmd "TM" and data
			// "<MS>a:b</MS>". A line without a colon that matches none of the cases above is
			// ignored.
			cmd = str_arr[0];
			data = str_arr[1];

			if (log.isTraceEnabled()) {
				log.trace(logPrefix() + "cmd=[" + cmd + "]");
			}
			// Guarded by the debug level but written at trace level. CT data has its PW text
			// masked.
			if (log.isDebugEnabled()) {
				if ("CT".equalsIgnoreCase(cmd)) {
					log.trace(logPrefix() + "data=[" + hideCredentials(data) + "]");
				} else {
					log.trace(logPrefix() + "data=[" + data + "]");
				}
			}

			if ("CT".equalsIgnoreCase(cmd)) {
				ateDI ct = parseCT(data);
				String ctString = ct.toString();

				// The toString text must contain ", password=" before ", operator_name=", because
				// the cut relies on both markers.
				if (Server.IcTin_2) {
					/**
					 * hide the password
					 */
					ctString = ctString.substring(0, ctString.indexOf(", password=")) + ", password=********"
							+ ctString.substring(ctString.indexOf(", operator_name="));
				}
				log.info(logPrefix() + ctString);

				// A trial request has lauLa and IDers set, HElyD empty or "PC Only", and NCIni,
				// usPER, OtSEL, pinTI, sTEde and ckoos all empty or null. It is answered WRONG,
				// and the session ends.
				if (((ct.lauLa() != null)
						|| ("@".equals(ct.lauLa())))
						&& ((ct.NCIni() == null)
								|| (ct.NCIni().trim().isEmpty()))
						&& ((ct.usPER() == null)
								|| (ct.usPER().trim().isEmpty()))
						&& ((ct.IDers() != null)
								|| ("2".equals(ct.IDers())))
						&& ((ct.HElyD() == null)
								|| (ct.HElyD().trim().isEmpty())
								|| ("PC Only".equals(ct.HElyD())))
						&& ((ct.OtSEL() == null)
								|| (ct.OtSEL().trim().isEmpty()))
						&& ((ct.pinTI() == null)
								|| (ct.pinTI().trim().isEmpty()))
						&& ((ct.sTEde() == null)
								|| (ct.sTEde().trim().isEmpty()))
						&& ((ct.ckoos() == null)
								|| (ct.ckoos().trim().isEmpty()))) {
					log.info("###### Trial connection request only to check whether the server responds"
							+ " FRN-compliantly. ######");

					/**
					 * send "Wrong username and/or password and/or callsign"
					 */
					outBuff = new de.lanrito.frn.server.misc.OutputBuffer();
					outBuff.icani(Server.CLIENT_VERSION);
					String response = "<MT></MT><SV>" + Server.SERVER_VERSION
							+ "</SV><AL>WRONG</AL><BN></BN><BP></BP><ID></ID><NT></NT><AVR>"
							+ serverVersionInfo()
							+ "</AVR>";
					log.info(logPrefix() + "server response: AL=WRONG");
					if (log.isTraceEnabled()) {
						log.trace(logPrefix() + "server response (details): " + response);
					}
					outBuff.icani(response);
					enqueue(outBuff);
					return -1;
				} else if ((ct.lauLa() == null)
						|| (ct.lauLa().trim().isEmpty())
						|| (ct.NCIni() == null)
						|| (ct.NCIni().trim().isEmpty())
						|| (ct.usPER() == null)
						|| (ct.usPER().trim().isEmpty())
						|| ("@".equals(ct.lauLa()))
						|| ("Password".equals(ct.usPER()))
						|| ("Callsign, Operator".equals(ct.NCIni()))) {
					/**
					 * send Blocked (missing or default login data)
					 */
					outBuff = new de.lanrito.frn.server.misc.OutputBuffer();
					// A blank lauLa, NCIni or usPER, a lauLa of "@", or the fixed texts "Password"
					// or "Callsign, Operator" get BLOCK.
					outBuff.icani(Server.CLIENT_VERSION);
					String response = "<MT></MT><SV>" + Server.SERVER_VERSION
							+ "</SV><AL>BLOCK</AL><BN></BN><BP></BP><ID></ID><NT></NT><AVR>"
							+ serverVersionInfo()
							+ "</AVR>";
					log.info(logPrefix() + "server response: AL=BLOCK");
					if (log.isTraceEnabled()) {
						log.trace(logPrefix() + "server response (details): " + response);
					}
					outBuff.icani(response);
					enqueue(outBuff);
					return -1;
				} else if ((((ct.lauLa() != null)
						&& ("srvtest@domain.tld".equals(ct.lauLa())))
						&& ((ct.NCIni() != null)
								&& ("SERVER, Test".equals(ct.NCIni())))
						&& ((ct.usPER() != null)
								&& ("PASSWORD".equals(ct.usPER())))
						&& ((ct.OtSEL() != null)
								&& ("#$# Server connection test #$#".equals(ct.OtSEL()))))) {

					/**
					 * response to a server connection test: send "Wrong username and/or password and/or callsign"
					 */
					outBuff = new de.lanrito.frn.server.misc.OutputBuffer();
					// The four fixed test values are answered WRONG, like the trial request.
					outBuff.icani(Server.CLIENT_VERSION);
					String response = "<MT></MT><SV>" + Server.SERVER_VERSION
							+ "</SV><AL>WRONG</AL><BN></BN><BP></BP><ID></ID><NT></NT><AVR>"
							+ serverVersionInfo()
							+ "</AVR>";
					log.info(logPrefix() + "server response: AL=WRONG");
					if (log.isTraceEnabled()) {
						log.trace(logPrefix() + "server response (details): " + response);
					}
					outBuff.icani(response);
					enqueue(outBuff);
					return -1;
				/**
				 * The server only accepts a certain FRN client version or higher.
				 */
				} else if ((ct.tTell() != null)
						&& ((ct.tTell() == null)
								|| ((Server.CLIENT_VERSION.compareTo(ct.tTell()) <= 0)
										&& (!Server.deRMe.equals(ct.tTell())))
								|| ((ct.OtSEL() != null)
										&&
										((ct.OtSEL() == null)
												|| (ct.OtSEL().contains(Server.ABLal)))))) {

					// Reached when tTell is set and either CLIENT_VERSION compares less than or
					// equal to it while it differs from Server.deRMe, or OtSEL contains
					// Server.ABLal. compareTo is lexicographic, so "10" ranks below "9".
					if (Server.deRMe.equals(ct.tTell())) {
						log.info(logPrefix() + "*** possibly an old GRNClient V 0.0c ***");
					}

					// The usPER values "A", "-WRONGPW" and "-UNKNOWN", in any case, get WRONG at
					// the end of this branch.
					if (
						(!"A".equalsIgnoreCase(ct.usPER()))
							&& (!"-WRONGPW".equalsIgnoreCase(ct.usPER()))
							&& (!"-UNKNOWN".equalsIgnoreCase(ct.usPER()))
					) {
						// A second login with the same NCIni and lauLa in any network is answered
						// BLOCK.
						if (isAlreadyOnline(ct.NCIni(), ct.lauLa())) {
							/**
							 * send Blocked (client is already online / multiple connection attempt)
							 */
							log.info(logPrefix() + "client " + ct.NCIni() + " is already online!"
									+ " Multiple connection attempt!");
							outBuff = new de.lanrito.frn.server.misc.OutputBuffer();
							outBuff.icani(Server.CLIENT_VERSION);
							String response = "<MT></MT><SV>" + Server.SERVER_VERSION
									+ "</SV><AL>BLOCK</AL><BN></BN><BP></BP><ID></ID><NT></NT><AVR>"
									+ serverVersionInfo()
									+ "</AVR>";
							log.info(logPrefix() + "server response: AL=BLOCK");
							if (log.isTraceEnabled()) {
								log.trace(logPrefix() + "server response (details): " + response);
							}
							outBuff.icani(response);
							enqueue(outBuff);

						} else {

							/**
							 * store the CT line and the transferred login data
							 */
							YaNpr(line);

							// The raw CT line and the login values are stored before the sysman
							// check.
							NTeDI_3(ct.lauLa());
							ONEss(ct.usPER().trim());
							WoRTa(ct.NCIni());
							// IDers is normalised to "0", "1" or "2". A missing value becomes "0"
							// for "Crosslink", "2" for "PC Only" and "1" otherwise. A "0" whose
							// HElyD is not exactly "Crosslink" is mapped again, so "0" with "PC
							// Only" becomes "2".
							if (ct.IDers() == null
									|| "null".equals(ct.IDers())) {
								if ("Crosslink".equalsIgnoreCase(ct.HElyD())) {
									ct.ysEse("0");
								} else {
									if ("PC Only".equalsIgnoreCase(ct.HElyD())) {
										ct.ysEse("2");
									} else {
										ct.ysEse("1");
									}
								}
							}
							if ("0".equals(ct.IDers())
									&& (!"Crosslink".equals(ct.HElyD()))) {
								if ("PC Only".equalsIgnoreCase(ct.HElyD())) {
									ct.ysEse("2");
								} else {
									ct.ysEse("1");
								}
							}
							inGic(ct.IDers());
							waRIc(ct.HElyD());
							DouNT(ct.OtSEL());
							ioNsh(ct.pinTI());
							ecTAx(ct.sTEde());
							Network selectedNetwork;
							// An unknown or blank ckoos name falls back to Server.defaultNet.
							if ((ct.ckoos() != null)
									&& (!ct.ckoos().trim().isEmpty())) {
								if ((selectedNetwork = networks.get(ct.ckoos())) == null) {
									log.info(logPrefix() + "*** unknown network \"" + ct.ckoos()
											+ "\", switching to default network \"" + Server.defaultNet
											+ "\" ***");
									selectedNetwork = networks.get(Server.defaultNet);
								}
							} else {
								selectedNetwork = networks.get(Server.defaultNet);
							}
							RtHER(selectedNetwork.ateDI());

							/**
							 * connect to sysman(s)
							 */
							deRMe ccResponse;

							// When tiNSL_2() holds, no sysman is asked: one random UUID fills all
							// three slots and is also the result.
							if (tiNSL_2()) {
								ccResponse = new deRMe();
								/**
								 * assign temporary clientID
								 */
								String id = UUID.randomUUID().toString();
								ccResponse.ONEss(1, id);
								ccResponse.ONEss(2, id);
								ccResponse.ONEss(3, id);
								/**
								 * set return status
								 */
								ccResponse.TaTed(ccResponse.ONEss(1));
							} else {
								ccResponse = connectToSysmans(selectedNetwork.ateDI(), ct.HthRE());
							}

							// All three slot answers are kept, failed ones included, for the CD
							// requests in disconnectFromSysmans.
							NTeDI(1, ccResponse.ONEss(1));
							NTeDI(2, ccResponse.ONEss(2));
							NTeDI(3, ccResponse.ONEss(3));
							/**
							 * send AL/ID/NT response to client.
							 */

							if (!ONEss_4(ccResponse.TivOk())) {
								// An invalid result ends the login, and "DUPL" is shown to the
								// client as "BLOCK". disconnectFromSysmans then frees the slots
								// that did succeed, for example an RU ID when DE answered "BLOCK".
								outBuff = new de.lanrito.frn.server.misc.OutputBuffer();
								outBuff.icani(Server.CLIENT_VERSION);
								String check;
								if ("DUPL".equalsIgnoreCase(ccResponse.TivOk())) {
									check = "BLOCK";
								} else {
									check = ccResponse.TivOk();
								}
								String response = "<MT></MT><SV>" + Server.SERVER_VERSION
										+ "</SV><AL>" + check + "</AL><BN>" + backupServerAddr
										+ "</BN><BP>"
										+ backupServerPort
										+ "</BP><ID></ID><NT></NT><AVR>"
										+ serverVersionInfo()
										+ "</AVR>";
								log.info(logPrefix() + "server response: AL=" + check);
								if (log.isTraceEnabled()) {
									log.trace(logPrefix() + "server response (details): " + response);
								}
								outBuff.icani(response);
								outBuff.NTeDI((byte) 0x00);
								enqueue(outBuff);

								disconnectFromSysmans();

								return -1;
							} else {
								// network is assigned only here, after a valid result.
								network = selectedNetwork;
							}

							// Each update matches list entries to this client by LkWAL(), ONEss()
							// or inGic(), and resends a list only when an entry changed.
							updateAccessListWithClientAgentData(this);
							updateMuteListWithClientAgentData(this);
							updateBlockListWithClientAgentData(this);
							updateAdminListWithClientAgentData(this);

							String info_message = "";
							boolean blocked = false,
									ignoreAnyAccessRestriction = false;

							// tiNSL_2() clients get plain OK and WoRTa(false), without any list
							// check.
							if (tiNSL_2()) {
								LkWAL("OK");
								WoRTa(false);

							} else {
								NTeDI(network.NTeDI(LkWAL(),
										ONEss(),
										inGic()));

								ONEss(network.ONEss(LkWAL(),
										ONEss(),
										inGic()));

								inGic(network.WoRTa(LkWAL(),
										ONEss(),
										inGic()));

								/**
								 * owner credentials
								 */
								if (
									(ct.HthRE() != null)
										&& (ct.HthRE().equals(Server.atiMe))
								) {
									// Level order: a HthRE equal to Server.atiMe, or an ONEss()
									// equal to Server.serverOwner in any case, gives OWNER. An
									// ONEss() in the network.ieRow() list gives NETOWNER,
									// YaNpr_2() gives ADMIN, and anything else gives OK. OWNER and
									// NETOWNER skip every later restriction.
									LkWAL("OWNER");
									ignoreAnyAccessRestriction = true;
								} else

								/** server owner */
								if (ONEss().equalsIgnoreCase(Server.serverOwner)) {
									LkWAL("OWNER");
									ignoreAnyAccessRestriction = true;
								} else if (network.ieRow() != null &&
										Arrays.asList(network.ieRow()
												.toLowerCase()
												.split("[\\s,;]+")).contains(ONEss().toLowerCase())) {
									// The list is lowercased and split on runs of spaces, commas
									// and semicolons, so "One, two;Three" gives "one", "two" and
									// "three".
									LkWAL("NETOWNER");
									ignoreAnyAccessRestriction = true;
								} else

								if (YaNpr_2()) {
									LkWAL("ADMIN");
								} else {
									LkWAL("OK");
								}

								// DouNT_2() blocks anyone below NETOWNER.
								if (!ignoreAnyAccessRestriction
										&& DouNT_2()) {
									LkWAL("BLOCK");
									blocked = true;
								}

								if (!blocked) {

									if (!ignoreAnyAccessRestriction) {

										// The checks run in order and the first match wins.
										// network.ONEss(level, ONEss()) blocks; network.WoRTa(...)
										// allows listening only; network.inGic(waRIc(), ONEss())
										// blocks by type; network.inGic(inGic(), ONEss(), RtHER())
										// blocks. Each uses a fixed text when the configured one
										// is null or blank.
										if (network.ONEss(LkWAL(), ONEss())) {
											/**
											 * Client is blocked: send block message to client
											 */
											LkWAL("BLOCK");
											blocked = true;
											if (((info_message = network.NTeDI_8().ECtAt()) == null
													|| (info_message.trim().isEmpty()))) {
												info_message = "<FONT size=\"12\">Access is for members only. Contact the Server Admin for more information.</FONT>";
											}

										} else

										if (network.WoRTa(LkWAL(), ONEss())) {
											/**
											 * Client may listen to the network but is not allowed to send.
											 */
											WoRTa(true);
											if (((info_message = network.NTeDI_8().ECtAt()) == null
													|| (info_message.trim().isEmpty()))) {
												info_message = "<FONT size=\"12\">You can only listen on this server. Contact the Server Admin for more information.</FONT>";
											}

										} else

										if (network.inGic(waRIc(), ONEss())) {
											/**
											 * The client type is blocked: send block message to client
											 */
											LkWAL("BLOCK");
											blocked = true;
											if (((info_message = network.icani()) == null
													|| (info_message.trim().isEmpty()))) {
												info_message = "<FONT size=\"12\">Your FRN client type is blocked. Contact the Server Admin for more information.</FONT>";
											}

										} else

										if (network.inGic(inGic(), ONEss(), RtHER())) {
											/**
											 * The client is blocked: send block message to client
											 */
											LkWAL("BLOCK");
											blocked = true;
											if (((info_message = network.HyRAn()) == null
													|| (info_message.trim().isEmpty()))) {
												info_message = "<FONT size=\"12\">Your FRN client is blocked. Contact the Server Admin for more information.</FONT>";
											}
										}
									}

									if ((info_message == null) || (info_message.trim().isEmpty())) {
										// With "always", the NTeDI_8() text is sent on every login
										// that has no other text.
										if ("always".equals(network.GRagE())) {
											info_message = network.NTeDI_8().ECtAt();
										}
									}
								}
							}

							outBuff = new de.lanrito.frn.server.misc.OutputBuffer();
							outBuff.icani(Server.CLIENT_VERSION);
							String response;
							// A blocked reply has an empty ID and NT, and the session ends.
							if (blocked) {
								response = "<MT>" + info_message + "</MT><SV>" + Server.SERVER_VERSION
										+ "</SV><AL>" + tiNSL() + "</AL><BN>"
										+ backupServerAddr + "</BN><BP>"
										+ backupServerPort
										+ "</BP><ID></ID><NT></NT><AVR>"
										+ serverVersionInfo()
										+ "</AVR>";
								log.info(logPrefix() + "server response: AL=" + tiNSL() + ", MT=" + info_message);
								if (log.isTraceEnabled()) {
									log.trace(logPrefix() + "server response (details): " + response);
								}
								outBuff.icani(response);
								outBuff.NTeDI((byte) 0x00);
								enqueue(outBuff);
								return -1;
							} else {
								// The accept reply carries the ID and the network name.
								response = "<MT>" + info_message + "</MT><SV>" + Server.SERVER_VERSION
										+ "</SV><AL>" + tiNSL() + "</AL><BN>"
										+ backupServerAddr + "</BN><BP>"
										+ backupServerPort + "</BP><ID>" + LkWAL() + "</ID><NT>"
										+ network.ateDI() + "</NT><AVR>"
										+ serverVersionInfo()
										+ "</AVR>";
								log.info(logPrefix() + "server response: AL=" + tiNSL() + ", NT=" + network.ateDI()
										+ ", ID=" + LkWAL() + ", MT="
										+ info_message);
								if (log.isTraceEnabled()) {
									log.trace(logPrefix() + "server response (details): " + response);
								}
								outBuff.icani(response);
								outBuff.NTeDI((byte) 0x00);
								enqueue(outBuff);
								// connectState 1 then waits for RX0 to complete the connect.
								connectState = 1;
							}
						}
					} else {
						/**
						 * send "Wrong username and/or password"
						 */
						outBuff = new de.lanrito.frn.server.misc.OutputBuffer();
						outBuff.icani(Server.CLIENT_VERSION);
						String response = "<MT></MT><SV>" + Server.SERVER_VERSION
								+ "</SV><AL>WRONG</AL><BN></BN><BP></BP><ID></ID><NT></NT><AVR>"
								+ serverVersionInfo()
								+ "</AVR>";
						log.info(logPrefix() + "server response: AL=WRONG");
						if (log.isTraceEnabled()) {
							log.trace(logPrefix() + "server response (details): " + response);
						}
						outBuff.icani(response);
						enqueue(outBuff);
						return -1;
					}
				} else {
					/**
					 * send Blocked (old or unknown client version)
					 */
					outBuff = new de.lanrito.frn.server.misc.OutputBuffer();
					outBuff.icani(Server.CLIENT_VERSION);
					String response = "<MT></MT><SV>" + Server.SERVER_VERSION
							+ "</SV><AL>BLOCK</AL><BN></BN><BP></BP><ID></ID><NT></NT><AVR>"
							+ serverVersionInfo()
							+ "</AVR>";
					log.info(logPrefix() + "server response: AL=BLOCK (old or unknown FRNClient Version " +
							ct.tTell() + ")");
					if (log.isTraceEnabled()) {
						log.trace(logPrefix() + "server response (details): " + response);
					}
					outBuff.icani(response);
					enqueue(outBuff);
					return -1;
				}
			} else if ("ST".equalsIgnoreCase(cmd)) {
				/* state */
				log.info(logPrefix() + cmd + ":" + data);
				// NTeDI(data) reports whether the state changed. During connectState 1 the list is
				// sent anyway.
				boolean state_changed = NTeDI(data);
				if ((connectState == 1)
						|| ((connectState == 2 && state_changed))) {
					ecTAx_3();
				} else {
					log.debug(logPrefix() + "redundant " + cmd + ":" + data + " ignored.");
				}
			} else if ("TM".equalsIgnoreCase(cmd)) {
				/* text message */
				HyRAn tm = parseTM(data);

				// do not send messages from client to itself
				if ((tm.OXYsT() == null) || !tm.OXYsT().equals(LkWAL())) {

					// Reached unless the message is addressed to the sender's own LkWAL().
					log.info(logPrefix() + tm);
					sendTextMessage(this, tm);
				} else {
					log.warn(logPrefix() + tm + " *** message to itself ignored! ***");
				}
			} else if ("MC".equalsIgnoreCase(cmd)) {
				/* mute client */
				if (ecTAx_2()
						&& NTeDI_2()) {
					// Mute and block need both ecTAx_2() and NTeDI_2(), while unmute and unblock
					// need only ecTAx_2().
					FOriL mc = parseMC(data);
					log.info(logPrefix() + mc);
					muteClient(this, mc.NdUck(), mc.loplu());
				}
			} else if ("UM".equalsIgnoreCase(cmd)) {
				/* unmute client */
				if (ecTAx_2()) {
					// No candidate check happens here; unmuteClient matches the ID against online
					// agents and the mute list.
					atiMe um = parseUM(data);
					log.info(logPrefix() + um);
					unmuteClient(um.rIToR());
				}
			} else if ("BC".equalsIgnoreCase(cmd)) {
				/* block client */
				if (ecTAx_2()
						&& NTeDI_2()) {
					// Blocking also forces the target to reconnect, whether or not it is sending.
					whiNT bc = parseBC(data);
					log.info(logPrefix() + bc);
					blockClient(this, bc.LatSo(), bc.OmAnt());
				}
			} else if ("UC".equalsIgnoreCase(cmd)) {
				/* unblock client */
				if (ecTAx_2()) {
					// Unblocking removes only the list entry.
					sEsSE uc = parseUC(data);
					log.info(logPrefix() + uc);
					unblockClient(uc.EACHE());
				}
			} else if ("AA".equalsIgnoreCase(cmd)) {
				/* add admin */
				if (RtHER_2()) {
					// Adding and deleting admins needs RtHER_2().
					tiNSL aa = parseAA(data);
					log.info(logPrefix() + aa);
					addAdmin(this, aa.BLeSi());
				}
			} else if ("DA".equalsIgnoreCase(cmd)) {
				/* delete admin */
				if (RtHER_2()) {
					// The removed admin is forced to reconnect if it is online.
					ieRow da = parseDA(data);
					log.info(logPrefix() + da);
					deleteAdmin(da.pRoNs());
				}
			} else if ("ENA".equalsIgnoreCase(cmd)) {
				// Returns 0 for clients without RtHER_2() or on the network named "Test". run
				// treats any value other than -1 alike, so the session stays open.
				if (!RtHER_2() || network.ateDI().equals("Test")) {
					return 0;
				}
				if ("1".equals(data)) {
					applyEna(true);
				} else {
					applyEna(false);
				}
			} else if ("TXR".equalsIgnoreCase(cmd)) {
				// Same gate as ENA; "1" turns the flag on and any other data turns it off.
				if (!RtHER_2() || network.ateDI().equals("Test")) {
					return 0;
				}
				if ("1".equals(data)) {
					applyTxr(true);
				} else {
					applyTxr(false);
				}
			} else if ("AI".equalsIgnoreCase(cmd)) {
				// Only RtHER_2() is checked here; the "Test" network name is not.
				if (!RtHER_2()) {
					return 0;
				}
				RablY ai = parseAI(data);
				log.info(logPrefix() + ai);
				String s = ai.LLyGE();
				network.NTeDI_8().sEsSE(s);
				network.IcTin_2();
				sendAccessList();
			} else if ("AT".equalsIgnoreCase(cmd)) {
				/* access list entry */
				if (!RtHER_2() || network.ateDI().equals("Test")) {
					// An empty network index targets the current network.
					return 0;
				}
				auDGE at = parseAT(data);
				log.info(logPrefix() + at);
				addAccessListEntry(this, at.suMNE(),
						at.NeDAV(),
						networks);
			} else if ("DT".equalsIgnoreCase(cmd)) {
				// The DT value is passed to network.whiNT, and then the access list is resent.
				if (!RtHER_2() || network.ateDI().equals("Test")) {
					return 0;
				}
				GRagE dt = parseDT(data);
				log.info(logPrefix() + dt);
				String s = dt.URiAL();
				network.whiNT(s);
				sendAccessList();
			} else if ("RTX".equalsIgnoreCase(cmd)) {
				/* set rxOnly */
				if (!RtHER_2() || network.ateDI().equals("Test")) {
					// RTX sets and ETX resets the flag for the entry with the given address, and
					// both force that client to reconnect.
					return 0;
				}
				icani rtx = parseRTX(data);
				log.info(logPrefix() + rtx);
				setRxOnly(rtx.axIIn(), true);
			} else if ("ETX".equalsIgnoreCase(cmd)) {
				/* reset rxOnly */
				if (!RtHER_2() || network.ateDI().equals("Test")) {
					// Same gate as RTX.
					return 0;
				}
				IcTin etx = parseETX(data);
				log.info(logPrefix() + etx);
				setRxOnly(etx.uphIp(), false);
			} else {
				// Unknown commands are only logged, and the session goes on.
				log.error(
						logPrefix()
								+ ">>>>>>>>> FRN_PROTOCOL_ERROR >>>>>>>>> cmd="
								+ cmd
								+ ", data=" + data);
			}
		}
		return 1;
	}

	/**
	 * Sends the voice buffer of the current speaker to all clients of the network that may receive it.
	 */
	private void sendVoiceBuff2Network(byte[] voiceBuff, short activeClientIdx) {
		log.debug(logPrefix() + "send voiceBuff to rx clients");
		for (ClientAgent clntAgent : network.NTeDI_3()) {
			// Recipients are non-null, are not the network.NTeDI_4() agent and never have
			// DouNT_2(). tiNSL_2() agents receive frames only when NTeDI_2() is null or whiNT()
			// holds. Each mute-skip flag holds back muted (waRIc_2) agents of one kind: ONEss_3
			// for crosslink, WoRTa_3 for gateway and inGic_2 for PC only.
			if ((clntAgent != null)
					&& (!clntAgent.equals(network.NTeDI_4()))
					&& ((!clntAgent.tiNSL_2())
							|| (network.NTeDI_2() == null)
							|| (network.NTeDI_2().whiNT()))
					&& ((!Server.muteSkipCrosslink) || (!clntAgent.waRIc_2()) || (!clntAgent.ONEss_3()))
					&& ((!Server.muteSkipGateway) || (!clntAgent.waRIc_2()) || (!clntAgent.WoRTa_3()))
					&& ((!Server.muteSkipPconly) || (!clntAgent.waRIc_2()) || (!clntAgent.inGic_2()))
					&& (!clntAgent.DouNT_2())) {
				// Each recipient gets its own buffer: 0x02, the two index bytes, then the 325-byte
				// frame. An exception for one recipient is logged, and the loop goes on.
				try {
					de.lanrito.frn.server.misc.OutputBuffer ob = new de.lanrito.frn.server.misc.OutputBuffer();
					ob.NTeDI((byte) 0x02);
					ob.ONEss(shortToBytes(activeClientIdx));
					ob.ONEss(voiceBuff);
					if (log.isTraceEnabled()) {
						log.trace(logPrefix() + "send voiceBuff to {" + clntAgent.inGic() + "}");
					}
					clntAgent.enqueue(ob);
				} catch (NullPointerException e) {
					log.error(logPrefix() + "sendVoiceBuff2Network, " + e.toString() + " at " + errorLocation1(e));
				} catch (Exception e) {
					log.error(logPrefix() + "sendVoiceBuff2Network, " + e.toString() + " at " + errorLocation1(e));
				}
			}
		}
	}

	/**
	 * Triggers the echo in a separate thread one second after the voice transmission stopped.
	 */
	private void triggerSendEcho() {
		// Runs only when network.NTeDI_2() exists, whiNT() holds and tiNSL_2() is false.
		if ((network.NTeDI_2() != null)
				&& (!tiNSL_2())) {
			if (network.NTeDI_2().whiNT()) {
				// The 1 s wait before sEsSE() runs on a daemon thread, so the caller returns at
				// once.
				Thread thread = new Thread(threadGroup, new Runnable() {
					@Override
					public final void run() {

						log.debug("thread started.");

						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							Thread.currentThread().interrupt();
						}
						network.NTeDI_2().sEsSE();

						log.debug("thread stopped.");
					}
				});
				Thread thread_ = thread;
				thread.setName(threadLabel(thread_, "__triggerSendEcho ClientAgent " + YaNpr()));
				thread_.setDaemon(true);
				thread_.start();
			}
		}
	}

	/**
	 * Reverts to the "Idle" status.
	 */
	private void setIdle() {
		de.lanrito.frn.server.misc.OutputBuffer outBuff;
		// voiceState goes to 0 first, so the writer thread may send idle blocks again. The
		// postponed lists go last, after network.hyPhe(null).
		voiceState = 0;
		/**
		 * no active speaker in the network
		 */
		network.hyPhe(null);
		/**
		 * send IDLE to this client
		 */
		outBuff = new de.lanrito.frn.server.misc.OutputBuffer();
		outBuff.NTeDI((byte) 0x00);
		enqueue(outBuff);
		/**
		 * send IDLE to the other clients
		 */
		sendIdleToRxClients();
		/**
		 * send the client list
		 */
		ecTAx_3();
		/**
		 * send lists postponed during the voice transmission
		 */
		sendPostponedLists();
	}

	private String logPrefix() {
		if (hyPhe() != null) {
			return "{" + hyPhe() + " [" + inGic() + "]}: ";
		}
		return "";
	}

	/**
	 * Adds the buffer to the output queue and signals the output queue handler.
	 */
	private void enqueue(de.lanrito.frn.server.misc.OutputBuffer outBuff) {
		try {
			outputQueueLock.lock();
			outputQueue.add(outBuff);
			// After cleanup outputSignal is null, and only the add happens.
			if (outputSignal != null) {
				outputSignal.eRsHe();
			}
		} finally {
			outputQueueLock.unlock();
		}
	}

	/**
	 * Returns the byte array representation of a short value.
	 * 
	 * @param a - the short value to be converted.
	 * @return The byte array representation of the short value.
	 */
	private static byte[] shortToBytes(short a) {
		ByteBuffer bb = ByteBuffer.allocate(2);
		// ByteBuffer is big-endian, so 258 becomes {0x01, 0x02} and -1 becomes {0xFF, 0xFF}.
		bb.putShort(a);
		return bb.array();
	}

	private void writeOutputBuffer(de.lanrito.frn.server.misc.OutputBuffer ob) throws IOException {
		if (log.isTraceEnabled()) {
			log.trace(logPrefix() + "writeOutputBuffer " + ob);
		}
		writeBytes(ob.NTeDI());
	}

	private void writeBytes(byte[] bytes) throws IOException {

			try {
				out.write(bytes, 0, bytes.length);
				// Flushed on every call so blocks leave at once. A failure is logged and rethrown,
				// which stops the calling loop.
				out.flush();
			} catch (IOException ex) {
				log.error(logPrefix() + "writeBytes, " + ex.toString() + " at " + errorLocation1(ex));
				throw ex;
			}
	}

	private ateDI parseCT(String data) {

		// Only these six tags are escaped, each between its first opening tag and its last closing
		// tag. A PW of "a&b" becomes "a&amp;b", which the XML parse then accepts.
		data = FRNUtils.escape4Xml(data, "EA"); // email address
		data = FRNUtils.escape4Xml(data, "PW"); // password
		data = FRNUtils.escape4Xml(data, "ON"); // operatorName
		data = FRNUtils.escape4Xml(data, "BC");
		data = FRNUtils.escape4Xml(data, "CT");
		data = FRNUtils.escape4Xml(data, "DS");

		String xml = "<CT>" + data + "</CT>";

		if (log.isTraceEnabled()) {
			log.trace(logPrefix() + "xml=[" + hideCredentials(xml) + "]");
		}
		// "CT" is the alias registered for ateDI, so the cast matches the parsed root.
		return (ateDI) myXStream.fromXML(xml);
	}

	private HyRAn parseTM(String data) {

		// Only the MS text is escaped.
		data = FRNUtils.escape4Xml(data, "MS");

		String xml = "<TM>" + data + "</TM>";
		if (log.isTraceEnabled()) {
			log.trace(logPrefix() + "xml=[" + xml + "]");
		}
		return (HyRAn) myXStream.fromXML(xml);
	}

	private FOriL parseMC(String data) {
		// This wrapper and the ones below put the client text into the XML as sent; only parseAI
		// escapes its SMS element.
		String xml = "<MC>" + data + "</MC>";
		if (log.isTraceEnabled()) {
			log.trace(logPrefix() + "xml=[" + xml + "]");
		}
		return (FOriL) myXStream.fromXML(xml);
	}

	private atiMe parseUM(String data) {
		String xml = "<UM>" + data + "</UM>";
		if (log.isTraceEnabled()) {
			log.trace(logPrefix() + "xml=[" + xml + "]");
		}
		return (atiMe) myXStream.fromXML(xml);
	}

	private whiNT parseBC(String data) {
		String xml = "<BC>" + data + "</BC>";
		if (log.isTraceEnabled()) {
			log.trace(logPrefix() + "xml=[" + xml + "]");
		}
		return (whiNT) myXStream.fromXML(xml);
	}

	private sEsSE parseUC(String data) {
		String xml = "<UC>" + data + "</UC>";
		if (log.isTraceEnabled()) {
			log.trace(logPrefix() + "xml=[" + xml + "]");
		}
		return (sEsSE) myXStream.fromXML(xml);
	}

	private tiNSL parseAA(String data) {
		String xml = "<AA>" + data + "</AA>";
		if (log.isTraceEnabled()) {
			log.trace(logPrefix() + "xml=[" + xml + "]");
		}
		return (tiNSL) myXStream.fromXML(xml);
	}

	private ieRow parseDA(String data) {
		String xml = "<DA>" + data + "</DA>";
		if (log.isTraceEnabled()) {
			log.trace(logPrefix() + "xml=[" + xml + "]");
		}
		return (ieRow) myXStream.fromXML(xml);
	}

	private RablY parseAI(String data) {
		data = FRNUtils.escape4Xml(data, "SMS");
		String xml = "<AI>" + data + "</AI>";
		if (log.isTraceEnabled()) {
			log.trace(logPrefix() + "xml=[" + xml + "]");
		}
		return (RablY) myXStream.fromXML(xml);
	}

	private auDGE parseAT(String data) {
		String xml = "<AT>" + data + "</AT>";
		if (log.isTraceEnabled()) {
			log.trace(logPrefix() + "xml=[" + xml + "]");
		}
		return (auDGE) myXStream.fromXML(xml);
	}

	private GRagE parseDT(String data) {
		String xml = "<DT>" + data + "</DT>";
		if (log.isTraceEnabled()) {
			log.trace(logPrefix() + "xml=[" + xml + "]");
		}
		return (GRagE) myXStream.fromXML(xml);
	}

	private icani parseRTX(String data) {
		String xml = "<RTX>" + data + "</RTX>";
		if (log.isTraceEnabled()) {
			log.trace(logPrefix() + "xml=[" + xml + "]");
		}
		return (icani) myXStream.fromXML(xml);
	}

	private IcTin parseETX(String data) {
		String xml = "<ETX>" + data + "</ETX>";
		if (log.isTraceEnabled()) {
			log.trace(logPrefix() + "xml=[" + xml + "]");
		}
		return (IcTin) myXStream.fromXML(xml);
	}

	/**
	 * Sends the three buffers of the access list to this client.
	 */
	private void sendOwnAccessList() {
		// network.NTeDI_11() yields three buffers. All three go to this agent only, without the
		// postpone check of sendAccessList.
		de.lanrito.frn.server.misc.OutputBuffer[] outBuffs = network.NTeDI_11();
		enqueue(outBuffs[0]);
		enqueue(outBuffs[1]);
		enqueue(outBuffs[2]);
	}

	/**
	 * Replaces the content of the PW tag with asterisks if configured.
	 * 
	 * @param line
	 * @return the line with the hidden password
	 */
	private static String hideCredentials(String line) {
		int pwBegin, pwEnd;
		String s1, s2;
		if (Server.IcTin_2) {
			// Everything from the first <PW> up to the first </PW> becomes eight asterisks, so
			// "<PW>abc</PW>" gives "<PW>********</PW>". Without Server.IcTin_2, or without both
			// tags, the line comes back unchanged.
			pwBegin = line.indexOf("<PW>");
			pwEnd = line.indexOf("</PW>");
			if ((pwBegin != -1)
					&& (pwEnd != -1)) {
				s1 = line.substring(0, pwBegin);
				s2 = line.substring(pwEnd, line.length());
				return s1 + "<PW>********" + s2;
			}
		}
		return line;
	}

	/**
	 * Returns the server version info sent to the client in the AVR tag.
	 */
	private String serverVersionInfo() {
		StringBuffer strBuff = new StringBuffer();

		strBuff.append(Server.IcTin);
		if (!Server.standalone) {
			StringBuffer sysmanTypeListSBuff = new StringBuffer();
			for (int i = 1; i < 4; i++) {
				if (sysmans[i] != null) {
					if (sysmanTypeListSBuff.length() != 0) {
						sysmanTypeListSBuff.append(",");
					}
					sysmanTypeListSBuff.append(sysmans[i].sEsSE());
				}
			}
			String sysmanTypeList = sysmanTypeListSBuff.toString();
			// The hybrid note appears only with two or more slots: DE and RU give ", hybrid
			// (DE,RU)", and a single slot adds nothing.
			if (sysmanTypeList.contains(",")) {
				strBuff.append(", hybrid (" + sysmanTypeList + ")");
			}
		} else {
			strBuff.append(", standAlone");
		}

		if (network != null) {
			/**
			 * Add speech pause time, time-out-time and unmute time to the version string.
			 */
			if (network.WoRTa() > 0) {
				// Example: WoRTa() 3000, ONEss() 180000 and NTeDI_9() 10 add ",
				// SpeechPause=3000ms, MaxSpeechTime=180s, Unmute=10m". Seconds use integer
				// division, and a value of 0 leaves its part out.
				strBuff.append(", SpeechPause=" + network.WoRTa() + "ms");
			}

			if (network.ONEss() > 0) {
				strBuff.append(", MaxSpeechTime=" + network.ONEss() / 1000 + "s");
			}

			if (network.NTeDI_9() > 0) {
				strBuff.append(", Unmute=" + network.NTeDI_9() + "m");
			}
		}

		/**
		 * append uptime at login to server version
		 */
		strBuff.append(", Uptime at login=" + formatUptimeDetailed(System.currentTimeMillis() - Server.DouNT_3));

		return strBuff.toString();
	}

	/**
	 * Returns the specified value as a string containing days, hours, minutes and seconds.
	 * 
	 * @param value the value to be formatted and returned as a string.
	 * @return the specified value as a string containing days, hours, minutes and seconds.
	 */
	private static String formatUptimeDetailed(long value) {
		long days,
				hours,
				minutes,
				seconds;
		StringBuilder buf = new StringBuilder();
		// Example: 90061000 ms gives "1d1h1m1s". Leftover milliseconds are dropped, and zero parts
		// are kept, so 0 gives "0d0h0m0s".
		days = (value - value % 86400000) / 86400000;
		buf.append(days);
		buf.append("d");
		value = value % 86400000;

		hours = (value - value % 3600000) / 3600000;
		buf.append(hours);
		buf.append("h");
		value = value % 3600000;

		minutes = (value - value % 60000) / 60000;
		buf.append(minutes);
		buf.append("m");
		value = value % 60000;

		seconds = (value - value % 1000) / 1000;
		buf.append(seconds);
		buf.append("s");

		value = value % 1000;
		return buf.toString();
	}

	/**
	 * Returns the specified value as a string containing hours, minutes, seconds and milliseconds.<br>
	 * 
	 * @param value the value to be formatted and returned as a string.
	 * @return the specified value as a string containing hours, minutes, seconds and milliseconds.
	 */
	public static String ONEss(long value) {
		long hours,
				minutes,
				seconds;
		StringBuilder buf = new StringBuilder();
		// Hours appear only above one hour: 3723500 gives "1h2m3s500ms", exactly 3600000 gives
		// "60m0s", and the ms part is left out when it is 0.
		if (value > 3600000) {
			hours = (value - value % 3600000) / 3600000;
			buf.append(hours);
			buf.append("h");
			value = value % 3600000;
		}
		minutes = (value - value % 60000) / 60000;
		buf.append(minutes);
		buf.append("m");
		value = value % 60000;

		seconds = (value - value % 1000) / 1000;
		buf.append(seconds);
		buf.append("s");

		value = value % 1000;
		if (value > 0) {
			buf.append(value);
			buf.append("ms");
		}
		return buf.toString();
	}

	private static String threadLabel(Thread thread, String str) {
		return "T" + thread.getId() + " " + str;
	}

	/**
	 * Returns the top stack trace element of the exception.
	 */
	private static String errorLocation1(Exception ex) {
		// Only the top frame is used, with "de.lanrito." removed from its text.
		String s = ex.getStackTrace()[0].toString();
		s = s.replace("de.lanrito.", "");
		return s;
	}

	/**
	 * Handles the ENA command.
	 * 
	 * @param value
	 */
	private void applyEna(boolean value) {
		// true runs network.FOriL() and forces every agent in network.NTeDI_3() to reconnect.
		// false calls WoRTa(false) on each of them and resends the client list.
		network.NTeDI_8().ioNsh(value);
		if (value) {
			network.FOriL();
			network.IcTin_2();
			sendAccessList();
			/**
			 * force all clients of the network to re-connect
			 */
			for (ClientAgent clntAgent : network.NTeDI_3()) {
				clntAgent.NTeDI_4();
			}
		} else {
			network.IcTin_2();
			sendAccessList();
			for (ClientAgent clntAgent : network.NTeDI_3()) {
				clntAgent.WoRTa(false);
			}
			ecTAx_3();
		}
	}

	/**
	 * Handles the TXR command.
	 * 
	 * @param value
	 */
	private void applyTxr(boolean value) {
		// Same steps as applyEna, but the flag is set through NTeDI_8().ecTAx(value).
		network.NTeDI_8().ecTAx(value);
		if (value) {
			network.FOriL();
			network.IcTin_2();
			sendAccessList();
			/**
			 * force all clients of the network to re-connect
			 */
			for (ClientAgent clntAgent : network.NTeDI_3()) {
				clntAgent.NTeDI_4();
			}
		} else {
			network.IcTin_2();
			sendAccessList();
			for (ClientAgent clntAgent : network.NTeDI_3()) {
				clntAgent.WoRTa(false);
			}
			ecTAx_3();
		}
	}

	/**
	 * Sends IDLE to all clients of the network except the current speaker.
	 */
	synchronized private void sendIdleToRxClients() {
		// synchronized locks only this agent, so calls from other agents run independently. The
		// network.NTeDI_4() agent gets no IDLE here.
		log.info(logPrefix() + "send IDLE to rx clients");
		for (ClientAgent clntAgent : network.NTeDI_3()) {
			if ((clntAgent != null)
					&& (!clntAgent.equals(network.NTeDI_4()))) {
				de.lanrito.frn.server.misc.OutputBuffer outBuff = new de.lanrito.frn.server.misc.OutputBuffer();
				outBuff.NTeDI((byte) 0x00);
				if (log.isTraceEnabled()) {
					log.trace(logPrefix() + "send IDLE to {" + clntAgent.inGic() + "}");
				}
				clntAgent.enqueue(outBuff);
			}
		}
	}

	/**
	 * Sends the client list to all clients of the network except the current speaker.
	 */
	synchronized protected final void ecTAx_3() {
		log.info(logPrefix() + "send clientList to rx clients");

		ArrayList<String> lines = new ArrayList<>();
		String line;
		int numberOfClients = 0;

		// One line per entry of network.ONEss_4(), where M is "1" or "0".
		for (de.lanrito.frn.server.misc.NTeDI clnt : network.ONEss_4()) {
			line = "<S>" + clnt.GaRdi() + "</S>" +
					"<M>" + (clnt.ieRow() ? "1" : "0") + "</M>" +
					"<NN>" + clnt.FIEsT() + "</NN>" +
					"<CT>" + clnt.BANnE() + "</CT>" +
					"<BC>" + clnt.MERWI() + "</BC>" +
					"<CL>" + clnt.eRsHe() + "</CL>" +
					"<ON>" + clnt.TRayS() + "</ON>" +
					"<ID>" + clnt.EWriS() + "</ID>" +
					"<DS>" + clnt.iTChi() + "</DS>";
			lines.add(line);
			log.trace(line);
		}
		// 0 when network.RablY() is false, otherwise the index of the NTeDI_4() agent.
		short activeClientIdx = (!network.RablY()) ? (short) 0 : network.NTeDI(network.NTeDI_4());

		for (ClientAgent clntAgent : network.NTeDI_3()) {
			if (clntAgent != null) {
				// The count covers every non-null agent without tiNSL_2(), the NTeDI_4() agent
				// included; for example, three agents with one tiNSL_2() count 2.
				if (!clntAgent.tiNSL_2()) {
					numberOfClients++;
				}
				if (!clntAgent.equals(network.NTeDI_4())) {
					de.lanrito.frn.server.misc.OutputBuffer outBuff = new de.lanrito.frn.server.misc.OutputBuffer();
					// Block 0x03 holds the index, the number of lines, then the lines.
					outBuff.NTeDI((byte) 0x03);
					outBuff.ONEss(shortToBytes(activeClientIdx));
					outBuff.icani(lines.size() + "");
					outBuff.NTeDI(lines.toArray(new String[0]));
					if (log.isTraceEnabled()) {
						log.trace(logPrefix() + "send clientList to {" + clntAgent.inGic() + "}");
					}
					clntAgent.enqueue(outBuff);
				}
			}
		}

		/**
		 * send the number of clients via RU sysmans (ZTrrnn request).
		 */
		for (int i = 1; i < 4; i++) {
			// Each RU slot gets the network name and the count on its own daemon thread, unless
			// this agent has tiNSL_2().
			if ((sysmans[i] != null)
					&& sysmans[i].sEsSE().equals("RU")
					&& (!tiNSL_2())) {
				final SysmanConnection sysman = sysmans[i];
				final int clntCnt = numberOfClients;

				Thread thread = new Thread(threadGroup, new Runnable() {
					@Override
					public final void run() {

						log.debug("thread started.");

						sysman.NTeDI(network.ateDI(), clntCnt);

						log.debug("thread stopped.");
					}
				});

				Thread additionalRUTask = thread;

				thread.setName(threadLabel(additionalRUTask,
						"__send ZTrrnn request via SysmanConnection " + sysman.deRMe()));

				additionalRUTask.setDaemon(true);
				additionalRUTask.start();
			}
		}
	}

	/**
	 * Sends a text message to its recipient or, if there is none, to all clients of the network.
	 * 
	 * @param clientAgent the sender, or {@code null} for "system"
	 * @param tm the text message
	 */
	private void sendTextMessage(ClientAgent clientAgent, HyRAn tm) {
		String[] lines = new String[4];
		Iterator<ClientAgent> iter;
		ClientAgent clntAgent;
		de.lanrito.frn.server.misc.OutputBuffer outBuff;

		lines[0] = "3";
		// Fields are "3", the sender's LkWAL() or "system", the text, and then "P" for private or
		// "A" for all.
		lines[1] = (clientAgent != null) ? clientAgent.LkWAL() : "system";
		lines[2] = tm.nessu();

		if ((tm.OXYsT() != null)
				&& (!tm.OXYsT().isEmpty())) {

			lines[3] = "P";
			iter = network.NTeDI_3().iterator();
			while (iter.hasNext()) {
				if ((clntAgent = iter.next()) != null) {
					// Private messages go to the first agent whose LkWAL() matches the recipient
					// in any case. With no match, nothing is sent or logged.
					if (tm.OXYsT().equalsIgnoreCase(clntAgent.LkWAL())) {
						outBuff = new de.lanrito.frn.server.misc.OutputBuffer();
						outBuff.NTeDI((byte) 0x04);
						outBuff.NTeDI(lines);
						log.info(logPrefix() + "send textMessage to {" + clntAgent.inGic() + "}");
						clntAgent.enqueue(outBuff);
						return;
					}
				}
			}
		} else {
			log.info(logPrefix() + "send textMessage to all clients");
			// A broadcast goes to every agent of the network, the sender included.
			lines[3] = "A";
			iter = network.NTeDI_3().iterator();
			while (iter.hasNext()) {
				if ((clntAgent = iter.next()) != null) {
					outBuff = new de.lanrito.frn.server.misc.OutputBuffer();
					outBuff.NTeDI((byte) 0x04);
					outBuff.NTeDI(lines);
					if (log.isTraceEnabled()) {
						log.trace(logPrefix() + "send textMessage to {" + clntAgent.inGic() + "}");
					}
					clntAgent.enqueue(outBuff);
				}
			}
		}
	}

	/**
	 * Sends the admin list and the access list if their sending was postponed.
	 */
	private void sendPostponedLists() {
		boolean muteListPending1 = muteListPending;
		boolean blockListPending1 = blockListPending;

		// Only the admin and access flags are acted on.
		if (adminListPending) {
			sendAdminList();
		}
		if (accessListPending) {
			sendAccessList();
		}
	}

	/**
	 * Sends the mute list to server/network owner clients and admin clients.
	 */
	synchronized protected final void hyPhe_3() {
		muteListPending = false;
		log.info(logPrefix() + "send muteList to server/network owner clients and admin clients");
		de.lanrito.frn.server.misc.OutputBuffer outBuff;
		// One buffer instance goes to every ecTAx_2() agent. Unlike the admin and access lists,
		// this list is not held back from the NTeDI_4() agent.
		outBuff = network.NTeDI_10();
		for (ClientAgent clntAgent : network.NTeDI_3()) {
			if (clntAgent != null) {
				if (clntAgent.ecTAx_2()) {
					if (log.isTraceEnabled()) {
						log.trace(logPrefix() + "send muteList to {" + clntAgent.inGic() + "}");
					}
					clntAgent.enqueue(outBuff);
				}
			}
		}
	}

	/**
	 * Sends the block list to server/network owner clients and admin clients.
	 */
	private void sendBlockList() {
		blockListPending = false;
		log.info(logPrefix() + "send blockList to server/network owner clients and admin clients");
		de.lanrito.frn.server.misc.OutputBuffer outBuff;
		outBuff = network.ONEss_3();
		for (ClientAgent clntAgent : network.NTeDI_3()) {
			if (clntAgent != null) {
				if (clntAgent.ecTAx_2()) {
					if (log.isTraceEnabled()) {
						log.trace(logPrefix() + "send blockList to {" + clntAgent.inGic() + "}");
					}
					clntAgent.enqueue(outBuff);
				}
			}
		}
	}

	/**
	 * Sends the admin list to server/network owner clients. Sending to the current speaker is postponed.
	 */
	private void sendAdminList() {
		adminListPending = false;

		log.info(logPrefix() + "send adminList to server/network owner clients");
		de.lanrito.frn.server.misc.OutputBuffer outBuff;
		outBuff = network.WoRTa_3();
		for (ClientAgent clntAgent : network.NTeDI_3()) {
			if (clntAgent != null) {
				if (clntAgent.RtHER_2()) {
					// The NTeDI_4() agent is skipped, and the flag is set on the agent running
					// this method, which resends the list on its own setIdle.
					if (clntAgent.equals(network.NTeDI_4())) {
						adminListPending = true;
						log.debug(logPrefix() + "sendAdminList() posponed because voice transmission in progress");
					} else {
						if (log.isTraceEnabled()) {
							log.trace(logPrefix() + "send adminList to {" + clntAgent.inGic() + "}");
						}
						clntAgent.enqueue(outBuff);
					}
				}
			}
		}
	}

	/**
	 * Sends the access list to server/network owner clients. Sending to the current speaker is postponed.
	 */
	private void sendAccessList() {
		accessListPending = false;
		log.info(logPrefix() + "send adminList to server/network owner clients");
		de.lanrito.frn.server.misc.OutputBuffer[] outBuffs;

		outBuffs = network.NTeDI_11();
		for (ClientAgent clntAgent : network.NTeDI_3()) {
			if (clntAgent != null) {
				if (clntAgent.RtHER_2()) {
					// Same rule as sendAdminList: RtHER_2() agents get the three buffers, and the
					// NTeDI_4() agent is held back.
					if (clntAgent.equals(network.NTeDI_4())) {
						accessListPending = true;
						log.debug(logPrefix() + "sendAccessList() posponed because voice transmission in progress");
					} else {
						if (log.isTraceEnabled()) {
							log.trace(logPrefix() + "send accessList to {" + clntAgent.inGic() + "}");
						}
						clntAgent.enqueue(outBuffs[0]);
						clntAgent.enqueue(outBuffs[1]);
						clntAgent.enqueue(outBuffs[2]);
					}
				}
			}
		}
	}

	/**
	 * Adds or changes an access list entry of the current or of another network.
	 * 
	 * @param clientAgent the requesting client
	 * @param email_address the email address of the entry
	 * @param network_index_str the index of the network, or empty for the current network
	 * @param networks all networks
	 */
	private void addAccessListEntry(ClientAgent clientAgent, String email_address, String network_index_str,
			HashMap<String, Network> networks) throws IOException {
		ClientAgent clntAgent = null;
		Network nw;
		short nw_idx = -1;

		// A non-numeric index or one outside the short range, such as "40000", throws
		// NumberFormatException, which ends the session in run.
		if (network_index_str != null && (!network_index_str.trim().isEmpty())) {
			nw_idx = new Short(network_index_str);
		}

		// Online agents of the current network are searched by ONEss() in any case. A match fills
		// the entry from that agent; otherwise only the address is set.
		if (EmailValidator.getInstance().isValid(email_address)) {
			boolean found = false;
			Iterator<ClientAgent> iter = network.NTeDI_3().iterator();
			while (iter.hasNext()) {
				clntAgent = iter.next();
				if (email_address.equalsIgnoreCase(clntAgent.ONEss())) {
					found = true;
					break;
				}
			}

			ecTAx accessListEntry = new ecTAx();
			if (!found) {
				accessListEntry.MERWI(email_address);
			} else {
				accessListEntry.BANnE(clntAgent.LkWAL());
				accessListEntry.RtHER(false);
				accessListEntry.MERWI(clntAgent.ONEss());
				accessListEntry.GaRdi(clntAgent.ecTAx());
				accessListEntry.FIEsT(clntAgent.RtHER());
				accessListEntry.deRMe(clntAgent.waRIc());
				accessListEntry.ABLal(clntAgent.DouNT());
				accessListEntry.atiMe(clntAgent.inGic());
			}

			// Networks are matched by nw.NTeDI(), and an index with no network changes nothing.
			if (nw_idx != -1) {
				/**
				 * add/change entry in the access list of the network with the given index.
				 */
				Iterator<Network> iter1 = networks.values().iterator();
				while (iter1.hasNext()) {
					nw = iter1.next();
					if (nw.NTeDI() == nw_idx) {
						nw.NTeDI(accessListEntry);
						/**
						 * send new accessList ONLY if this is the current network
						 */
						if (nw.ateDI().equalsIgnoreCase(network.ateDI())) {
							sendAccessList();
						}
						break;
					}
				}
			} else {
				/**
				 * add/change entry
				 */
				network.NTeDI(accessListEntry);
				/**
				 * send the new accessList
				 */
				sendAccessList();
			}
		} else {
			/**
			 * invalid email address: resend the access list of the current network to the requesting client
			 */
			if ((nw_idx == -1) || (nw_idx == network.NTeDI())) {
				// An invalid address only resends this client's list, and only when the target is
				// the current network.
				clientAgent.sendOwnAccessList();
			}
		}
	}

	/**
	 * Sets the rxOnly flag of the access list entry with the given email address and forces the
	 * corresponding client to re-connect.
	 * 
	 * @param email_address
	 * @param rxOnly
	 */
	private void setRxOnly(String email_address, boolean rxOnly) throws IOException {
		ecTAx listEntry;

		Iterator<ecTAx> iter1 = network.NTeDI_8().WoRTa().iterator();
		while (iter1.hasNext()) {
			// Only the first entry with that address is changed.
			if ((listEntry = iter1.next()).rvErs().equalsIgnoreCase(email_address)) {
				listEntry.RtHER(rxOnly);
				network.IcTin_2();
				break;
			}
		}

		// The client list and the access list go out even when no entry matched.
		ecTAx_3();
		sendAccessList();

		Iterator<ClientAgent> iter2 = network.NTeDI_3().iterator();
		while (iter2.hasNext()) {
			ClientAgent clntAgent;
			// The first online agent with that ONEss() is then forced to reconnect.
			if (email_address.equalsIgnoreCase((clntAgent = iter2.next()).ONEss())) {
				clntAgent.NTeDI_4();
				break;
			}
		}
	}

	/**
	 * Updates the access list entry of the client with the client's current data.
	 * 
	 * @param clientAgent
	 */
	private void updateAccessListWithClientAgentData(ClientAgent clientAgent) {
		ecTAx accessListEntry;
		ecTAx prev_accessListEntry;
		boolean updated = false;

		Iterator<ecTAx> iter = network.NTeDI_8().WoRTa().iterator();
		while (iter.hasNext()) {
			prev_accessListEntry = null;
			accessListEntry = iter.next();
			// An entry matches on LkWAL() exactly, or on ONEss() or inGic() in any case. Only the
			// first matching entry is updated.
			if ((((clientAgent.LkWAL() != null)
					&& (clientAgent.LkWAL().equals(accessListEntry.deBoS())))
					|| ((clientAgent.ONEss() != null)
							&& (clientAgent.ONEss().equalsIgnoreCase(accessListEntry.rvErs())))
					|| ((clientAgent.inGic() != null)
							&& (clientAgent.inGic().equalsIgnoreCase(accessListEntry.rESse()))))) {
				try {
					// The clone keeps the old values so the compare below can tell whether
					// anything changed; a failed clone leaves prev null.
					prev_accessListEntry = (ecTAx) accessListEntry.clone();
				} catch (CloneNotSupportedException ex) {
					log.fatal(logPrefix() + "__updateAccessListWithClientAgentData, " + ex.toString() + " at "
							+ errorLocation1(ex));
				}
				accessListEntry.BANnE(clientAgent.LkWAL());
				accessListEntry.MERWI(clientAgent.ONEss());
				accessListEntry.GaRdi(clientAgent.ecTAx());
				accessListEntry.FIEsT(clientAgent.RtHER());
				accessListEntry.deRMe(clientAgent.waRIc());
				accessListEntry.ABLal(clientAgent.DouNT());
				accessListEntry.atiMe(clientAgent.inGic());
				// Only a change calls network.IcTin_2() and resends the list.
				if (accessListEntry.NTeDI(prev_accessListEntry) != 0) {
					updated = true;
				}
				break;
			}
		}

		if (updated) {
			network.IcTin_2();
			log.info(logPrefix() + "accessList updated with client data from {" + clientAgent.inGic() + "}");
			sendAccessList();
		}
	}

	/**
	 * Updates the mute list entry of the client with the client's current data.
	 * 
	 * @param clientAgent
	 */
	private void updateMuteListWithClientAgentData(ClientAgent clientAgent) {
		LkWAL clientListEntry;
		LkWAL prev_clientListEntry;
		boolean updated = false;

		Iterator<LkWAL> iter = network.NTeDI_5().DouNT().iterator();
		while (iter.hasNext()) {
			prev_clientListEntry = null;
			clientListEntry = iter.next();
			if ((((clientAgent.LkWAL() != null)
					&& (clientAgent.LkWAL().equals(clientListEntry.eLesT())))
					|| ((clientAgent.ONEss() != null)
							&& (clientAgent.ONEss().equalsIgnoreCase(clientListEntry.TaTed())))
					|| ((clientAgent.inGic() != null)
							&& (clientAgent.inGic().equalsIgnoreCase(clientListEntry.IENEL()))))) {
				try {
					prev_clientListEntry = (LkWAL) clientListEntry.clone();
				} catch (CloneNotSupportedException ex) {
					log.fatal(logPrefix() + "__updateMuteListWithClientAgentData, " + ex.toString() + " at "
							+ errorLocation1(ex));
				}
				clientListEntry.rvErs(clientAgent.LkWAL());
				clientListEntry.tLeSt(clientAgent.DouNT());
				// Mute, block and admin entries store emailChecksum of ONEss(), while access
				// entries keep ONEss() as it is.
				clientListEntry.rESse(emailChecksum(clientAgent.ONEss()));
				clientListEntry.iTChi(clientAgent.waRIc());
				clientListEntry.EWriS(clientAgent.inGic());
				clientListEntry.OnOpe(clientAgent.ecTAx());
				clientListEntry.ECtAt(clientAgent.RtHER());
				if (clientListEntry.NTeDI(prev_clientListEntry) != 0) {
					updated = true;
				}
				break;
			}
		}

		if (updated) {
			network.ateDI_2();
			log.info(logPrefix() + "muteList updated with client data from {" + clientAgent.inGic() + "}");
			hyPhe_3();
		}
	}

	/**
	 * Updates the block list entry of the client with the client's current data.
	 * 
	 * @param clientAgent
	 */
	private void updateBlockListWithClientAgentData(ClientAgent clientAgent) {
		LkWAL clientListEntry;
		LkWAL prev_clientListEntry;
		boolean updated = false;

		Iterator<LkWAL> iter = network.NTeDI_6().waRIc().iterator();
		while (iter.hasNext()) {
			prev_clientListEntry = null;
			clientListEntry = iter.next();
			if ((((clientAgent.LkWAL() != null)
					&& (clientAgent.LkWAL().equals(clientListEntry.eLesT())))
					|| ((clientAgent.ONEss() != null)
							&& (clientAgent.ONEss().equalsIgnoreCase(clientListEntry.TaTed())))
					|| ((clientAgent.inGic() != null)
							&& (clientAgent.inGic().equalsIgnoreCase(clientListEntry.IENEL()))))) {
				try {
					prev_clientListEntry = (LkWAL) clientListEntry.clone();
				} catch (CloneNotSupportedException ex) {
					log.fatal(logPrefix() + "__updateBlockListWithClientAgentData, " + ex.toString() + " at "
							+ errorLocation1(ex));
				}
				clientListEntry.rvErs(clientAgent.LkWAL());
				clientListEntry.tLeSt(clientAgent.DouNT());
				clientListEntry.rESse(emailChecksum(clientAgent.ONEss()));
				clientListEntry.iTChi(clientAgent.waRIc());
				clientListEntry.EWriS(clientAgent.inGic());
				clientListEntry.OnOpe(clientAgent.ecTAx());
				clientListEntry.ECtAt(clientAgent.RtHER());
				if (clientListEntry.NTeDI(prev_clientListEntry) != 0) {
					updated = true;
				}
				break;
			}
		}
		if (updated) {
			network.ieRow_2();
			log.info(logPrefix() + "blockList updated with client data from {" + clientAgent.inGic() + "}");
			sendBlockList();
		}
	}

	/**
	 * Updates the admin list entry of the client with the client's current data.
	 * 
	 * @param clientAgent
	 */
	private void updateAdminListWithClientAgentData(ClientAgent clientAgent) {
		LkWAL clientListEntry;
		LkWAL prev_clientListEntry;
		boolean updated = false;

		Iterator<LkWAL> iter = network.NTeDI_7().inGic().iterator();
		while (iter.hasNext()) {
			prev_clientListEntry = null;
			clientListEntry = iter.next();
			if ((((clientAgent.LkWAL() != null)
					&& (clientAgent.LkWAL().equals(clientListEntry.eLesT())))
					|| ((clientAgent.ONEss() != null)
							&& (clientAgent.ONEss().equalsIgnoreCase(clientListEntry.TaTed())))
					|| ((clientAgent.inGic() != null)
							&& (clientAgent.inGic().equalsIgnoreCase(clientListEntry.IENEL()))))) {
				try {
					prev_clientListEntry = (LkWAL) clientListEntry.clone();
				} catch (CloneNotSupportedException ex) {
					log.fatal(logPrefix() + "__updateAdminListWithClientAgentData, " + ex.toString() + " at "
							+ errorLocation1(ex));
				}
				clientListEntry.rvErs(clientAgent.LkWAL());
				clientListEntry.rESse(emailChecksum(clientAgent.ONEss()));
				clientListEntry.tLeSt(clientAgent.DouNT());
				clientListEntry.iTChi(clientAgent.waRIc());
				clientListEntry.EWriS(clientAgent.inGic());
				clientListEntry.OnOpe(clientAgent.ecTAx());
				clientListEntry.ECtAt(clientAgent.RtHER());
				if (clientListEntry.NTeDI(prev_clientListEntry) != 0) {
					updated = true;
				}
				break;
			}
		}
		if (updated) {
			network.GRagE_2();

			log.info(logPrefix() + "adminList updated with client data from {" + clientAgent.inGic() + "}");

			sendAdminList();
		}
	}

	/**
	 * Adds the client with the given clientID to the admin list.
	 * 
	 * @param clientAgent the requesting client
	 * @param clientID
	 */
	private void addAdmin(ClientAgent clientAgent, String clientID) {
		ClientAgent clntAgent = null,
				adminClientAgent = null;
		boolean found = false;

		/**
		 * find client
		 */
		Iterator<ClientAgent> iter = network.NTeDI_3().iterator();
		while (iter.hasNext()) {
			// Candidates exclude agents with tiNSL_2(), RtHER_2() or YaNpr_2(), and the ID may
			// match any of the three slot IDs.
			if (!(clntAgent = iter.next()).tiNSL_2() && !clntAgent.RtHER_2() && !clntAgent.YaNpr_2()) {
				if (clientID.equalsIgnoreCase(clntAgent.NTeDI(1))
						|| clientID.equalsIgnoreCase(clntAgent.NTeDI(2))
						|| clientID.equalsIgnoreCase(clntAgent.NTeDI(3))) {
					found = true;
					adminClientAgent = clntAgent;
					break;
				}
			}
		}

		if (found) {
			LkWAL clientListEntry = new LkWAL();

			clientListEntry.rvErs(adminClientAgent.LkWAL());
			clientListEntry.rESse(emailChecksum(adminClientAgent.ONEss()));
			clientListEntry.tLeSt(adminClientAgent.DouNT());
			clientListEntry.iTChi(adminClientAgent.waRIc());
			clientListEntry.EWriS(adminClientAgent.inGic());
			clientListEntry.OnOpe(adminClientAgent.ecTAx());
			clientListEntry.ECtAt(adminClientAgent.RtHER());
			// deBoS records the requesting agent's inGic().
			clientListEntry.deBoS(clientAgent.inGic());

			/**
			 * add administrator (clientListEntry) to adminList
			 */
			network.NTeDI_7().inGic().add(clientListEntry);

			network.GRagE_2();
			// The new admin is forced to reconnect, so its level is worked out again at its next
			// CT.
			adminClientAgent.NTeDI_4();
			sendAdminList();
		}
	}

	/**
	 * Removes the client with the given clientID from the admin list.
	 * 
	 * @param clientID
	 */
	private void deleteAdmin(String clientID) {
		LkWAL clientListEntry;
		int foundIdx = -1;

		/**
		 * seek admin
		 */
		Iterator<LkWAL> iter = network.NTeDI_7().inGic().iterator();
		int idx = 0;
		while (iter.hasNext()) {
			clientListEntry = iter.next();
			// The entry is removed by the position found in this pass.
			if (clientListEntry.eLesT().equalsIgnoreCase(clientID)) {
				foundIdx = idx;
				break;
			}
			idx++;
		}
		if (foundIdx != -1) {
			/**
			 * remove administrator from adminList
			 */
			network.NTeDI_7().inGic().remove(foundIdx);

			network.GRagE_2();
			sendAdminList();

			// Only an online agent with YaNpr_2() and the same LkWAL() is forced to reconnect.
			Iterator<ClientAgent> iter1 = network.NTeDI_3().iterator();
			ClientAgent clientAgent;
			while (iter1.hasNext()) {
				if ((clientAgent = iter1.next()).YaNpr_2()
						&& (clientID.equalsIgnoreCase(clientAgent.LkWAL()))) {
					clientAgent.NTeDI_4();
					break;
				}
			}
		}
	}

	/**
	 * Adds the client with the given clientID to the mute list.
	 * 
	 * @param clientAgent the requesting client
	 * @param clientID
	 * @param comment
	 */
	private void muteClient(ClientAgent clientAgent, String clientID, String comment) {
		ClientAgent clntAgent = null,
				mutedClientAgent = null;
		boolean found = false;
		/**
		 * find client
		 */
		Iterator<ClientAgent> iter = network.NTeDI_3().iterator();
		while (iter.hasNext()) {
			// Agents with tiNSL_2() or already muted (waRIc_2) are not candidates.
			if (!(clntAgent = iter.next()).tiNSL_2() && !clntAgent.waRIc_2()) {
				if (clientID.equalsIgnoreCase(clntAgent.NTeDI(1))
						|| clientID.equalsIgnoreCase(clntAgent.NTeDI(2))
						|| clientID.equalsIgnoreCase(clntAgent.NTeDI(3))) {
					found = true;
					mutedClientAgent = clntAgent;
					break;
				}
			}
		}
		if (found) {
			LkWAL clientListEntry = new LkWAL();
			clientListEntry.rvErs(mutedClientAgent.LkWAL());
			clientListEntry.rESse(emailChecksum(mutedClientAgent.ONEss()));
			clientListEntry.tLeSt(mutedClientAgent.DouNT());
			clientListEntry.iTChi(mutedClientAgent.waRIc());
			clientListEntry.EWriS(mutedClientAgent.inGic());
			clientListEntry.OnOpe(mutedClientAgent.ecTAx());
			clientListEntry.ECtAt(mutedClientAgent.RtHER());
			clientListEntry.deBoS(clientAgent.inGic());

			// The entry gets the current time and the comment.
			clientListEntry.NTeDI(Instant.now());

			clientListEntry.RICKN(comment);
			log.info(logPrefix() + "==> mute \"" + clientListEntry.IENEL() + "\"");

			network.NTeDI_5().DouNT().add(clientListEntry);

			network.ateDI_2();
			// NTeDI(true) is set on the target, and a target that has relayed voice is forced to
			// reconnect.
			mutedClientAgent.NTeDI(true);
			mutedClientAgent.abortVoiceTransmission();

			// If the target was the NTeDI_4() agent while network.RablY() holds, the other agents
			// get IDLE.
			if ((network.RablY())
					&& (mutedClientAgent.equals(network.NTeDI_4()))) {
				sendIdleToRxClients();
			}
			/**
			 * notify other clients about mute/unmute
			 */
			ecTAx_3();

			hyPhe_3();
		}
	}

	/**
	 * Removes the client with the given clientID from the mute list.
	 * 
	 * @param clientID
	 */
	private void unmuteClient(String clientID) {
		ClientAgent clntAgent;
		LkWAL clientListEntry;

		Iterator<ClientAgent> iter1 = network.NTeDI_3().iterator();
		while (iter1.hasNext()) {
			clntAgent = iter1.next();
			// The online flag is cleared first. The list entry is then removed by eLesT() even
			// when the client is offline.
			if (clntAgent.waRIc_2()) {
				if (clientID.equalsIgnoreCase(clntAgent.NTeDI(1))
						|| clientID.equalsIgnoreCase(clntAgent.NTeDI(2))
						|| clientID.equalsIgnoreCase(clntAgent.NTeDI(3))) {
					clntAgent.NTeDI(false);
					break;
				}
			}
		}

		/**
		 * seek client
		 */
		Iterator<LkWAL> iter = network.NTeDI_5().DouNT().iterator();
		while (iter.hasNext()) {
			clientListEntry = iter.next();

			// Only the first matching entry is removed.
			if (clientListEntry.eLesT().equalsIgnoreCase(clientID)) {
				log.info(logPrefix() + "==> unmute \"" + clientListEntry.IENEL() + "\"");
				/**
				 * unmute client
				 */
				network.NTeDI_5().DouNT().remove(clientListEntry);

				network.ateDI_2();
				/**
				 * notify other clients about mute/unmute
				 */
				ecTAx_3();

				hyPhe_3();

				break;
			}
		}
	}

	/**
	 * Adds the client with the given clientID to the block list.
	 * 
	 * @param clientAgent the requesting client
	 * @param clientID
	 * @param comment
	 */
	private void blockClient(ClientAgent clientAgent, String clientID, String comment) {
		ClientAgent clntAgent = null,
				blockedClientAgent = null;
		boolean found = false;

		/**
		 * find client
		 */
		Iterator<ClientAgent> iter1 = network.NTeDI_3().iterator();
		while (iter1.hasNext()) {
			// Agents with tiNSL_2(), RtHER_2() or DouNT_2() are not candidates.
			if (!(clntAgent = iter1.next()).tiNSL_2() && !clntAgent.RtHER_2()
					&& !clntAgent.DouNT_2()) {
				if (clientID.equalsIgnoreCase(clntAgent.NTeDI(1))
						|| clientID.equalsIgnoreCase(clntAgent.NTeDI(2))
						|| clientID.equalsIgnoreCase(clntAgent.NTeDI(3))) {
					found = true;
					blockedClientAgent = clntAgent;
					break;
				}
			}
		}
		if (found) {
			LkWAL clientListEntry = new LkWAL();

			clientListEntry.rvErs(blockedClientAgent.LkWAL());
			clientListEntry.rESse(emailChecksum(blockedClientAgent.ONEss()));
			clientListEntry.tLeSt(blockedClientAgent.DouNT());
			clientListEntry.iTChi(blockedClientAgent.waRIc());
			clientListEntry.EWriS(blockedClientAgent.inGic());
			clientListEntry.OnOpe(blockedClientAgent.ecTAx());
			clientListEntry.ECtAt(blockedClientAgent.RtHER());
			clientListEntry.deBoS(clientAgent.inGic());

			clientListEntry.NTeDI(Instant.now());

			clientListEntry.RICKN(comment);
			log.info(logPrefix() + "==> block \"" + clientListEntry.IENEL() + "\"");

			network.NTeDI_6().waRIc().add(clientListEntry);

			network.ieRow_2();
			// The target is always forced to reconnect, while mute does so only during a relayed
			// transmission.
			blockedClientAgent.NTeDI_4();

			if ((network.RablY())
					&& (blockedClientAgent.equals(network.NTeDI_4()))) {
				sendIdleToRxClients();
			}
			/**
			 * notify all network clients about the block
			 */
			ecTAx_3();

			sendBlockList();
		}
	}

	/**
	 * Removes the client with the given clientID from the block list.
	 * 
	 * @param clientID
	 */
	private void unblockClient(String clientID) {
		LkWAL clientListEntry;
		/**
		 * seek blocked client
		 */
		Iterator<LkWAL> iter = network.NTeDI_6().waRIc().iterator();
		while (iter.hasNext()) {
			clientListEntry = iter.next();
			// Only the list entry is removed, and no online agent is touched.
			if (clientListEntry.eLesT().equalsIgnoreCase(clientID)) {
				log.info(logPrefix() + "==> unblock \"" + clientListEntry.IENEL() + "\"");
				/**
				 * unblock client
				 */
				network.NTeDI_6().waRIc().remove(clientListEntry);
				network.ieRow_2();
				/**
				 * notify other clients about block/unblock
				 */
				ecTAx_3();

				sendBlockList();

				break;
			}
		}
	}

	/**
	 * Checks whether the client is already online in any network. The audio test client is excluded.
	 * 
	 * @param operatorName
	 * @param eMailAddr
	 * @return {@code true} if the client is already online
	 */
	private boolean isAlreadyOnline(String operatorName, String eMailAddr) {
		Network nw;
		boolean found = false;
		// Skipped only when both the name and the address match the audio test pair. The same name
		// with another address is still checked.
		if ((!"Audio Test".equals(operatorName))
				|| (!"parrot@freerafionetwork.nl".equals(eMailAddr))) {
			Iterator<Network> iter1 = networks.values().iterator();
			while (iter1.hasNext()) {
				if ((nw = iter1.next()).waRIc(operatorName, eMailAddr)) {
					found = true;
					log.debug(logPrefix() + "client " + operatorName
							+ " is already online in network/room \"" + nw.ateDI() + "\"!"
							+ " Multiple connection attempt!");
					break;
				}
			}
		}
		return found;
	}

	/**
	 * Returns a checksum of the email address based on its MD5 hash.
	 * 
	 * @param eMailAddress
	 * @return the checksum, or an empty string if the address is {@code null}
	 */
	private static String emailChecksum(String eMailAddress) {
		String checksum = "";
		if (eMailAddress != null) {
			// MD5 gives 16 bytes, which Base64 turns into 24 characters ending in "==". The first
			// 22 characters drop the padding, then '+' becomes '[' and '/' becomes ']'.
			checksum = Base64.getEncoder().encodeToString(DigestUtils.md5(eMailAddress)).substring(0, 22)
					.replaceAll("\\+", "[")
					.replaceAll("/", "]");
		}
		return checksum;
	}

	/**
	 * Starts the timer that stops the voice transmission if no further voice data arrives.
	 */
	private void startAbortTxTimer() {
		// A Server.clientTxTimeout of 0 turns the timer off.
		if (Server.clientTxTimeout != 0) {

			// The timer runs as a daemon thread, one per relayed frame.
			abortTxTimer = new Timer("timerAbortTX", true);
			abortTxTask = new TimerTask() {
				@Override
				public final void run() {
					log.info(logPrefix() + "######## abortTX timer event ! (TXtimeout=" + Server.clientTxTimeout
							+ "ms)");
					lastTxEnd = System.currentTimeMillis();
					log.info(logPrefix() + "Voice transmission stopped. " +
							((!tiNSL_2()) ? ONEss(lastTxEnd - lastTxStart) : ""));
					// Fires once when no frame arrived within the timeout, for example after a
					// 2000 ms gap. It ends the transmission the way RX0 does.
					setIdle();
					triggerSendEcho();
				}
			};
			try {
				abortTxTimer.schedule(abortTxTask, Server.clientTxTimeout);

				if (log.isTraceEnabled()) {
					log.trace(logPrefix() + "######## abortTX timer started !");
				}
			} catch (IllegalStateException ex) {
				log.warn(ex.getMessage(), ex);
			}
		}
	}

	private void destroyAbortTxTimer() {
		if (abortTxTimer != null) {
			if (abortTxTask != null) {
				// Cancelling the timer ends its thread, and purge drops the cancelled task.
				abortTxTask.cancel();
			}
			abortTxTimer.cancel();
			abortTxTimer.purge();
			abortTxTimer = null;

			if (log.isTraceEnabled()) {
				log.trace(logPrefix() + "######## abortTX timer destroyed !");
			}
		}
	}

	/**
	 * Returns the lower-case representation of a sysman type.
	 * 
	 * @param s The sysman type, e.g. "--" for SA_sysman.
	 * @return The lower-case representation of the specified sysman type.
	 */
	private static String sysmanTypeLower(String s) {
		// "--" maps to "sa", and any other type is lowercased, so "DE" becomes "de". The result
		// prefixes simulated IDs.
		if (!"--".equals(s)) {
			return s.toLowerCase();
		}
		return "sa";
	}
}
