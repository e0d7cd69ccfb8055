/*
 * Keeps one long-lived line-based TCP session to a sysman and relays request lines to it for the
 * rest of the server. run() loops forever: it connects, logs in with an SC request, starts a
 * writer thread that drains outputQueue or sends a ping, and reads replies on its own thread until
 * an error ends the session, then sleeps retryDelayMs and reconnects. Callers use
 * NTeDI(String,String), which serializes requests with requestLock, queues the line and waits
 * briefly for lastResponse, set by the read loop. For RU sysmans the login also sends the sorted
 * network list, whose hex indexes the ZT methods reuse.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.XStreamException;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import de.lanrito.frn.commons.ObfFcts;
import de.lanrito.frn.server.misc.RtHER;
import de.lanrito.frn.server.misc.ecTAx;

import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SysmanConnection implements Runnable {
	// --------- Fields ---------
	protected static Log log = LogFactory.getLog(SysmanConnection.class);
	
	/**
	 * Thread group that owns every helper thread this class starts.
	 */
	private ecTAx    threadGroup = null;
	private String   sysmanAddr;
	private int      sysmanPort;
	/**
	 * Own server address and port announced in the SC and registration lines.
	 */
	String      serverAddr;
	int         serverPort;
	String      authEmail;
	/**
	 * Defaults to "n/a" when the constructor receives null.
	 */
	private String   authPassword;
	/**
	 * Derived once in the constructor from the sysman address suffix, or "--" in standalone mode.
	 */
	String      region;
	
	private Socket             socket      = null;
	private BufferedReader     reader      = null;
	private PrintStream        writer      = null;
	/**
	 * Set when the server's own hostname does not resolve; notifyServer() then reports that
	 * instead of the connection state.
	 */
	private boolean            unknownHost = false;
	/**
	 * Volatile because the read loop, the output thread and request callers all test it; clearing
	 * it stops the read loop and the output thread together.
	 */
	private volatile boolean   connected   = false;
	/**
	 * Deserializer for the SC login reply, restricted to null, primitives and this server package.
	 */
	private XStream            xstreamDR   = null;
	
	// received from the client side, this queue maintains the requests for the sysman in a first-come-first-serve style
	private ReentrantLock                queueLock     = new ReentrantLock();
	/**
	 * Lines waiting to be written by the output thread; cleared at each successful login so
	 * requests from a dropped session are not sent on the new one.
	 */
	private ConcurrentLinkedQueue<String>outputQueue   = null;
	/**
	 * Signalled by enqueue(); the output thread waits on it between sends.
	 */
	private RtHER                        outputSignal  = new RtHER("SysmanConnection OutputQueue");
	
	// sendRequest(): one request/response sequence at a time
	private ReentrantLock  requestLock    = new ReentrantLock(true);
	// what we wait for from the sysman
	private volatile String                lastResponse  = null;
	// answers still owed to requests that gave up waiting; they are dropped when they come
	private int                            lateResponses = 0;
	/**
	 * Signalled by the read loop when it stores a response, releasing a caller waiting in
	 * NTeDI(String,String).
	 */
	private volatile RtHER                ccCdSignal    = new RtHER("SysmanConnection CC/CD Request");
	
	private Timer   timer             = null;
	private TimerTask  timerTask      = null;
	/**
	 * Pause before the next reconnect: 5000 ms after a normal session, 15000 ms after a connect
	 * failure or a rejected login, 1800000 ms for an EU sysman after three failed connects in a
	 * row.
	 */
	private int        retryDelayMs   = 5000;
	private String     lastError      = null;
	/**
	 * Set true when run() starts; the outer reconnect loop runs while it stays true.
	 */
	private boolean    running;
	
	// consecutive failed connects to the EU sysman
	private int  euRetryCount   = 0;
	
	// RU: networks announced to the sysman and their hex indexes
	private HashMap<String, Network>  networks         = null;
	/**
	 * Network name to two-digit hex index, filled only by the RU ZN announcement after login.
	 */
	private HashMap<String, String> networkIndexes   = null;
	
	
	
	// --------- Constructor ---------
	public SysmanConnection(ecTAx threadGroup
	                     , String  sysmanAddr, int sysmanPort
	                     , String  serverAddr, int serverPort
	                     , String  authEmail, String authPassword
	                     , HashMap<String, Network> networks){
		
		this.threadGroup = threadGroup;
		// Trimmed so the suffix checks below are not defeated by trailing spaces.
		this.sysmanAddr  = sysmanAddr.trim();
		this.sysmanPort  = sysmanPort;
		this.serverAddr  = serverAddr;
		this.serverPort  = serverPort;
		this.authEmail   = authEmail;
		this.authPassword= authPassword;
		this.networks    = networks;
		
		if (this.authEmail==null){
			this.authEmail = Server.serverOwner;
		}
		if (this.authPassword==null){
			this.authPassword = "n/a";
		}
		// Standalone mode wins over the suffix; an address with no known suffix gives "??".
		if (Server.standalone){
		    this.region = "--";
		}else if (this.sysmanAddr.endsWith(".de")){
			this.region = "DE";
		}else if (this.sysmanAddr.endsWith(".eu")){
			this.region = "EU";
		}else if (this.sysmanAddr.endsWith(".ru")){
		    this.region = "RU";
		}else{
			this.region = "??";
		}
		XStream dr = new XStream();
		// NONE first removes every allowed type, so only the permissions added after it apply.
		dr.addPermission(NoTypePermission.NONE);
		dr.addPermission(NullPermission.NULL);
		dr.addPermission(PrimitiveTypePermission.PRIMITIVES);
		dr.allowTypesByWildcard(new String[]{"de.lanrito.frn.server.**"});
		// The alias and annotations let the "<SCR>" wrapper built in sendScRequest() map onto
		// ABLal.
		dr.alias("SCR", ateDI.class);
		dr.processAnnotations(ABLal.class);
		this.xstreamDR = dr;
		
		// Created empty here; run() also clears it after each login.
		this.outputQueue = new ConcurrentLinkedQueue<String>();
	}
	
	
	// --------- methods ---------
	@Override
	public void run(){
		
		log.info(logPrefix()+"SysmanConnection thread started.");
		running = true;
		while (running){

			try{
				log.trace(logPrefix()+"socket connect ..."); 
				// Blocking connect; an IOException here goes to the catch below and skips the
				// whole session block.
				socket = new Socket(sysmanAddr, sysmanPort);
				// Each readLine() gives up after 10 s of silence; the read loop counts these
				// timeouts rather than failing at once.
				socket.setSoTimeout(10000); // service not available: java.net.SocketTimeoutException: Read timed out
				socket.setTcpNoDelay(true);
				socket.setSoLinger(true, 3);
				if (log.isTraceEnabled())  log.trace("SoTimeout="       + socket.getSoTimeout()
											  + ", TcpNoDelay="     + socket.getTcpNoDelay()
											  + ", KeepAlive="      + socket.getKeepAlive()
											  + ", SoLinger="       + socket.getSoLinger()
											  + ", SendBufferSize=" + socket.getSendBufferSize()
											  + ", ReceiveBufferSize=" + socket.getReceiveBufferSize());
				
				// Both directions use Cp1252 so every line is encoded the same way both ways.
				reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "Cp1252"));
				writer = new PrintStream(socket.getOutputStream(), false, "Cp1252");
				log.trace(logPrefix()+"socket connected.");
			}
			catch (IOException ex){
				lastError = logPrefix()+"socket connect, "+ ex.toString() + " at " + errorLocation(ex);
				log.error(lastError);
				// Releases a half-built socket, for example when stream setup failed after the
				// connect.
				try{if (socket!=null)  socket.close();}  catch (IOException ex2){log.error(logPrefix()+"close3, "+ex2.toString()+" at "+errorLocation(ex2));}
				socket = null;
				reader = null;
				writer = null;
				reportError(lastError);
				retryDelayMs = 15000;
				// Only EU connects are counted; e.g. the third failure in a row raises the pause
				// from 15 s to 30 minutes until a connect succeeds again.
				if (region=="EU"){
					++euRetryCount;
					if (euRetryCount>=3){
						retryDelayMs = 1800000;  // after three failures, wait 30 minutes
					}
				}
			}
			// Both streams are non-null only when the connect block above finished without an
			// exception.
			if (reader!=null && writer!=null){
				if (region=="EU"){
					euRetryCount = 0;
				}
				// A working connect resets the pause; sendScRequest() may raise it again.
				retryDelayMs = 5000;
				
				// Checks the server's own announced hostname, not the sysman address, before
				// logging in.
				if (!isHostnameResolvable()){
					unknownHost = true;
					lastError = logPrefix()+"****** '"+Server.serverAddr+"' is an invalid, unknown hostname. ******";
					log.error(lastError);
					reportError(lastError);
					notifyServer();
				}else{
					unknownHost = false;
					// ------------------------------- sysman: S(C-request): ------------------------------
					if (sendScRequest()) {
						// sysman connected, login accepted
						lateResponses = 0;
						// Set before the output thread starts, because that thread's loop exits as
						// soon as it sees false.
						connected = true;
						notifyServer();
						// Discards requests queued while disconnected.
						outputQueue.clear();
						
						// ---------------------- thread that sends any requests that occur in the out queue ------------------------
						Runnable task = new Runnable(){
							@Override
							public final void run(){
								log.debug("thread started.");
								// wait for queued requests and pass them through to the sysman; ping when idle
								while (connected){
									// Each pass handles at most one queued line; when the queue is
									// empty after the call on outputSignal a "P" ping is sent
									// instead.
									outputSignal.NTeDI(3000); 
									String outLine = null;
									if ((outLine = outputQueue.peek()) != null) {
										// peek() then poll() is done only by this thread, so the
										// line polled is the one peeked.
										outLine = new String(outputQueue.poll());
										if (log.isTraceEnabled())  log.trace(logPrefix()+"send ["+outLine+"]");
										writer.print(outLine+"\r\n"); 
										writer.flush(); 
										// PrintStream does not throw on write failure;
										// checkError() is the only sign, and it ends the session
										// through connected.
										if (writer.checkError()){
											lastError = logPrefix()+"writer IOException";
											log.error(lastError);
											connected = false;
											reportError(lastError);
										} 
									}else{
										// ping
										if (log.isTraceEnabled())  log.trace(logPrefix()+"send [P]");
										writer.print("P\r\n");
										writer.flush();
										if (writer.checkError()){
											lastError = logPrefix()+"writer IOException";
											log.error(lastError);
											connected = false;
											reportError(lastError);
										} 
									}
								}
								log.debug("thread stopped.");
							}
						};
						Thread outputQueueHandler = new Thread(threadGroup, task);
						outputQueueHandler.setName(threadLabel(outputQueueHandler, "OutputQueueHandler SysmanConnection "+sysmanAddr));
						// Daemon, so this helper never keeps the JVM alive on its own.
						outputQueueHandler.setDaemon(true);
						outputQueueHandler.start();
						// -----------------------------------------------------------------------------------
						
						// main loop: io on input side
						{
							int noIoErrorRetries = 0;
							String sysmanResponse = null;
							while (connected){
								try{
									// A null line means the sysman closed the stream; it is
									// treated like any other IOException.
									if ((sysmanResponse = reader.readLine()) == null)  {
										throw new IOException("unexpected EOS");
									}
									// Any received line resets the timeout count, so only
									// consecutive silent periods add up.
									noIoErrorRetries = 0;
									{
										if (log.isTraceEnabled())  log.trace(logPrefix()+"receive ["+sysmanResponse+"]");
										
										// "F" is not handed on as a response
										if (!sysmanResponse.equals("F")){
											// Synchronizes on this SysmanConnection, the same
											// monitor NTeDI(String,String) uses, so deciding
											// whether an answer is late and claiming it cannot
											// interleave.
											synchronized (this){
											// An answer to a caller that already returned "NOK" is
											// dropped here; e.g. with lateResponses at 1, the next
											// line only lowers it to 0 and is not handed to the
											// current caller.
											if (lateResponses>0){
												lateResponses--;
											}else{
										    lastResponse = new String(sysmanResponse);
											if (ccCdSignal!=null)  ccCdSignal.eRsHe();
											}
											}
										}
									}
								}
								catch (SocketTimeoutException ex){
									lastError = logPrefix()+"main loop, "+ ex.toString()+ " (retry "+noIoErrorRetries+")";
									log.error(lastError);
									noIoErrorRetries++;
									// The session is dropped on the fourth timeout in a row, about
									// 40 s of silence at the 10 s socket timeout.
									if (noIoErrorRetries>3){
										connected = false;  // restart from connect phase
										reportError(lastError);
									}
								}
								catch (IOException ex){
									lastError = logPrefix()+"main loop, "+ ex.toString()+ " at " + errorLocation(ex);
									log.error(lastError);
									connected = false; 
									reportError(lastError);
								}
								catch (Exception ex){
									lastError = logPrefix()+"main loop, uncaught "+ ex.toString() + " at " + errorLocation(ex);
									log.error(lastError);
									connected = false;
									reportError(lastError);
								}
							}
							// Reports the disconnect; the output thread stops on its own because
							// connected is now false.
							notifyServer();
						}
						
					} // SC response ok at last
					
				} // resolve
				
				{
					Timer pingTimer = timer;
				} // main block
				
			} // reader != null
			
			// close whatever works
			try{if (reader!=null)  reader.close();}  catch (IOException ex){log.error(logPrefix()+"close1, "+ex.toString()+" at "+errorLocation(ex));}
			if (writer!=null)  writer.close();
			try{if (socket!=null)  socket.close();}  catch (IOException ex){log.error(logPrefix()+"close3, "+ex.toString()+" at "+errorLocation(ex));}
			
			// Sleeps even after a normal session ends, so reconnects are never back to back.
			if (retryDelayMs>0){
				sleepQuietly(retryDelayMs);
			}
			
		} // while(running)
		log.info(logPrefix()+"SysmanConnection thread stopped.");
		
		return;
	} // run()
	
	
	
	/**
	 * Returns false only when resolving Server.serverAddr throws UnknownHostException, since ia
	 * then still holds its initial value.
	 */
	private static boolean isHostnameResolvable(){
		boolean ret = true;
		String  ia  = Server.FIEsT;
		try{
			ia = InetAddress.getByName(Server.serverAddr).getHostAddress();
		}catch (UnknownHostException x){
			log.fatal(x.toString());
		}
		if (ia == Server.FIEsT){
			ret = false;
		}
		return ret;
	}
	
	
	// ------------------------------- sysmanCONNECT: S(C-request): ------------------------------
	private boolean sendScRequest(){
	    
	    if (log.isTraceEnabled())  log.trace(logPrefix()+"SC request ..."); 
		
		boolean ret = false;
		// Login line of fixed tags; the password goes out as given but is masked in the trace
		// below.
		String scRequestLine = "SC:<VX>"+Server.SERVER_VERSION+"</VX>"         // version
							 + "<SN>"+serverAddr+"</SN>"                        // server address
							 + "<PT>"+serverPort+"</PT>"                        // port
							 + "<OW>"+authEmail+"</OW>"                         // email
							 + "<PW>"+authPassword+"</PW>"                      // password
							 + "<IMPL>jFRN_Server/DR</IMPL>";                   // impl
		// Only RU logins add the SEF tag.
		if ("RU".equals(region)) {
            scRequestLine += "<SEF>40</SEF>";
        }
		if (log.isTraceEnabled())  log.trace(logPrefix()+scRequestLine.replace("<PW>"+authPassword+"</PW>", "<PW>********</PW>"));
		
		writer.print(scRequestLine+"\r\n");
		writer.flush();
		if (writer.checkError()){
			lastError = logPrefix()+"SC Request, writer IOException";
			log.error(lastError);
			reportError(lastError);
			retryDelayMs = 5000;
			ret = false;
		}else{
			
			try{
				String line = null;
				// Exactly one reply line is read; a reply that does not start with "<SV>" leaves
				// ret false without changing retryDelayMs.
				if ((line = reader.readLine()) == null)  {
					throw new IOException("unexpected EOS");
				}
				if (log.isTraceEnabled())  log.trace(logPrefix()+"sysman response (details): "+line);
				
				if (line.startsWith("<SV>")){
					
					{    // XStream: deserialize the SC response
						// The reply is a run of sibling tags, so it is wrapped in one SCR root to
						// form a single XML document.
						String xml = "<SCR>"+line+"</SCR>";
						if (log.isTraceEnabled())  log.trace(logPrefix()+"xml=["+xml+"]");
						
						final ABLal SCR = (ABLal) xstreamDR.fromXML(xml);
						
						log.info(logPrefix()+"SC request, sysman response: AL="+SCR.atilL());
						if (SCR != null && SCR.atilL() != null){
							// "0" accepts the login; the server then sends one more line computed
							// from another reply field before the session counts as open.
							if ("0".equals(SCR.atilL())){
								writer.print(new ObfFcts().mkc(SCR.HodeR())+"\r\n");
								writer.flush();
								if (writer.checkError()){
									lastError = logPrefix()+"writer IOException";
									log.error(lastError);
									reportError(lastError);
									retryDelayMs = 5000;
									ret = false;
								}else{
									ret = true;
								}
								if (ret) {
									if ("RU".equals(region)) {
										// For RU, the network announcement runs on its own thread
										// and writes straight to writer, not through outputQueue.
										Runnable ruTask = new Runnable(){
											@Override
											public final void run(){
												log.debug("thread started.");
												send_zn_requests: { 
													if (log.isTraceEnabled())  log.trace("ZN request ...");
													{
														int networksSize = networks.size();
														// Network count as two uppercase hex digits, e.g. 3
														// networks give "ZN:03".
														String zn_request = "ZN:"+String.format("%02X", networksSize);
														if (log.isTraceEnabled())  log.trace(zn_request);
														
														writer.print(zn_request+"\r\n");
														writer.flush();
														if (writer.checkError()){
															lastError = "ZN Request, writer IOException";
															log.error(lastError);
															reportError(lastError);
															break send_zn_requests;
														}
														Network[] networksArray = new Network[networksSize];
														int idx = 0;
														for (Network network : networks.values()){
															networksArray[idx++] = network;
														}
														// Networks are ordered with Network's own comparison
														// so indexes follow a fixed order rather than
														// HashMap iteration order.
														Arrays.sort(networksArray, new Comparator(){
															public final int compare(Object netA, Object netB){
																return ((Network)netA).NTeDI((Network)netB);
															}
														});
														
														idx =0;
														networkIndexes = new HashMap<String, String>();
														for (Network net : networksArray){
															// Index is the position in sorted order, e.g. the
															// third network gets "02"; the ZT methods look it up
															// later.
															networkIndexes.put(net.ateDI(), String.format("%02X",  idx));
															
															// length-prefixed name, sent twice
															String k, v, k_tgr_v;
															// v is the name passed through UTF-8 and back, so k
															// and v normally hold the same text.
															v = new String((k = net.ateDI()).getBytes(StandardCharsets.UTF_8),         StandardCharsets.UTF_8);
															// Each line is length-prefixed in two hex digits,
															// e.g. "Test" becomes "04Test04Test"; the length
															// counts Java chars.
															k_tgr_v = new StringBuilder(String.format("%02X", k.length())).append(k).append(String.format("%02X", v.length())).append(v).toString();
															if (log.isTraceEnabled())  log.trace(k_tgr_v);
															
															writer.print(k_tgr_v+"\r\n");
															writer.flush();
															if (writer.checkError()){
																lastError = "ZN Request, writer IOException";
																log.error(lastError);
																reportError(lastError);
																break send_zn_requests;
															}
															else{
																idx++;
															}
														}
													}
												}
												send_ztnn00_requests: {
													if (log.isTraceEnabled())  log.trace("ZTnn00 request ...");
													int m = networks.size();
													// Sends a zero client count for each index from the
													// highest down, e.g. 3 networks give ZT:0200,
													// ZT:0100, ZT:0000.
													for (int n=m-1; n>=0; n--){
														String ztnn00_request = "ZT:"+String.format("%02X", n)+"00";
														if (log.isTraceEnabled())  log.trace(ztnn00_request);
														writer.print(ztnn00_request+"\r\n");
														writer.flush();
														if (writer.checkError()){
															lastError = "ZTnn00 Request, writer IOException";
															log.error(lastError);
															reportError(lastError);
															break send_ztnn00_requests;
														}
													}
												}
												log.debug("thread stopped.");
											}
										};
										Thread additionalRUTask = new Thread(threadGroup, ruTask);
										additionalRUTask.setName(threadLabel(additionalRUTask, "__send ZN/ZT00 requests via SysmanConnection "+sysmanAddr));
										additionalRUTask.setDaemon(true);
										additionalRUTask.start();
									}
									
									// Separate one-shot registration on a fresh connection to a
									// fixed registry host; it only writes and never reads a reply.
									Runnable registration = new Runnable(){
										@Override
										public final void run(){
											log.info("thread started.");
											// Starts five seconds after the login succeeded.
											sleepQuietly(5000);
											Socket tmpSocket = null;
											BufferedReader tmpReader = null;
											PrintStream tmpWriter = null;
											try {
												tmpSocket = new Socket("registry.host.example", 10025);
												tmpSocket.setSoTimeout(10000);
												tmpSocket.setTcpNoDelay(true);
												tmpSocket.setSoLinger(true, 3);
												tmpReader = new BufferedReader(new InputStreamReader(tmpSocket.getInputStream(), "Cp1252"));
												tmpWriter = new PrintStream(tmpSocket.getOutputStream(), false, "Cp1252");
												
												// -------------- register -------------------
												String msg = "SRVREG:<CTX>"+region+"</CTX>"
												+ "<SV>V 4.10.1</SV><SB>2024.08.02.1652</SB><SN>"+serverAddr+"</SN><SP>"+serverPort+"</SP>"
												+ "<OW>"+authEmail+"</OW>"+"<OS>"+Server.osName+" "+Server.osArch+"</OS>"+"<JRE>"+Server.javaInfo+"</JRE>"
												+ "<CSI>"+Server.charsetInfo+"</CSI>";
												tmpWriter.println(msg);
												tmpWriter.flush();
												// A failed write closes the socket and is turned
												// into an IOException so it is logged by the catch
												// below.
												if (tmpWriter.checkError()) {
													tmpSocket.close();
													throw new IOException("socket write failed!");
												}
											}
											catch (UnknownHostException ex) {log.error(logPrefix()+ex.toString()+" at "+errorLocation(ex));}
											catch (IOException ex) {log.error(logPrefix()+ex.toString()+" at "+errorLocation(ex));}
											catch (Exception ex) {log.error(logPrefix()+ex.toString()+" at "+errorLocation(ex));}
											// Closes whatever was opened, also when registration
											// failed part way.
											try {
											    if (tmpReader != null)  tmpReader.close();
											    if (tmpWriter != null)  tmpWriter.close();
											    if (tmpSocket != null)  tmpSocket.close();
											}catch (IOException ex) {log.error(logPrefix()+ex.toString()+" at "+errorLocation(ex));}
											log.info("thread stopped.");
										}
									};
									Thread registrationThread = new Thread(threadGroup, registration);
									registrationThread.setName(threadLabel(registrationThread, "__registerServer SysmanConnection "+sysmanAddr));
									registrationThread.setDaemon(true);
									registrationThread.start();
								}
								
							}else{
								String msg; 
								// Known negative codes get a readable name; any other non-zero
								// code is reported as unknown.
								if ("-1".equals(SCR.atilL())){
									msg = "Error -1 [error]";
								}else if ("-2".equals(SCR.atilL())){
									msg = "Error -2 [busy]";
								}else if ("-3".equals(SCR.atilL())){
									msg = "Error -3 [communication error]";
								}else if ("-4".equals(SCR.atilL())){
									msg = "Error -4 [wrong credentials]";
								}else if ("-5".equals(SCR.atilL())){
									msg = "Error -5 [not accessible]";
								}else if ("-6".equals(SCR.atilL())){
									msg = "Error -6 [server version too old]";
								}else if ("-7".equals(SCR.atilL())){
									msg = "Error -7 [access denied]";
								}else if ("-8".equals(SCR.atilL())){
									msg = "Error -8 [address occupied]";
								}else if ("-9".equals(SCR.atilL())){
									msg = "Error -9 [same credentials online]";
								}else{
									msg = "Error "+SCR.atilL()+" [unknown error]";
								}
								lastError = logPrefix()+"SC request, sysman response: ############ "+msg+" ############";
								log.error(lastError);
								reportError(lastError);
								// A rejected login waits 15 s before the next connect.
								retryDelayMs = 15000;
								ret = false;
							}
						}
					}
				}
			    
		    }catch (IOException | XStreamException | ClassCastException ex){
		      lastError = logPrefix()+"SC request, "+ex.toString()+" at "+errorLocation(ex);
		      log.error(lastError);
		      reportError(lastError);
		      retryDelayMs = 5000;
		      ret = false; 
		    }
		    
		}  // writer.checkError !

		return ret;
	}

	
	/**
	 * Writes the message to standard error and sounds the default toolkit beep.
	 */
	private static void reportError(String err_msg) {
		System.err.println(err_msg);
		Toolkit.getDefaultToolkit().beep();
	}
	
	
	/**
	 * Sends one request line and waits briefly for its answer; the first two characters of request
	 * name the command, so request needs at least two.
	 */
	public final String NTeDI(String clientCtx3, String request){
		
		try{
			boolean locked = false;
			try{
				if (log.isTraceEnabled())  log.trace(request.substring(0, 2)+" request for {"+clientCtx3+"}, TRYLOCK - waiting for thread lock to be released ..."); 
				// Tries without waiting first, only to log whether the caller has to queue; either
				// branch ends holding requestLock.
				locked = requestLock.tryLock(0L, TimeUnit.SECONDS);
			}catch (InterruptedException ex){
				log.error(request.substring(0, 2)+" request for {"+clientCtx3+"}, TRYLOCK - interrupted. "+ex.toString()+" at "+errorLocation(ex));
			}
			
			if (locked){
				if (log.isTraceEnabled())  log.trace(request.substring(0, 2)+" request for {"+clientCtx3+"}, TRYLOCK - thread lock released."); 
			}else{
				if (log.isTraceEnabled())  log.trace(request.substring(0, 2)+" request for {"+clientCtx3+"}, LOCK - waiting for thread lock to be released ...");
				// The lock is fair, so waiting callers are served in arrival order.
				requestLock.lock();
				if (log.isTraceEnabled())  log.trace(request.substring(0, 2)+" request for {"+clientCtx3+"}, LOCK - thread lock released.");
			}
			String sysmanCommand  = request.substring(0, 2);  
			
			String ret = null;
			// A disconnected sysman answers "NOK" at once; nothing is queued.
			if (!connected){
				log.error( sysmanCommand+" request for {"+clientCtx3+"}, sysman "+region+" not connected !");
				ret = "NOK";
			}else {
				// Short pause before each request to space out consecutive requests.
				sleepQuietly(100);
				log.info(sysmanCommand+" request for {"+clientCtx3+"} ...");
				if (log.isTraceEnabled())  log.trace(
						Server.IcTin_2 && request.startsWith("CC:") ? request.substring(0, request.indexOf("<PW>"))+"<PW>********"+request.substring(request.indexOf("</PW>")) : request
						);
				// Cleared before queueing so a stale answer from an earlier request cannot be
				// taken for this one.
				lastResponse = null;
				enqueue(request);        
				// Waits on ccCdSignal with 200 before checking lastResponse.
				ccCdSignal.NTeDI(200); 
				
				log.info(sysmanCommand+" request for {"+clientCtx3+"}, sysman "+region+" response: "+lastResponse);
				synchronized (this){
				// If no answer came in time, "NOK" is returned and the owed answer is counted so
				// the read loop drops it when it arrives, e.g. one timeout sets lateResponses to
				// 1.
				if (lastResponse!=null){
					ret = new String(lastResponse);
					lastResponse = null;
				}else{
					ret = new String("NOK");
					lateResponses++;
				}
				}
			}
			return ret;
			
		}finally{
			
			// Runs on every path, including the early "NOK" return.
			requestLock.unlock();
			
		}
	} // sendRequest()
	
	
	/**
	 * Queues a client-count update without waiting for an answer: returns null when connected and
	 * "NOK" otherwise.
	 */
	public final String NTeDI(String networkName, int numberOfClientsOnThatNetwork){
		if (log.isTraceEnabled())  log.trace("ZT request ..."); 
	    String sysmanResponse = null;
		if (!connected){
			log.error("ZT Request failed, sysman "+region+" not connected !");
			sysmanResponse = "NOK";
		}else {
			// Relies on networkIndexes filled by the RU ZN announcement for this name.
			String networkIdx = networkIndexes.get(networkName);
			{
				StringBuffer sb;
				(sb=new StringBuffer()).append("ZT:");                              // ZT
				sb.append(networkIdx);                                                // hex index e.g. 04
				// e.g. index "04" with 10 clients gives "ZT:040A".
				sb.append(String.format("%02X", numberOfClientsOnThatNetwork));       // hex number of clients
				String ztRequest = sb.toString();
				if (log.isTraceEnabled())  log.trace(ztRequest); 
				enqueue(ztRequest);        
			}
		}
		return sysmanResponse;
	}
	
	/**
	 * Hex index assigned to a network name during the ZN announcement, or null for an unknown
	 * name.
	 */
	public final String waRIc(String networkName){
		return networkIndexes.get(networkName);
	}
	


	
	// --------- private methods ---------
	
	private void notifyServer(){
		// The unresolvable-hostname state is reported in place of the connection state.
		if (unknownHost){
			Server.NTeDI().atiMe();
		}else{
			if (connected)  
			    Server.NTeDI().ONEss(SysmanConnection.this);  
			else 
			    Server.NTeDI().WoRTa(SysmanConnection.this);
		}
	}
		
	
	/**
	 * Adds the line and signals the output thread while holding queueLock, so each add is followed
	 * by its signal before another enqueue starts.
	 */
	private void enqueue(String request) {
		try{
			queueLock.lock();
			outputQueue.add(request);
			if (outputSignal!=null)  outputSignal.eRsHe(); // wakes the output queue handler
		}finally{
			queueLock.unlock();
		}
	}
	
	
	private static void sleepQuietly(long sleepTimeMs){	
		try{
			Thread.sleep(sleepTimeMs);
		}catch (InterruptedException ex){
			// Restores the interrupt flag so callers can still see the interruption.
			Thread.currentThread().interrupt();
		}
	}
	
	
	
	// --------- public final methods ---------
	
	
	public final String sEsSE(){return region;}

	
	/**
	 * Same value as atiMe().
	 */
	public final String deRMe(){return sysmanAddr;}

	
	public final String atiMe(){return sysmanAddr;}
	
	
	
	/**
	 * Prefix tying log lines to this sysman address.
	 */
	final String logPrefix(){return "{"+sysmanAddr+"}: ";}
	
	
	
	
	/**
	 * Thread name of the form "T<id> <label>".
	 */
	private static String threadLabel(Thread thread, String label)  {return "T"+thread.getId()+" "+label;}
	
	/**
	 * First stack frame of the exception, with the leading package prefix removed.
	 */
	private static String errorLocation(Exception ex){return ex.getStackTrace()[0].toString().replace("de.lanrito.", "");}
	

	
} // SysmanConnection
