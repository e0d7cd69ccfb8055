/*
 * Keeps a login session with a voice server over TCP and relays voice packets and text messages to
 * a paired endpoint, which sends them on to its own server. run() is an endless reconnect loop: it
 * connects to the main or backup address, sends a login line and checks the reply, then starts a
 * per-session output thread. It then calls processInput until the connection fails, closes
 * everything and waits retryDelayMs. Received traffic is handled on the run thread, which calls
 * the peer's transmit methods directly. Those methods put frames on outputQueue, and the output
 * thread writes them. Voice sent to the server follows txState, with a few packets buffered in
 * voiceQueue while waiting for the grant.
 */
package de.lanrito.frn.crosslink;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import de.lanrito.frn.server.misc.OutputBuffer;

/**
 * Each instance must be given its peer with linkTo before run starts, because processInput,
 * completeVoice and the transmit methods dereference otherEndPoint without a null check.
 */
public class CrosslinkEndPoint implements Runnable {

	protected static Log log = LogFactory.getLog(CrosslinkEndPoint.class);

	//--- config params

	private String clientId;

	private String operator;
	private String callsign;
	private String emailaddr;
	private String password;
	private String country;
	private String city;
	private String citypart;
	private String description;

	private String serverAddr;
	private int serverPort;
	private String network;

	/**
	 * tm_bot is passed by processInput to the peer's transmitVoicePacket, so it decides whether
	 * the peer's server gets a "speaking" text before the first TX0. tm_bc gates relaying of
	 * received text messages.
	 */
	private boolean tm_bot;
	private boolean tm_bc;

	//--- internals

	private boolean backup_server_mode = false;
	private String backup_server_addr = null;
	private int backup_server_port = -1;

	/**
	 * Toggled after each failed connect when backup mode is on and a backup is known. The poll
	 * timer sets it back to false once the main server answers.
	 */
	private boolean useBackupServer = false;
	private Timer pollTimer;

	private ThreadGroup threadGroup = null;

	private Socket socket = null;
	private DataOutputStream outputStream = null;
	private DataInputStream inputStream = null;

	private Queue<OutputBuffer> outputQueue = new ConcurrentLinkedQueue<OutputBuffer>();
	private ReentrantLock outputLock = new ReentrantLock();

	private Queue<OutputBuffer> voiceQueue = new ConcurrentLinkedQueue<OutputBuffer>();

	/**
	 * disabled comes from this endpoint's own row in the client list. stopRequested ends both the
	 * session loop and the output thread; connected ends only the session loop.
	 */
	private boolean disabled;
	private boolean connected;
	private boolean stopRequested;

	private int idleCounter = 0;

	/**
	 * Pause before the next connect attempt, set by whichever failure path ran last; 0 reconnects
	 * at once.
	 */
	private long retryDelayMs = 0;

	//------------------------------------------------------------------------------
	private CrosslinkEndPoint otherEndPoint = null;

	/**
	 * Sets only this side's link; the peer needs its own linkTo call. peerLabel is copied now, so
	 * it keeps the peer's label from link time even after run() rewrites the peer's linkLabel for
	 * a backup server.
	 */
	public final void linkTo(CrosslinkEndPoint otherCrossLink) {
		this.otherEndPoint = otherCrossLink;
		this.peerLabel = otherEndPoint.linkLabel;
	}
	//------------------------------------------------------------------------------



	private String linkLabel;
	private String peerLabel;
	private String speakingClient;

	/**
	* txStates:
	* 0=idle, transmission must be initiated
	* 1=request sent, waiting for DO_TX
	* 2=active voip transmission
	*/
	private int txState = 0;

	/**
	 * 1 while voice from this server is being relayed to the peer. transmitVoicePacket also checks
	 * it to drop the peer's voice as a collision.
	 */
	private int voiceTxActive = 0;
	private long voiceBytes = 0;
	private int voicePacketCount = 0;

	/**
	 * Counters for voice sent to this server. finalizeVoiceTransmission resets them, and
	 * txPacketCount == 1 triggers the "started" log.
	 */
	private long txBytes = 0;
	private int txPacketCount = 0;

	/**
	 * Last received client list, read 1-based by clientNameOf and scanned by speakerNameById.
	 */
	private WoRTa[] clientRows = null;

    /**
     * Searched for "[name]"; voice from a speaker whose bracketed name appears here is not
     * relayed.
     */
    private String rxonyOperators;

	private XStream xstream = null;

	/**
	 * The output thread calls ONEss on this at each pass, and enqueueOutput calls signal after
	 * adding a frame.
	 */
	private WaitUtil outputQueueSignal = new WaitUtil("CrosslinkEndPoint OutputQueue");


	public CrosslinkEndPoint(ThreadGroup threadGroup,
									 String operator,
									 String callsign, String emailaddr, String password,
									 String country,
									 String city, String citypart, String description,

									 String server_addr, int server_port, String network,
									 boolean tm_bot, boolean tm_bc,
									 boolean backup_server_mode,
									 String rxony_operators) {

		this.threadGroup = threadGroup;

		this.operator = operator;
		this.callsign = callsign;

		this.emailaddr = emailaddr;
		this.password = password;
		this.country = country;
		this.city = city;
		this.citypart = citypart;

		// "V 2.7.0".substring(2) is "2.7.0", so the prefix "[jCL 2.7.0] " takes 12 of the 50
		// allowed characters, leaving 38 for the given text. The cut value is what processInput
		// compares against the server's client list to find this endpoint's own row.
		this.description = "[jCL " + ("V 2.7.0".substring(2)) + "] " + description;
		this.description = this.description.trim();

		if (this.description != null && this.description.length() > 50) {
			this.description = this.description.substring(0, 50);
		}


		this.serverAddr = server_addr;
		this.serverPort = server_port;
		this.network = network;

		this.tm_bot = tm_bot;
		this.tm_bc = tm_bc;

		this.backup_server_mode = backup_server_mode;

		this.rxonyOperators = rxony_operators;

		// Set here as well as in run(), so a peer calling linkTo before the first connect has a
		// label to copy.
		this.linkLabel = "[" + this.serverAddr + ":" + this.serverPort + "/" + this.network + "]";

		//-------------------------------------------------------------
		this.xstream = new  XStream();
		// Refuses every type, then allows null, primitives and classes under
		// de.lanrito.frn.crosslink and its subpackages. XStream therefore rejects any other class
		// named in server data.
		this.xstream.addPermission(NoTypePermission.NONE);
		this.xstream.addPermission(NullPermission.NULL);
		this.xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		this.xstream.allowTypesByWildcard(new String[] {
			"de.lanrito.frn.crosslink.**"
		});

		// The CCR and CLR aliases match the root elements that run() and processInput wrap around
		// server lines.
		this.xstream.alias("CCR", de.lanrito.frn.crosslink.ONEss.class);
		this.xstream.processAnnotations(de.lanrito.frn.crosslink.ONEss.class);
		this.xstream.alias("CLR", de.lanrito.frn.crosslink.WoRTa.class);
		this.xstream.processAnnotations(de.lanrito.frn.crosslink.WoRTa.class);

		// Lets extra tags in a server line pass instead of failing the parse.
		this.xstream.ignoreUnknownElements();
		//-------------------------------------------------------------

	}

	@Override
	public void run() {

		// Never exits; each pass is one connect, login and session, followed by cleanup and an
		// optional pause.
		while (true) {

			retryDelayMs = 0;

			try {

				connected = false;

				if (!useBackupServer) {
					log.info(logTag()+"connecting to "+serverAddr+":"+serverPort+" (main FRN Server) ...");
					socket = new Socket();
					// The connect gives up after 10 s.
					socket.connect(new InetSocketAddress(this.serverAddr, this.serverPort), 10 * 1000);
					linkLabel = "[" + this.serverAddr + ":" + this.serverPort + "/" + this.network + "]";
				}
				else {
					log.info(logTag()+"connecting to "+backup_server_addr+":"+backup_server_port+" (backup FRN Server) ...");
					socket = new Socket();
					socket.connect(new InetSocketAddress(this.backup_server_addr, this.backup_server_port), 10 * 1000);
					linkLabel = "[" + this.backup_server_addr + ":" + this.backup_server_port + "/" + this.network + "]";
				}

				// Reads time out after 6 s. readOneByte turns that timeout into an idle message,
				// while readBytes and readLine let it reach the session loop.
				socket.setSoTimeout(6 * 1000);
				socket.setTcpNoDelay(true);
				socket.setSoLinger(true, 3);

				log.trace("SoTimeout="+socket.getSoTimeout());
				log.trace("TcpNoDelay="+socket.getTcpNoDelay());
				log.trace("OOBInline="+socket.getOOBInline());
				log.trace("KeepAlive="+socket.getKeepAlive());
				log.trace("SendBufferSize="+socket.getSendBufferSize());
				log.trace("ReceiveBufferSize="+socket.getReceiveBufferSize());
				log.trace("SoLinger="+socket.getSoLinger());

				outputStream = new DataOutputStream(socket.getOutputStream());
				inputStream = new DataInputStream(socket.getInputStream());

				connected = (outputStream != null && inputStream != null);

				if (connected) {
					if (!useBackupServer) {
						log.info(logTag()+"connected to "+this.serverAddr+":"+this.serverPort+" (main FRN Server).");
					}
					else {
						log.info(logTag()+"connected to "+backup_server_addr+":"+backup_server_port+" (backup FRN Server).");
					}
				}
			}
			catch (UnknownHostException ex) {
				log.error(logTag()+linkLabel+" - "+ex.toString()+" at "+location(ex));
				retryDelayMs = 10 * 1000;
				// Alternates the target, so a failed main connect is followed by a backup attempt
				// and the reverse, but only in backup mode with a known backup address.
				if (backup_server_mode && backup_server_addr != null && backup_server_port != -1) {
					useBackupServer = !useBackupServer;
				}
			}
			catch (IOException ex) {
				log.error(logTag()+linkLabel+" - "+ex.toString()+" at "+location(ex));
				if (log.isTraceEnabled()) {
					log.error(logTag()+linkLabel+" - "+ex.toString(), ex);
				}
				retryDelayMs = 6 * 1000;

				if (backup_server_mode && backup_server_addr != null && backup_server_port != -1) {
					useBackupServer = !useBackupServer;
				}
			}

			if (connected) {

				boolean clientConnected = false;

				try {
					//----------------------------------------------------------------
					OutputBuffer obuff = new OutputBuffer();
					// The ON and CT fields are built exactly as processInput later rebuilds them
					// to recognise this endpoint's own client-list row.
					obuff.WoRTa("CT:<VX>" + Crosslink.clientVersion + "</VX>" +
									"<EA>"+this.emailaddr+"</EA>" +
									"<PW>"+this.password+"</PW>" +
									"<ON>"+this.callsign+", "+this.operator+"</ON>" +
									"<CL>0</CL>" +
									"<BC>Crosslink</BC>" +
									"<DS>"+this.description+"</DS>" +
									"<NN>"+this.country+"</NN>" +
									"<CT>"+this.city+" - "+this.citypart+"</CT>" +
									"<NT>"+this.network+"</NT>");
					this.writeOutputBuffer(obuff);

					// The first reply line is only logged; the second must carry the MT element
					// whose role decides acceptance.
					String line = readLine();
					log.trace(logTag()+line);

					line = readLine();
					log.trace(logTag()+line);

					if (line != null) {
						// Characters such as & inside MT are escaped first, so the wrapped text
						// parses as XML.
						String value = escapeXmlTag(line, "MT");
						String xml = "<CCR>"+value+"</CCR>";
						log.trace(logTag()+"xml=["+xml+"]");

						ONEss result = (ONEss)this.xstream.fromXML(xml);

						if (result != null && ("OK".equalsIgnoreCase(result.ONEss()) ||
									 			        "OWNER".equalsIgnoreCase(result.ONEss()) ||
									 			        "ADMIN".equalsIgnoreCase(result.ONEss()) ||
									 			        "NETOWNER".equalsIgnoreCase(result.ONEss()) )) {
							// Written directly, because the output thread does not exist yet.
							OutputBuffer obuff1 = new OutputBuffer();
							obuff1.WoRTa("RX0");
							this.writeOutputBuffer(obuff1);

							// The backup address is only learned on the main server, so a backup
							// server's reply never replaces it. A non-numeric port makes new
							// Integer throw, which the catch below treats as a failed login.
							if (!useBackupServer) {
								backup_server_addr = (result.WoRTa() != null && !result.WoRTa().trim().isEmpty() ? result.WoRTa().trim() : null);
								backup_server_port = (result.inGic() != null && !result.inGic().trim().isEmpty() ? new Integer(result.inGic()) : -1);
							}

							clientConnected = true;

						}
						else {
							log.error(logTag()+this.linkLabel+" - response: ["+result.ONEss()+"]");
						}
					}
				}
				catch (IOException | RuntimeException ex) {
					// A failed login falls to the else branch below, which sets the delay to 3 s,
					// so every failed login waits 3 s.
					log.error(logTag()+linkLabel+" - "+ex.toString()+" at "+location(ex));
					retryDelayMs = 5 * 1000;
					connected = false;
				}

				if (clientConnected) {

					// Any timer from an earlier backup session is stopped before a new one may
					// start.
					if (pollTimer != null) {
						pollTimer.cancel();
					}
					// While on the backup, polls the main server at once and then every 20 s. When
					// it answers, the flags end this session and the next pass of the loop
					// connects to the main server.
					if (useBackupServer) {
						pollTimer = new Timer(true);
						pollTimer.scheduleAtFixedRate(new TimerTask() {

							@Override
							public final void run() {
								if (isServerAvailable()) {
									pollTimer.cancel();
									connected = false;
									stopRequested = true;
									useBackupServer = false;
								}
							}

						}, 0, 20 * 1000);

					}


					//----------------------------------
					disabled = false;

					// Clears voice and transmit state from an earlier session so a stale grant or
					// buffered packet is not sent on the new connection.
					voiceTxActive = 0;
					txState = 0;

					outputQueue.clear();
					voiceQueue.clear();

					//----------------------------------
					stopRequested = false;

					// The output thread also stops when run() replaces or nulls socket, so a
					// thread from an older session ends even after stopRequested is cleared.
					final Socket sessionSocket = socket;
					Thread outputQueueHandler = new Thread(threadGroup, new Runnable() {

						@Override
						public final void run() {
							while (!stopRequested && socket == sessionSocket) {
								// Each pass either writes one queued frame, if its ONEss() holds,
								// or writes a fixed three-byte frame when the queue is empty. A
								// failed write sets stopRequested, which also ends the session
								// loop.
								outputQueueSignal.ONEss();

								OutputBuffer outBuff = null;
								if (outputQueue.peek() != null) {
									outBuff = new OutputBuffer(outputQueue.poll());
									if (outBuff.ONEss()) {
										try {
											writeOutputBuffer(outBuff);
										}
										catch (IOException ex) {
											log.error(logTag()+"outputQueueHandler, "+ex.toString()+" at "+location(ex));
											stopRequested = true;
										}
									}
								}
								else {
									try {
										writeBytes(new byte[] { 0x50, 0x0D, 0x0A });
									}
									catch (IOException ex) {
										log.error(logTag()+"outputQueueHandler, "+ex.toString()+" at "+location(ex));
										stopRequested = true;
									}
								}
							}
						}

					});
					String threadName = logTag()+"OutputQueueHandler Thread";
					outputQueueHandler.setName("T" + outputQueueHandler.getId() + " " + threadName);
					outputQueueHandler.setDaemon(true);
					outputQueueHandler.start();


					//----------------------------------
					while (connected && !stopRequested) {
						try {
							int result = processInput();
							// processInput returns -1 only when readOneByte finds no input stream.
							if (result == -1) {
								log.error(logTag()+linkLabel+" - processInput failed!");
								try {
									// Every exit path calls completeVoice so the peer releases its
									// transmission and sends RX0 to its own server instead of
									// waiting for more voice.
									completeVoice("EOS");
								}
								catch (IOException ex1) { }

								retryDelayMs = 0;
								stopRequested = true;
								connected = false;
							}
						}
						catch (SocketTimeoutException ex) {
							log.error(logTag()+linkLabel+" - "+ex.toString()+" at "+location(ex));
							try {
								completeVoice("TIMEOUT");
							}
							catch (IOException ex1) { }

							retryDelayMs = 0;
							connected = false;
						}
						catch (IOException ex) {
							log.error(logTag()+linkLabel+" - "+ex.toString()+" at "+location(ex));
							try {
								completeVoice("IOException");
							}
							catch (IOException ex1) { }

							retryDelayMs = 0;
							connected = false;
						}
						catch (Exception ex) {
							log.error(logTag()+linkLabel+" - "+ex.toString()+" at "+location(ex));
							try {
								completeVoice(ex.toString());
							}
							catch (IOException ex1) { }

							retryDelayMs = 0;
							connected = false;
						}
					}
				}
				else {
					retryDelayMs = 3 * 1000;
				}
			}

			// Streams and socket are nulled after closing, so readOneByte, readBytes and
			// writeBytes see no stream, and the output thread's socket check fails.
			try {
				if (inputStream != null) {
					inputStream.close();
					inputStream = null;
				}
			}
			catch (IOException ex) {
				log.error(logTag()+linkLabel+" - "+ex.toString()+" at "+location(ex));
			}

			try {
				if (outputStream != null) {
					outputStream.close();
					outputStream = null;
				}
			}
			catch (IOException ex) {
				log.error(logTag()+linkLabel+" - "+ex.toString()+" at "+location(ex));
			}

			try {
				if (socket != null) {
					socket.close();
					socket = null;
				}
			}
			catch (IOException ex) {
				log.error(logTag()+linkLabel+" - "+ex.toString()+" at "+location(ex));
			}

			if (retryDelayMs > 0) {
				try {
					Thread.sleep(retryDelayMs);
				}
				catch (InterruptedException ex) {
					log.error(ex);
				}
			}
			log.info(logTag()+"### restart crosslink ###");
		}
	}

	/**
	 * Acts only while voice from this server is being relayed. It then resets the relay counters
	 * and has the peer finish its transmission under the last speaker's name. An IOException from
	 * the peer reaches the caller.
	 */
	private void completeVoice(String state) throws IOException {
		if (voiceTxActive == 1) { //...voice transmission is in progress
			log.debug(logTag()+state+" - completeOngoingVoiceTransmission ...");
	 		voiceTxActive = 0;
	 		voicePacketCount = 0;
	 		voiceBytes = 0;

	 		otherEndPoint.finalizeVoiceTransmission(speakingClient);
		}
	}

	/**
	 * Opens a separate probe connection to the main address and sends a fixed login line in
	 * Cp1252. It reports true when the second reply line starts with <MT>, whatever role it
	 * grants. The probe socket is closed in finally in every case.
	 */
	private boolean isServerAvailable() {
		boolean isAlive = false;
		Socket socket = null;

		try {
			log.debug(logTag()+"polling "+this.serverAddr+":"+this.serverPort+" ...");
			socket = new Socket();
			socket.setSoTimeout(6 * 1000);
			socket.setTcpNoDelay(true);
			socket.setSoLinger(true, 3);
			socket.connect(new InetSocketAddress(this.serverAddr, this.serverPort), 5 * 1000);

			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "Cp1252"));
		    PrintStream out = new PrintStream(socket.getOutputStream(), true, "Cp1252");

			out.println("CT:<VX>"+"2014003"+"</VX>"+
							"<EA>"+"@"+"</EA>"+
							"<PW>"+""+"</PW>"+
							"<ON>"+""+"</ON>"+
							"<CL>"+"2"+"</CL>"+
							"<BC>"+""+"</BC>"+
							"<DS>"+""+"</DS>"+
							"<NN>"+""+"</NN>"+
							"<CT>"+""+"</CT>"+
							"<NT>"+""+"</NT>");


			out.flush();
			// PrintStream never throws on write, so checkError is the only sign that the login
			// line was not sent.
			if (out.checkError()) {
				throw new IOException();
			}

			String line = in.readLine();
			if (line != null) {
				line = in.readLine();
				if (line != null && line.startsWith("<MT>")) {
					//alive!
					isAlive = true;
					log.debug(logTag()+this.serverAddr+":"+this.serverPort+" is available again!");
				}
			}
		}
		catch (UnknownHostException ex) {
			log.error(logTag()+linkLabel+" - "+ex.toString()+" at "+location(ex));
			//isAlive = false
		}
		catch (SocketTimeoutException ex) {
			log.error(logTag()+linkLabel+" - "+ex.toString()+" at "+location(ex));
			//isAlive = false
		}
		catch (IOException ex) {
			log.error(logTag()+linkLabel+" - "+ex.toString()+" at "+location(ex));
			//isAlive = false
		}
		finally {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException ex2) {
				}
			}
		}
		return isAlive;
	}

	/**
	 * Reads one type byte and then the body for that type, so the stream stays aligned on the next
	 * type byte. It returns 0 for idle, -1 when there is no stream, and 1 otherwise. For the list
	 * types, a non-numeric count leaves the body lines unread.
	 */
	private int processInput() throws IOException {

		int msgType = readOneByte();
		if (msgType == -1) {
			return -1;
		}
		else if (msgType == 0) {//DT_IDLE
			log.trace(logTag()+"DT_IDLE");
			completeVoice("IDLE");
			return 0;
		}
		else if (msgType == 3) {//DT_CLIENT_LIST
			// Two bytes read as a big-endian signed short: 0x00 0x05 gives 5, and 0xFF 0xFF gives
			// -1, which clientNameOf shows as "-1".
			byte[] bb = readBytes(2);
			ByteBuffer bb1 = ByteBuffer.allocate(2);
			bb1.put(bb[0]);
			bb1.put(bb[1]);
			bb1.flip();
			log.trace(logTag()+"DT_CLIENT_LIST: client idx="+bb1.getShort());

			String line = readLine();

			int msgLineCount = -1;
			try {
				// A null line also ends up here, because new Integer(null) throws
				// NumberFormatException, so msgLineCount stays -1.
				msgLineCount = new Integer(line);
			}
			catch (NumberFormatException ex) { }

			if (msgLineCount != -1) {

				List<WoRTa> rows = new ArrayList<WoRTa>();

				for (int i=0; i < msgLineCount; i++) {
					line = readLine();

					// The free-text tags are escaped before parsing, so a name such as "A & B"
					// does not break the XML.
					String value = line;
					value = escapeXmlTag(value, "CT");
					value = escapeXmlTag(value, "BC");
					value = escapeXmlTag(value, "ON");
					value = escapeXmlTag(value, "DS");
					String xml = "<CLR>"+value+"</CLR>";
					log.trace(logTag()+"xml=["+xml+"]");
					WoRTa clientRow = (WoRTa)this.xstream.fromXML(xml);
					rows.add(clientRow);

					// Matches this endpoint's own row using values built the same way as the login
					// line, including the cut description. compareTo is lexicographic: "0" and ""
					// count as enabled, while "1" or higher counts as disabled.
					if ("0".equals(clientRow.ioNsh()) &&
							  (callsign+", "+operator).equalsIgnoreCase(clientRow.ecTAx()) &&
							  description.equalsIgnoreCase(clientRow.getDescription()) &&
							  country.equalsIgnoreCase(clientRow.getCountry()) &&
							  (city+" - "+citypart).equals(clientRow.DouNT())) {

						clientId = clientRow.RtHER();
						String status = clientRow.getState();
						if (status.compareTo("0") <= 0 && !"1".equals(clientRow.waRIc())) {
							this.disabled = false;
							log.trace(logTag()+"clientId="+clientId+", enabled.");
						}
						else {
							this.disabled = true;
							log.trace(logTag()+"clientId="+clientId+", disabled !");
						}
					}
				}
				// Replaced only after all rows have parsed; a parse exception keeps the previous
				// list.
				this.clientRows = rows.toArray(new WoRTa[rows.size()]);
				return 1;
			}
		}
		else if (msgType == 4) {//DT_TEXT_MESSAGE
			// A text message is four lines; the first is skipped.
			readLine();
			String idStr = readLine();
			String msg = readLine();
			String msgType_A_B = readLine();

			if (tm_bc) {
				log.trace(logTag()+"<<< "+linkLabel+" - DT_TEXT_MESSAGE: id="+idStr+", type="+msgType_A_B+", msg="+msg);

				log.trace("TM: id "+idStr+" vs. clientId "+clientId);

				// transmit crosslink message to other client ?
				if ("A".equals(msgType_A_B) && !idStr.equals(clientId) && !disabled && !otherEndPoint.disabled) {
					speakingClient = speakerNameById(idStr);
					otherEndPoint.transmitTextMessage(msg, speakingClient);
				}
			}
		}
		else if (msgType == 2) {//DT_VOICE_BUFFER
			byte[] bb = readBytes(2);
			ByteBuffer bb1 = ByteBuffer.allocate(2);
			bb1.put(bb[0]);
			bb1.put(bb[1]);
			bb1.flip();
			int idx = bb1.getShort();

			// The 325-byte payload is always read, even when it is not relayed, to keep the stream
			// aligned.
			byte[] voicePacketBytes = readBytes(325);

			// transmit voice packet to other client ?
			if (!disabled && !otherEndPoint.disabled) {
				// voiceTxActive is set even when the speaker is filtered below, so the peer's
				// voice still counts as a collision.
				voiceTxActive = 1;
				voiceBytes += voicePacketBytes.length;
				voicePacketCount++;

				speakingClient = clientNameOf(idx);

				log.trace(logTag()+"<<< "+linkLabel+" - DT_VOICE_BUFFER: client ["+speakingClient+"], voice packet #"+voicePacketCount+", total number of voice bytes so far: "+voiceBytes);

				if (rxonyOperators != null && speakingClient != null && rxonyOperators.contains("["+speakingClient+"]")) {
					log.debug(logTag()+"voice packet from ["+speakingClient+"] skipped !");
				}
				else {
					otherEndPoint.transmitVoicePacket(speakingClient, voicePacketBytes, tm_bot);
				}
			}
		}
		else if (msgType == 1) {//DT_DO_TX
			byte[] bb = readBytes(2);
			ByteBuffer bb1 = ByteBuffer.allocate(2);
			bb1.put(bb[0]);
			bb1.put(bb[1]);
			bb1.flip();
			int idx = bb1.getShort();
			String client = clientNameOf(idx);

			log.trace(logTag()+"<<< "+linkLabel+" - DT_DO_TX: client ["+client+"]");
			// The server has granted transmission. The next relayed packet flushes voiceQueue. idx
			// is used only for the log. A grant for a repeated TX0 can come after
			// finalizeVoiceTransmission; it must not mark the next transmission as granted.
			if (txState == 1) {
				txState = 2;
			}
		}
		else if (msgType == 5) {//DT_NET_NAMES
			String line = readLine();

			int msgLineCount = -1;
			try {
				msgLineCount = new Integer(line);
			}
			catch (NumberFormatException ex) { }

			if (msgLineCount != -1) {
				log.trace(logTag()+"DT_NET_NAMES: skipping "+msgLineCount+" lines ...");
				for (int i=0; i < msgLineCount; i++) {
					readLine();
				}
				return 1;
			}
		}
		else if (msgType == 6) {//DT_ADMIN_LIST
			String line = readLine();

			int msgLineCount = -1;
			try {
				msgLineCount = new Integer(line);
			}
			catch (NumberFormatException ex) { }

			if (msgLineCount != -1) {
				log.trace(logTag()+"DT_ADMIN_LIST: skipping "+msgLineCount+" lines ...");
				for (int i=0; i < msgLineCount; i++) {
					readLine();
				}
				return 1;
			}
		}
		else if (msgType == 8) {//DT_BLOCK_LIST
			String line = readLine();

			int msgLineCount = -1;
			try {
				msgLineCount = new Integer(line);
			}
			catch (NumberFormatException ex) { }

			if (msgLineCount != -1) {
				log.trace(logTag()+"DT_BLOCK_LIST: skipping "+msgLineCount+" lines ...");
				for (int i=0; i < msgLineCount; i++) {
					readLine();
				}
				return 1;
			}
		}
		else if (msgType == 9) {//DT_MUTE_LIST
			String line = readLine();

			int msgLineCount = -1;
			try {
				msgLineCount = new Integer(line);
			}
			catch (NumberFormatException ex) { }

			if (msgLineCount != -1) {
				log.trace(logTag()+"DT_MUTE_LIST: skipping "+msgLineCount+" lines ...");
				for (int i=0; i < msgLineCount; i++) {
					readLine();
				}
				return 1;
			}
		}
		else if (msgType == 10) {//DT_ACCESS_MODE
			String line = readLine();

			int msgLineCount = -1;
			try {
				msgLineCount = new Integer(line);
			}
			catch (NumberFormatException ex) { }

			if (msgLineCount != -1) {
				log.trace(logTag()+"DT_ACCESS_MODE: skipping "+msgLineCount+" lines ...");
				for (int i=0; i < msgLineCount; i++) {
					readLine();
				}
				return 1;
			}
		}
		else if (msgType == 7) {//DT_ACCESS_LIST
			String line = readLine();

			int msgLineCount = -1;
			try {
				msgLineCount = new Integer(line);
			}
			catch (NumberFormatException ex) { }

			if (msgLineCount != -1) {
				log.trace(logTag()+"DT_ACCESS_LIST: skipping "+msgLineCount+" lines ...");
				for (int i=0; i < msgLineCount; i++) {
					readLine();
				}
				return 1;
			}
		}
		else if (msgType == 11) {//DT_INFO_MESSAGE
			String line = readLine();

			int msgLineCount = -1;
			try {
				msgLineCount = new Integer(line);
			}
			catch (NumberFormatException ex) { }

			if (msgLineCount != -1) {
				log.trace(logTag()+"DT_INFO_MESSAGE: skipping "+msgLineCount+" lines ...");
				for (int i=0; i < msgLineCount; i++) {
					readLine();
				}
				return 1;
			}
		}

		return 1;
	}

	/**
	 * idx is 1-based into clientRows. Zero, negative or out-of-range values fall back to the
	 * number as text: with 5 rows, idx 3 gives row 2's trimmed name and idx 7 gives "7".
	 */
	private String clientNameOf(int idx) {
		String client = String.valueOf(idx);
		try {
			if (idx > 0 && clientRows != null) {
				WoRTa clientRow = clientRows[idx-1];
				client = clientRow.ecTAx().trim();
			}
		}
		catch (ArrayIndexOutOfBoundsException ex) {
			log.error(logTag()+"clientRows["+(idx-1)+"].getOperator_name() - "+ex.toString()+" at "+location(ex));
		}
		return client;
	}

	/**
	 * Linear scan where the last matching row wins; an unknown id is returned unchanged.
	 */
	private String speakerNameById(String idStr) {
		String client = idStr;

		for (WoRTa row : clientRows) {
			if (row.RtHER().equals(idStr)) {
				client = row.ecTAx().trim();
			}
		}
		return client;
	}

	/**
	 * Called on the peer's run thread for each packet the peer receives. Until the grant (txState
	 * < 2) it sends TX0 and buffers the packet. TX0 is sent again for every packet while state is
	 * 1, and the speaking text is sent only on the first request. Once granted, buffered packets
	 * go out first as TX1 frames, then the current one.
	 */
	private void transmitVoicePacket(String speakingClient, byte[] voicePacketBytes, boolean tm_bot) throws IOException {
		if (!disabled && !otherEndPoint.disabled) {
		 	if (voiceTxActive != 1) { //...voice transmission from other client is NOT in progress			
				log.trace(logTag()+"transmitVoicePacket()...");
				if (txState < 2) {
					OutputBuffer outBuff = new OutputBuffer();
					if (tm_bot && speakingClient != null && txState <= 0) {
						String msgText = peerLabel+", ["+speakingClient+"] is speaking.";
						log.debug(logTag()+peerLabel+" >>> "+linkLabel+" - transmitting msg \""+msgText+"\"");
						outBuff.WoRTa("TM:<ID></ID><MS>"+msgText+"</MS>");
					}
					log.trace(logTag()+peerLabel+" >>> "+linkLabel+" - request for sending voip data"+(txState == 1 ? " (repeated)." : "."));
					outBuff.WoRTa("TX0");
					if (txState == 0) {
						txState = 1;
					}
					enqueueOutput(outBuff);
				}

				if (txState == 2) {

				 	// Flush txQueue ...
					while (!voiceQueue.isEmpty()) {
				 		OutputBuffer voiceBuff;
				 		if ((voiceBuff = voiceQueue.poll()) != null) {
									OutputBuffer outBuff = new OutputBuffer();
									outBuff.WoRTa("TX1");
									outBuff.NTeDI(voiceBuff.getBytes(), voiceBuff.getBytes().length);
									enqueueOutput(outBuff);
									txBytes += voiceBuff.getBytes().length;
									txPacketCount++;

									if (txPacketCount == 1) {
										log.info(logTag()+peerLabel+", client ["+speakingClient+"] >>> "+linkLabel+" - transmission of voice started.");
									}
									log.debug(logTag()+peerLabel+", client ["+speakingClient+"] >>> "+linkLabel+" - transmission of voice packet #"+txPacketCount+", total bytes: "+txBytes);
						}
					}

				 	//transmit current packet!
					OutputBuffer voiceBuff = new OutputBuffer();
					voiceBuff.WoRTa("TX1");
					voiceBuff.NTeDI(voicePacketBytes, voicePacketBytes.length);
					enqueueOutput(voiceBuff);

					txBytes += voicePacketBytes.length;
					txPacketCount++;

					if (txPacketCount == 1) {
						log.info(logTag()+peerLabel+", client ["+speakingClient+"] >>> "+linkLabel+" - transmission of voice started.");
					}
					log.debug(logTag()+peerLabel+", client ["+speakingClient+"] >>> "+linkLabel+" - transmission of voice packet #"+txPacketCount+", total bytes: "+txBytes);
				}
				else {

					// The queue holds 1 to 4 packets. A 5th packet arriving before the grant drops
					// the 4 waiting ones and is kept alone.
					if (voiceQueue.size() > 3) { //max. packets to be queued
					 	// Buffer overflow !
						voiceQueue.clear();
					}

					OutputBuffer voiceBuff = new OutputBuffer();
					voiceBuff.NTeDI(voicePacketBytes);
	 				voiceQueue.offer(voiceBuff);
				}
	 		}
	 		else {
	 			log.debug(logTag()+peerLabel+" >>> "+linkLabel+" - *** collision detected ! ***");
	 			//ignore collision
	 		}
	 	}
	}

	/**
	 * RX0 is sent, and unsent buffered packets are dropped, only if a request or transmission was
	 * under way. Counters and txState are reset in every case.
	 */
	private void finalizeVoiceTransmission(String client) throws IOException {
		if (txState == 1 || txState == 2) {
			log.trace(logTag()+"*** finalizeVoiceTransmission() ***");
	 		OutputBuffer outBuff = new OutputBuffer();
	   		outBuff.WoRTa("RX0");
	   		enqueueOutput(outBuff);

			log.info(logTag()+peerLabel+", client ["+client+"] >>> "+linkLabel+" - transmission of voice stopped. ("+txPacketCount+" packets, "+txBytes+" bytes)");
	 		voiceQueue.clear();
		}
		txBytes = 0;
	 	txPacketCount = 0;
		txState = 0;
	 }

	/**
	 * Runs on the peer's thread and checks both disabled flags again before queueing.
	 */
	private void transmitTextMessage(String msg, String client) {
		if (!disabled && !otherEndPoint.disabled) {
			log.info(logTag()+peerLabel+", client ["+client+"] >>> "+linkLabel+" - transmitting msg \""+msg+"\"");
			OutputBuffer outBuff = new OutputBuffer();
			outBuff.WoRTa("TM:<ID></ID><MS>"+peerLabel+", ["+client+"]:<br/>"+msg+"</MS>");
			enqueueOutput(outBuff);
		}
	}

	/**
	 * Called from the peer's thread; the lock keeps adding a frame and signalling together.
	 */
	private void enqueueOutput(OutputBuffer outBuff) {
		try {
			outputLock.lock();
			outputQueue.add(outBuff);
			if (outputQueueSignal != null) {
				outputQueueSignal.signal();
			}
		}
		finally {
			outputLock.unlock();
		}
	 }

	/**
	 * A read timeout yields 0, which processInput treats as idle and which ends any voice relay.
	 * For example, 6 s without data ends it. End of stream becomes an IOException.
	 */
	private int readOneByte() throws IOException {
		int c = -1;
		if (inputStream != null) {
			try {
				c = inputStream.readUnsignedByte();
			}
			catch (EOFException ex) {
				log.error(logTag()+"readOneByte() failed! - "+ex.toString()+" at "+location(ex));
				throw new IOException("unexpected EOS");
			}
			catch (IOException ex) {
				if (ex instanceof SocketTimeoutException) {
					log.trace(logTag()+"unexpected SocketTimeoutException in readOneByte()");
					c = 0;
				}
				else {
					log.error(logTag()+"readOneByte() failed! - "+ex.toString()+" at "+location(ex));
					throw ex;
				}
			}
		}
		return c;
	}

	/**
	 * Blocks until all len bytes arrive; returns null when there is no stream.
	 */
	private byte[] readBytes(int len) throws IOException {
		byte[] buff = null;
		if (inputStream != null) {
			buff = new byte[len];
			try {
				inputStream.readFully(buff, 0, len);
			}
			catch (EOFException ex) {
				log.error(logTag()+"readBytes("+len+") failed! - "+ex.toString()+" at "+location(ex));
				throw new IOException("unexpected EOS");
			}
			catch (IOException ex) {
				log.error(logTag()+"readBytes("+len+") failed! - "+ex.toString()+" at "+location(ex));
				throw ex;
			}
		}
		return buff;
	}

	/**
	 * Reads up to LF, drops every CR and maps each byte straight to a char. "OK\r\n" gives "OK",
	 * while a bare "\r\n" gives null rather than an empty string.
	 */
	private String readLine() throws IOException {
		StringBuilder sbuf = null;
		boolean eol = false;
		int c;
		int pos = 0;

		while (!eol) {
			try {
				c = inputStream.readUnsignedByte();
				pos++;
			}
			catch (EOFException ex) {
				log.error(logTag()+"readLine() failed! - "+ex.toString()+" at "+location(ex));
				throw new IOException("unexpected EOS (i="+pos+(sbuf != null ? ", sbuf=["+sbuf.toString()+"])" : ")"));
			}
			catch (IOException ex) {
				log.error(logTag()+"readLine() failed! - "+ex.toString()+" at "+location(ex));
				throw ex;
			}

			if (c == 10) {
				eol = true;
			}
			else if (c == 13) {
				// skip CR
			}
			else {
				if (sbuf == null) {
					sbuf = new StringBuilder();
				}
				sbuf.append((char)c);
			}
		}

		return (sbuf != null ? sbuf.toString() : null);
	}

	/**
	 * Synchronized so the login writes on the run thread and queued writes on the output thread do
	 * not interleave within a frame.
	 */
	private synchronized void writeOutputBuffer(OutputBuffer ob) throws IOException {
		if (log.isTraceEnabled()) {
			log.trace(logTag()+">>> "+linkLabel+" - writeOutputBuffer: "+ob);
		}
		writeBytes(ob.getBytes());
	}

	/**
	 * Flushes after each write so small frames leave at once; does nothing when there is no
	 * stream.
	 */
	private void writeBytes(byte[] bytes) throws IOException {
		if (outputStream != null) {
			outputStream.write(bytes);
			outputStream.flush();
		}
	}

	/**
	 * Escapes the text between the first start tag and the last end tag. Example: "<ON>A & B</ON>"
	 * becomes "<ON>A &amp; B</ON>". Without both tags in that order, the value is returned
	 * unchanged.
	 */
	private String escapeXmlTag(String value, String tag) {
		try {
			String tagStart = "<"+tag+">";
			String tagEnd = "</"+tag+">";

			int tagStartIdx = value.indexOf(tagStart);
			int tagEndIdx = value.lastIndexOf(tagEnd);

			if (tagStartIdx >= 0 && tagEndIdx >= tagStartIdx) {
				String item = value.substring(tagStartIdx + tagStart.length(), tagEndIdx);
				String item1 = StringEscapeUtils.escapeXml10(item);

				value = value.substring(0, tagStartIdx + tagStart.length()) + item1 + value.substring(tagEndIdx);
			}
		}
		catch (StringIndexOutOfBoundsException ex) {
			log.error(logTag()+"escape4Xml failed ! - data=["+value+"], xmlTag=["+tag+"] - "+ex.toString()+" at "+location(ex));
		}
		return value;
	}

	/**
	 * Prefixes log lines with this endpoint's callsign and operator, so the two linked endpoints
	 * can be told apart.
	 */
	private String logTag() {
		return "{"+callsign+", "+operator+"}: ";
	}

	/**
	 * Reports only the first stack frame, with the package prefix removed to keep log lines short.
	 */
	private static String location(Exception e) {
		return e.getStackTrace()[0].toString().replace("de.lanrito.", "");
	}
}
