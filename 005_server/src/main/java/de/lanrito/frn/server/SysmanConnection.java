/*
 * Keeps one TCP connection to a sysman host alive and lets callers exchange single-line requests
 * over it. run() loops forever: it opens the socket, sends a login line, answers the returned
 * challenge, then starts a daemon writer thread that drains outQueue while run() itself reads
 * lines into lastResponse; after any failure it closes everything, waits five seconds and
 * reconnects. request() lets one caller at a time queue a line and poll lastResponse for about
 * half a second, counting timed-out requests in lateResponses so the reader drops that many later
 * replies. The volatile connected flag is shared by all threads and stops both loops, and
 * listeners are told when it is set and when it is cleared.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.XStreamException;

import de.lanrito.frn.commons.ObfFcts;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Diese Klasse managed die Verbindung zu einem Sysman.
*/
public class SysmanConnection implements Runnable {
	/** Logger */
	protected static Log log = LogFactory.getLog(SysmanConnection.class);
	/**
	 * Both helper threads, the output queue handler and the delayed registration, are created in
	 * this group.
	 */
	private ThreadGroup threadGroup = null;
	private String sysmanAddress;
	private int sysmanPort;
	/**
	 * Sent in the login line and, together with systemType, in the registration line.
	 */
	String serverAddress;
	int serverPort;
	String authEMailAddress;
	private String authPassword;
	/**
	 * Derived in the constructor from the sysman address, e.g. an address ending in ".ru" gives
	 * "RU".
	 */
	String systemType;
	/** Connection */
	private Socket socket = null;
	private BufferedReader reader = null;
	private PrintStream writer = null;
	/**
	 * Called from the run() thread, once after each successful login and once after each
	 * connection ends.
	 */
	private List<RablY> listeners = new ArrayList<>();
	/**
	 * Written by the reader loop and the writer thread and read by request(); volatile so each
	 * thread sees a change and leaves its loop.
	 */
	private volatile boolean connected = false;
	/**
	 * Configured once in the constructor and used only by login() to parse the credential
	 * response.
	 */
	private XStream myXStream = null;
	/** ausgehende Nachrichten */
	private ConcurrentLinkedQueue<String> outQueue = null;
	/** eingehende Nachricht */
	private volatile String lastResponse;
	/** Antworten, auf die ein Request nicht mehr wartet; sie werden verworfen */
	private int lateResponses = 0;
	/** Zyklen ohne gesendete oder empfangene Nachricht */
	private volatile int idleCount = 0;
	private Timer timer = null;
	private TimerTask timerTask = null;
	/** Zeilenschalter zum senden */
	private static final String LINE_SEPARATOR = System.lineSeparator();
	/** Sperre, damit immer nur ein Request auf Antwort wartet */
	private ReentrantLock lock = new ReentrantLock();


	/**
	 * C T O R
	 * 
	 * @param threadGroup
	 * @param sysmanAddr
	 * @param sysmanPort
	 * @param serverAddr
	 * @param serverPort
	 * @param authEMailAddr
	 * @param authPassword
	 */
	public SysmanConnection(final tiNSL threadGroup, final String sysmanAddr, final int sysmanPort,
							final String serverAddr, final int serverPort,
							final String authEMailAddr, final String authPassword) {
		this.threadGroup = threadGroup;
		// Trimmed so the socket connect and the log prefix use the bare host name.
		this.sysmanAddress = sysmanAddr.trim();
		this.sysmanPort = sysmanPort;
		this.serverAddress = serverAddr;
		this.serverPort = serverPort;
		this.authEMailAddress = authEMailAddr;
		this.authPassword = authPassword;

		// Missing credentials are replaced by defaults, so the login line never carries the text
		// "null" for them.
		if (this.authEMailAddress == null) {
			this.authEMailAddress = Server.HyRAn;
		}
		if (this.authPassword == null) {
			this.authPassword = "n/a";
		}

		// When the Server.tiNSL flag is set the type is "--" whatever the address; otherwise the
		// suffix decides, and any suffix other than .de, .eu or .ru gives "??".
		if (Server.tiNSL) {
			this.systemType = "--";
		} else {
			if (sysmanAddr.endsWith(".de")) {
				this.systemType = "DE";
			} else if (sysmanAddr.endsWith(".eu")) {
				this.systemType = "EU";
			} else if (sysmanAddr.endsWith(".ru")) {
				this.systemType = "RU";
			} else {
				this.systemType = "??";
			}
		}

		// alias(XML)
		final XStream myXStream;
		myXStream = new XStream();
		// Only classes under de.lanrito.frn, besides XStream's default permitted types, may be
		// created. login() wraps the reply in an SCR element and casts the result to iTChi; a type
		// that cannot be cast raises ClassCastException, which login() catches.
		XStream.setupDefaultSecurity(myXStream);
		myXStream.allowTypesByWildcard(new String[] { "de.lanrito.frn.**" });
		myXStream.alias("SCR", atiMe.class);
		myXStream.processAnnotations(iTChi.class);
		this.myXStream = myXStream;

		// Created once and reused across reconnects; run() clears it after each login so lines
		// queued for an earlier connection are not sent.
		this.outQueue = new ConcurrentLinkedQueue<>();
	}

	/**
	 * I N P U T  Q U E U E  H A N D L E R
	 */
	@Override
	public void run() {
		// Each pass is one connection attempt; the sleep at the end spaces attempts five seconds
		// apart.
		while (true) {
			try {
				log.trace(logPrefix() + "socket connect ...");
				// Verbindung zum Sysman aufbauen und Instanzen machen
				this.socket = new Socket(this.sysmanAddress, this.sysmanPort);
				// readLine() throws SocketTimeoutException after 10 s without data; the fourth
				// such timeout in a row, about 40 s of silence, ends the connection.
				this.socket.setSoTimeout(10000);
				this.socket.setTcpNoDelay(true);
					log.trace(logPrefix() + "SoTimeout=" + this.socket.getSoTimeout());
					log.trace(logPrefix() + "TcpNoDelay=" + this.socket.getTcpNoDelay());
					log.trace(logPrefix() + "OOBInline=" + this.socket.getOOBInline());
					log.trace(logPrefix() + "KeepAlive=" + this.socket.getKeepAlive());
					log.trace(logPrefix() + "SendBufferSize=" + this.socket.getSendBufferSize());
					log.trace(logPrefix() + "ReceiveBufferSize=" + this.socket.getReceiveBufferSize());
				// Cp1252 is used in both directions, so the sysman side must use the same charset
				// for non-ASCII text.
				this.reader = new BufferedReader(new InputStreamReader(this.socket.getInputStream(), "Cp1252"));
				// nicht: "true" autoflush
				this.writer = new PrintStream(this.socket.getOutputStream(), false, "Cp1252");
				log.trace(logPrefix() + "socket connected.");
			} catch (final UnknownHostException ex) {
				log.error(logPrefix() + "socket connect, " + ex.toString() + " at " + errorLocation(ex));
				this.socket = null;
				this.reader = null;
				this.writer = null;
			} catch (final IOException ex) {
				log.error(logPrefix() + "socket socket, " + ex.toString() + " at " + errorLocation(ex));
				this.socket = null;
				this.reader = null;
				this.writer = null;
			}

			if ((this.reader != null) && (this.writer != null)) {
				if (login()) {
					// Replies still owed to a previous connection will never arrive, so the
					// discard count starts again at zero.
					this.lateResponses = 0;
					// Set before notifyListeners(), which picks the connected callback from this
					// flag.
					this.connected = true;
					this.notifyListeners();
					this.outQueue.clear();

					// Hilfsthread der Ausgangsschlange
					final Thread outputQueueHandler = new Thread(this.threadGroup, new Runnable() {
						@Override
						public final void run() {
							// The writer thread waits one second before its first send.
							sleep(1000);
							while (connected) {
								// Only this thread removes elements, so poll() returns the element
								// just seen by peek().
								if (outQueue.peek() != null) {
									String outLine = new String(outQueue.poll());
									idleCount = 0;
									if (log.isTraceEnabled()) {
										log.trace(logPrefix() + "send [" + outLine + "]");
									}
									writer.print(outLine + LINE_SEPARATOR);
									// PrintStream swallows IOExceptions; checkError() flushes and
									// reports whether a write failed. Clearing connected ends this
									// loop and the reader loop.
									if (writer.checkError()) {
										log.error(logPrefix() + "writer IOException");
										connected = false;	// Signalisation an main loop, loop beenden
									}
								} else {
									// Überwachung aktiv halten
									if (idleCount > (20 * 10)) {
										if (log.isTraceEnabled()) {
											log.trace(logPrefix() + "send [P]");
										}
										outQueue.add("P");
									} else {
										idleCount++;
									}
								}
								// Verarbeitung entspannen
								sleep(10);
							}
						}
					});
					// Prefixing the thread id lets log lines of several connections be told apart.
					outputQueueHandler.setName(threadName(outputQueueHandler, "OutputQueueHandler SysmanConnection " + this.sysmanAddress));
					// Daemon, so it does not keep the JVM alive; it also ends by itself once
					// connected is false.
					outputQueueHandler.setDaemon(true);
					outputQueueHandler.start();

					/* main loop, bis selbst getrennt oder Sysman trennt */
					int readError = 0;
					String inLine;
					while (this.connected) {
						try {
							// A null line is treated like a timeout: the fourth in a row ends the
							// loop, earlier ones are only logged.
							if ((inLine = this.reader.readLine()) != null) {
								readError = 0;
								idleCount = 0;
								if (log.isTraceEnabled()) {
									log.trace(logPrefix() + "receive [" + inLine + "]");
								}
								// Lines equal to "F" are neither stored nor counted. The
								// synchronized block pairs with the one in request(): while
								// lateResponses > 0 a reply is dropped and the count decremented,
								// so a late reply is not taken as the answer to the next request.
								// Example: request A times out (count 1), request B is sent, A's
								// reply arrives and drops the count to 0, then B's reply is
								// stored.
								if (! inLine.equals("F")) {
									synchronized (this) {
									if (this.lateResponses > 0) {
										this.lateResponses--;
									} else {
									this.lastResponse = inLine;
									}
									}
								}
							} else {
								// readLine() ohne Error und ohne Zeichen
								readError++;
								if (readError > 3) {
									this.connected = false;
								} else {
									log.error(logPrefix() + "main loop, no line (retry " + readError + ")");
								}
							}
						} catch (final SocketTimeoutException ex) {
							readError++;
							if (readError > 3) {
								this.connected = false;
							} else {
								log.error(logPrefix() + "main loop, " + ex.toString() + " "
										+ "(retry " + readError + ")");
							}
						} catch (final IOException ex) {
							log.error(logPrefix() + "main loop, " + ex.toString() + " at " + errorLocation(ex));
							this.connected = false;	// Signalisation an main loop, loop beenden
						} catch (final Exception ex) {
							log.error(logPrefix() + "main loop, uncaught " + ex.toString() + " at " + errorLocation(ex));
							this.connected = false;	// Signalisation an main loop, loop beenden
						}
					}
					// connected is false here, so every listener gets WoRTa.
					this.notifyListeners();
				}
			}

			// Verbindung schließen
			try {
				// Any of the three may be null after a failed connect; the stream closes come
				// before the socket close.
				if (this.reader != null) {
					this.reader.close();
				}
				if (this.writer != null) {
					this.writer.close();
				}
				if (this.socket != null) {
					this.socket.close();
				}
			} catch (final IOException ex) {
				log.error(logPrefix() + "close, " + ex.toString() + " at " + errorLocation(ex));
			}
			// Wait between reconnect attempts.
			sleep(5 * 1000);
		}
	}

	/**
	 * L O G I N
	 * 
	 * @return true, wenn der Sysman die Anmeldung akzeptiert hat
	 */
	private boolean login() {
		// Runs on the run() thread before the writer thread exists, so it writes directly to
		// writer and reads the single reply line itself instead of using outQueue.
		boolean retVal = false;
		final String request = "SC:"
				+ "<VX>" + Server.SERVER_VERSION + "</VX>"
				+ "<SN>" + this.serverAddress + "</SN>"
				+ "<PT>" + this.serverPort + "</PT>"
				+ "<OW>" + this.authEMailAddress + "</OW>"
				+ "<PW>" + this.authPassword + "</PW>"
				+ "<IMPL>jFRN_Server/DR</IMPL>";

		// Request
		log.trace(logPrefix() + "SC request ...");
		if (log.isTraceEnabled()) {
			// The password is replaced by asterisks before the line reaches the trace log.
			log.trace(logPrefix() + request.replace("<PW>" + this.authPassword + "</PW>", "<PW>********</PW>"));
		}
		this.writer.print(request + LINE_SEPARATOR);
		if (this.writer.checkError()) {
			log.error(logPrefix() + "writer IOException");
			return false;
		}

		try {
			final String response;
			// Blocks at most 10 s because of the socket timeout; a timeout is an IOException and
			// makes the login fail.
			response = this.reader.readLine();
			if (log.isTraceEnabled()) {
				log.trace(logPrefix() + "sysman response (details): " + response);
			}
			// Only a reply starting with <SV> is parsed; any other reply, or null at end of
			// stream, leaves retVal false.
			if ((response != null) && (response.startsWith("<SV>"))) {
				/* SystemCredentialResponse erzeugen */
				final String xml = "<SCR>" + response + "</SCR>";
				if (log.isTraceEnabled()) {
					log.trace(logPrefix() + "xml=[" + xml + "]");
				}
				final iTChi scr;
				scr = (iTChi) this.myXStream.fromXML(xml);
				log.info(logPrefix() + "SC request, sysman response: AL=" + scr.ABLal());
				// Error 0 ?
				if ((scr != null) && (scr.ABLal() != null)) {
					// Code "0" means accepted: ObfFcts.mkc derives a reply line from the parsed
					// GaRdi value, and login succeeds only if that line is written without error.
					if ("0".equals(scr.ABLal())) {
						final ObfFcts obcFcts = new ObfFcts();
						final String r = obcFcts.mkc(scr.GaRdi());
						// Response
						this.writer.print(r + LINE_SEPARATOR);
						if (this.writer.checkError()) {
							log.error(logPrefix() + "writer IOException");
							retVal = false;
						} else {
							retVal = true;
						}

						if (retVal) {
							/* Server verzögert registrieren */
							final Thread registerServer = new Thread(this.threadGroup, new Runnable() {
								@Override
								public final void run() {
									sleep(5 * 1000);
							
									Socket tmpSocket = null;
									BufferedReader tmpReader = null;
									PrintStream tmpWriter = null;
							
									try {
										final String SYSMAN_ADDRESS = "sysman.example";
										final int SYSMAN_PORT = 10025;
										tmpSocket = new Socket(SYSMAN_ADDRESS, SYSMAN_PORT);
										tmpSocket.setSoTimeout(10000);
										tmpSocket.setTcpNoDelay(true);
										tmpReader = new BufferedReader(new InputStreamReader(tmpSocket.getInputStream(), "Cp1252"));
										tmpWriter = new PrintStream(tmpSocket.getOutputStream(), false, "Cp1252");
										final String versionRegister;
										versionRegister = "SRVREG:"
												+ "<CTX>" + systemType + "</CTX>"
												+ "<SV>" + "V 4.4.3" + "</SV>"
												+ "<SB>" + "2023.01.31.1824" + "</SB>"
												+ "<SN>" + serverAddress + "</SN>"
												+ "<SP>" + serverPort + "</SP>"
												+ "<OW>" + authEMailAddress + "</OW>";
										// println ends the line with the platform line separator,
										// the same one LINE_SEPARATOR holds.
										tmpWriter.println(versionRegister);
										if (tmpWriter.checkError()) {
											// On a failed write the socket is closed and an
											// exception thrown to reach the logging catch; the
											// cleanup below then closes the same objects again.
											tmpSocket.close();
											throw new IOException();
										}
									} catch (final UnknownHostException e) {
										log.error(logPrefix() + e.toString() + " at " + errorLocation(e));
									} catch (final IOException e) {
										log.error(logPrefix() + e.toString() + " at " + errorLocation(e));
									} catch (final Exception e) {
										log.error(logPrefix() + e.toString() + " at " + errorLocation(e));
									}
							
									// Closes whatever was opened before a failure; each reference
									// may still be null.
									try {
										if (tmpReader != null) {
											tmpReader.close();
										}
										if (tmpWriter != null) {
											tmpWriter.close();
										}
										if (tmpSocket != null) {
											tmpSocket.close();
										}
									} catch (final IOException e) {
										log.error(logPrefix() + e.toString() + " at " + errorLocation(e));
									}
								}
							});
							registerServer.setName(threadName(registerServer, "__registerServer SysmanConnection " + this.sysmanAddress));
							registerServer.setDaemon(true);
							registerServer.start();
						}
					} else {
						// Error zum Loggen ausblättern
						String loginError;
						// Known negative codes are turned into readable text for the log; any
						// other code is logged as unknown, and login fails in every case.
						if ("-1".equals(scr.ABLal())) {
							loginError = "Error -1 [error]";
						} else if ("-2".equals(scr.ABLal())) {
							loginError = "Error -2 [busy]";
						} else if ("-3".equals(scr.ABLal())) {
							loginError = "Error -3 [communication error]";
						} else if ("-4".equals(scr.ABLal())) {
							loginError = "Error -4 [wrong credentials]";
						} else if ("-5".equals(scr.ABLal())) {
							loginError = "Error -5 [not accessible]";
						} else if ("-6".equals(scr.ABLal())) {
							loginError = "Error -6 [server version too old]";
						} else if ("-7".equals(scr.ABLal())) {
							loginError = "Error -7 [access denied]";
						} else if ("-8".equals(scr.ABLal())) {
							loginError = "Error -8 [address occupied]";
						} else if ("-9".equals(scr.ABLal())) {
							loginError = "Error -9 [same credentials online]";
						} else {
							loginError = "Error " + scr.ABLal() + " [unknown error]";
						}
						log.error(logPrefix() + "SC request, sysman response: ############ "
								+ loginError + " ############");
						retVal = false;
					}
				}
			}
		} catch (final IOException ex) {
			// This failure is logged only when trace logging is enabled.
			if (log.isTraceEnabled()) {
				log.error(logPrefix() + "SC request, " + ex.toString() + " at " + errorLocation(ex));
			}
			retVal = false;
		} catch (final XStreamException | ClassCastException ex) {
			log.error(logPrefix() + "SC request, " + ex.toString() + " at " + errorLocation(ex));
			retVal = false;
		}
		return retVal;
	}

	/**
	 * R E Q U E S T
	 * 
	 * @param clientCtx
	 * @param sysmanRequest
	 * @return Antwort des Sysman oder "NOK"
	 */
	public final String request(final String clientCtx, String sysmanRequest) {
		// Returned unchanged when the connection is down.
		String response = "NOK";
		// Held for the whole wait, so only one request is outstanding and the single lastResponse
		// slot belongs to it.
		this.lock.lock();

		try {
			// A request shorter than two characters throws here before anything is queued; the
			// finally block still releases the lock.
			final String requestType = sysmanRequest.substring(0, 2);		// ersten beiden extrahieren

			if (this.connected) {
				log.info(logPrefix() + requestType + " request for {" + clientCtx + "} ...");
				if (log.isTraceEnabled()) {
					String outLine = sysmanRequest;
					// Passwort im Log maskieren
					if (Server.ateDI_2 && outLine.startsWith("CC:")) {
						final int pwStart = outLine.indexOf("<PW>");
						final int pwEnd = outLine.indexOf("</PW>");
						outLine =
								outLine.substring(0, pwStart) + "<PW>********" + outLine.substring(pwEnd);
					}

					log.trace(logPrefix() + outLine);
				}

				// Cleared before queuing so the loop below ends only on a reply that arrives after
				// this request.
				this.lastResponse = null;
				this.outQueue.add(sysmanRequest);
				// warte auf Response (~ 500 ms)
				int tmo = 0;
				while (this.lastResponse == null) {
					sleep(10);
					tmo++;
					if (tmo > 50) {
						synchronized (this) {
						if (this.lastResponse == null) {
						this.lateResponses++;
						this.lastResponse = "NOK";
						}
						}
					}
				}

				log.info(logPrefix() + requestType + " request for {" + clientCtx + "}, sysman " + this.systemType
						+ " response: " + this.lastResponse);
				response = this.lastResponse;
			} else {
				log.error(logPrefix() + requestType + " request for {" + clientCtx + "}, sysman " + this.systemType
						+ " not connected !");
			}
		} finally {
			this.lock.unlock();
		}

		return response;
	}

	/**
	 * ADD LISTENER
	 * 
	 * @param listener
	 */
	public final void addListener(final RablY listener) {
		// Listeners added here are called on the run() thread.
		this.listeners.add(listener);
	}

	/**
	 * NOTIFY LISTENERS
	 */
	private void notifyListeners() {
		final Iterator<RablY> iter = this.listeners.iterator();
		RablY listener;
		while (iter.hasNext()) {
			listener = iter.next();
			// The current flag value picks the callback: ONEss while connected, WoRTa otherwise.
			if (this.connected) {
				listener.ONEss(this);
			} else {
				listener.WoRTa(this);
			}
		}
	}

	/**
	 * S L E E P
	 * 
	 * @param milliseconds
	 */
	static void sleep(final long milliseconds) {
		try {
			Thread.sleep(milliseconds);
		} catch (final InterruptedException ex) {
			// Restores the interrupt flag so the caller can see it; the sleep simply ends early.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * G E T  S Y S T E M  T Y P E
	 * 
	 * @return
	 */
	public final String getSystemType() {
		return this.systemType;
	}

	/**
	 * G E T  S Y S M A N  A D D R E S S
	 * 
	 * @return
	 */
	public final String getSysmanAddress() {
		return this.sysmanAddress;
	}

	/** G E T  A D D R E S S */
	public final String getAddress() {
		// Returns the same value as getSysmanAddress().
		return this.sysmanAddress;
	}

	/** L O G  P R E F I X */
	final String logPrefix() {
		return "{" + this.sysmanAddress + "}: ";
	}

	/** T H R E A D  N A M E */
	private static String threadName(final Thread t, final String txt) {
		// E.g. a thread with id 17 gets a name starting with "T17 ".
		return "T" + t.getId() + " " + txt;
	}

	/**
	 * E R R O R  L O C A T I O N
	 * 
	 * @param ex
	 * @return
	 */
	private static String errorLocation(final Exception ex) {
		// Gives the top stack frame as text with the de.lanrito. package prefix removed, which
		// shortens log lines.
		return ex.getStackTrace()[0].toString().replace("de.lanrito.", "");
	}
}
