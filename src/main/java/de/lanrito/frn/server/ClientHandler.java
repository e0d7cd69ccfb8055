/*
 * Serves one client connection: run reads Cp1252 text lines from the socket and answers each until
 * the stream ends or an exception occurs, then closes reader, writer and socket. A line shaped
 * command:xml is wrapped in a root element named after the command and turned by XStream into an
 * EWriS, GaRdi or FIEsT object. Lines without a colon are compared with P and with the challenge
 * stored by the last SC. The challenge and the clientIDs map are instance fields created per
 * handler, so CC registrations and CD removals only affect this connection.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.XStream;

import de.lanrito.frn.commons.ObfFcts;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.SocketException;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientHandler implements Runnable {
	
	// logging
	protected static Log log = LogFactory.getLog(ClientHandler.class);
	
	private ThreadGroup threadGroup = null;
	
	// der Socket zum Client
	private Socket socket = null;
	// input und output streams für die Kommunikation mit dem Client
	private BufferedReader reader = null;
	private PrintStream writer = null;
	// die verschlüsselte challenge, die der Client zurückschicken kann
	private String challenge;
	// XML-Tags der SC-Antwort
	private static final String TAG_CHALLENGE = "KP";
	private static final String TAG_ERROR_LEVEL = "AL";
	private static final String TAG_CLIENT_VERSION = "CV";
	private static final String TAG_SERVER_VERSION = "SV";
	private static final String TAG_MANAGER_CONTROL = "MC";
	/**
	 * Terminator appended to every reply, so the client can read answers line by line.
	 */
	private static final String LINE_SEPARATOR = "\r\n";
	
	private XStream myXStream = null;
	
	
	// hier werden die vergebenen clientID-s und deren Daten gespeichert
	private ConcurrentHashMap<String,Object> clientIDs = null;
	
	// die Liste aller freigegebenen Benutzer
	private PasswdList passwdList = null;
	
	
	
	
	/**
	 * Builds a per-connection XStream that, on top of its default security whitelist, permits
	 * types under de.lanrito.frn and maps the root elements SC, CC and CD to the three message
	 * classes.
	 */
	public ClientHandler(ThreadGroup threadGroup, Socket socket, PasswdList passwdList) {
		this.threadGroup = threadGroup;
		this.socket = socket;
		
		
		XStream x = new XStream();
		XStream.setupDefaultSecurity(x);
		x.allowTypesByWildcard(new String [] {"de.lanrito.frn.**"});

		x.alias("SC", EWriS.class);  
		x.processAnnotations(EWriS.class);

		x.alias("CC", GaRdi.class);
		x.processAnnotations(GaRdi.class);

		x.alias("CD", FIEsT.class);
		x.processAnnotations(FIEsT.class);
		// Elements the message classes do not declare are skipped instead of making fromXML throw.
		x.ignoreUnknownElements();
		
		myXStream = x;
		
		// Each accepted CC adds three entries: clientID to its GaRdi object, operator name to
		// clientID, and eMail address to clientID, so one map answers duplicate checks by any of
		// the three keys.
		clientIDs = new ConcurrentHashMap<String,Object>();
		
		this.passwdList = passwdList;
	}
	
		
	@Override
	// starten wir die Kommunikation mit dem Client...
	public void run() {
		
		try {			
			// wir legen einen Time-Out fest
			socket.setSoTimeout(5000);
			socket.setTcpNoDelay(true);
			// close then waits up to 3 s for unsent data.
			socket.setSoLinger(true, 3);
			
			log.trace("SoTimeout=" + socket.getSoTimeout());
			log.trace("TcpNoDelay=" + socket.getTcpNoDelay());
			log.trace("OOBInline=" + socket.getOOBInline());
			log.trace("KeepAlive=" + socket.getKeepAlive());
			log.trace("SendBufferSize=" + socket.getSendBufferSize());
			log.trace("ReceiveBufferSize=" + socket.getReceiveBufferSize());
			log.trace("SoLinger=" + socket.getSoLinger());
			
			// input und output streams für die Kommunikation mit dem Client
			reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "Cp1252"));
			writer = new PrintStream(socket.getOutputStream(), false, "Cp1252");
			
			
			String line = null;
			while (true) {
				
				line = reader.readLine();
				if (line == null) {
					// Turning end of stream into an exception means the loop only ever leaves
					// through a catch, which then falls through to the cleanup below.
					throw new IOException("unexpected EOS");
				}
				
				// Limit 2 splits only at the first colon, so the XML may itself contain colons;
				// "SC:<A>x:y</A>" gives "SC" and "<A>x:y</A>".
				String [] parts = line.split(":", 2);
				
				
				if (parts.length == 2) { // Kommando im XML-Format erwartet
					String c = parts[0];
					String xml0 = parts[1];
					
					// SC is matched case-sensitively, while CC and CD below are matched ignoring
					// case.
					if (c.equals("SC")) { // "SC": liefert die aktuellen Versionen und eine challenge
											
						xml0 = "<SC>" + xml0 + "</SC>";
						
						if (log.isTraceEnabled()) log.trace("RA " + "xml=[" + xml0 + "]");
						
						// mit XStream... vom XML in ein Nachricht-Objekt...
						EWriS SC_obj = (EWriS)myXStream.fromXML(xml0);
						log.debug(SC_obj);

						
						// jetzt bauen wir die Antwort
						StringBuffer sb = new StringBuffer();
						sb.append("<"+TAG_SERVER_VERSION+">"+ConnectionListener.SERVER_VERSION+"</"+TAG_SERVER_VERSION+">");
						sb.append("<"+TAG_CLIENT_VERSION+">"+ConnectionListener.CLIENT_VERSION+"</"+TAG_CLIENT_VERSION+">");
						sb.append("<"+TAG_MANAGER_CONTROL+">"+ConnectionListener.MANAGER_VERSION+"</"+TAG_MANAGER_CONTROL+">");
						
						// nextInt(99999999) yields 0 to 99999998, padded to eight digits, so 42
						// becomes "00000042"; the client gets this plain value and only the mkc
						// result is kept for the comparison further down, each SC replacing the
						// previous one.
						String r = String.format("%08d", (new SecureRandom()).nextInt(99999999));
						challenge = new ObfFcts().mkc(r);
						
						sb.append("<"+TAG_ERROR_LEVEL+">0</"+TAG_ERROR_LEVEL+">");
						// der Client bekommt die unverschlüsselte Zufallszahl
						sb.append("<"+TAG_CHALLENGE+">"+r+"</"+TAG_CHALLENGE+">");
						
						writer.print(sb.toString() + LINE_SEPARATOR);
						writer.flush();
					}
					else if ("CC".equalsIgnoreCase(c)) {
						
						// Freitext-Felder werden vor dem Parsen XML-escaped
						for (String tag : "ON|BC|CT|DS|PW|U8TF".split("\\|")) {
							xml0 = escapeXmlTag(xml0, tag);
						}
						xml0 = "<CC>" + xml0 + "</CC>";
						
						// The password content is masked before tracing.
						if (log.isTraceEnabled()) log.trace("RA " + "xml=[" + xml0.replaceAll("(?s)<PW>.*</PW>", "<PW>***</PW>") + "]");
						
						// mit XStream... vom XML in ein Nachricht-Objekt...
						GaRdi CC_obj = (GaRdi)myXStream.fromXML(xml0);
						log.debug(CC_obj);
						
						// error answers WRONG and sperren answers BLOCK; error is checked first,
						// so it wins if both are set.
						boolean error = false;
						boolean sperren = false;
						
						
						// syntaktische checks
						String UN = CC_obj.UNdul();
						String email_add = CC_obj.FLErs();
						String pw = CC_obj.arEcL();
						// The checks form one else-if chain: only the first failing rule sets a
						// flag, and the user list is consulted only when all of them pass.
						if ((UN == null) || (UN.trim().isEmpty())) {
							error = true;
							log.error("mandatory field operator name is empty!");
						}
						else if ((email_add == null) || (email_add.trim().isEmpty())) {
							error = true;
							log.error("mandatory field eMail address is empty!");
						}
						else if ((pw == null) || (pw.trim().isEmpty())) {
							error = true;
							log.error("mandatory field password is empty!");
						}
						else if (!(eMailAddrPattern1.matcher(CC_obj.FLErs()).matches() && eMailAddrPattern2.matcher(CC_obj.FLErs()).matches())) {
							error = true;
							log.error("eMailAddr: '" + CC_obj.FLErs() + "' - invalid eMail format!");
						}
						// bestimmte Passwörter werden gesperrt
						else if ((pw.contains("yes")) || (pw.contains("/opt/PiCQ"))) { 
							sperren = true;
						}
						// ebenso die unveränderten Vorgabewerte
						else if ( (email_add.equals("@")) && (pw.equals("Password")) && (UN.equals("Callsign, Operator")) ){		
							sperren = true;
						}
						else {
						
							// ----------------- Ab hier sind die checks auf der Liste der legitimen User ----------------- 
						
							int legal = -2;
							if (passwdList.HyRAn() == true) {
								legal = 0;
							} else {
							if ((CC_obj.forIN() != null) && (CC_obj.forIN().equals(Server.atiMe))) {
								legal = 1;
							} else {
								// wir suchen seine Daten in der Liste der legitimen User
								
								for (eRsHe e : passwdList.getUsers()) {
									
									// A user entry must match both operator name and eMail
									// address; the break stops at the first such entry, and if its
									// sEsSE is true the client is blocked whatever the password.
									if ((CC_obj.UNdul().equals(e.OnShu())) && (CC_obj.FLErs().equals(e.acRol()))) {
										 if (e.sEsSE()) {
											 sperren = true;
										 } 
										 else {
											 if (CC_obj.arEcL().equals(e.NPreV())) {
												 legal = 1;
											 } else {
												 legal = -1;
											 }
										 }
										 break;
									}
								}
								
							}
							}
						
						
							// falsches Passwort -> WRONG, unbekannt oder gesperrt -> BLOCK
							if (legal == -1) {
								error = true;
							}
							else if (legal == -2) {
								sperren = true;
							}
						}

						
						// Ergebnis generieren und senden

						if (error) {
							writer.print("WRONG" + LINE_SEPARATOR);
						} else if (sperren) {
							writer.print("BLOCK" + LINE_SEPARATOR);
						} else {
							// wir generieren eine clientID und merken sie uns
							String h = CC_obj.FLErs() + "|" + CC_obj.arEcL();
							// nameUUIDFromBytes gives a name-based UUID, so the same eMail and
							// password always produce the same clientID; the bytes come from the
							// platform default charset.
							String clientID = "~" +  UUID.nameUUIDFromBytes((h).getBytes()).toString() + "~";
							
							// Wir testen, ob die clientID, der Bedienername oder die eMail-Adresse schon vergeben ist
							if (clientIDs.containsKey(clientID) || clientIDs.containsKey(CC_obj.UNdul())|| clientIDs.containsKey(CC_obj.FLErs())) {
								writer.print("DUPL" + LINE_SEPARATOR);
								
								
							} else {
								clientIDs.put(clientID, CC_obj);
								clientIDs.put(CC_obj.UNdul(), clientID);
								clientIDs.put(CC_obj.FLErs(), clientID);
								
								writer.print(clientID + LINE_SEPARATOR);
							}
						}
						
						writer.flush();
					}	
					else if ("CD".equalsIgnoreCase(c)) {
						xml0 = "<CD>" + xml0 + "</CD>";
						
						if (log.isTraceEnabled()) log.trace("RA xml=[" + xml0 + "]");
						
						// mit XStream... vom XML in ein Nachricht-Objekt...
						FIEsT CD_obj = (FIEsT)myXStream.fromXML(xml0);
						log.debug(CD_obj);

						
						// Den Client komplett entfernen
						Object instance = clientIDs.get(CD_obj.EOuMs());
						if (instance != null) {
							clientIDs.remove(CD_obj.EOuMs());

							clientIDs.remove(((GaRdi)instance).UNdul());
							clientIDs.remove(((GaRdi)instance).FLErs());
						}
						
						
						// OK is sent whether or not the clientID was found.
						writer.print("OK" + LINE_SEPARATOR);
						writer.flush();
					}
				} else {
					
					if (line.equals("P")) { // der P(ing)-Befehl
						writer.print("F" + LINE_SEPARATOR);
						writer.flush();
					} else {
						// Any other line without a colon gets no reply at all.
						if (line.equals(challenge)) {
							
							// die verschlüsselte challenge wird ebenfalls beantwortet
							writer.print("F" + LINE_SEPARATOR);
							writer.flush();
						}
					}
				} 
			}
		} catch (SocketException e) {
			// Each exception is only logged with its top stack frame; control then reaches the
			// cleanup below.
			log.error("RA " + "main loop, " + e.toString() + " at " + locationOf(e));
		} catch (UnsupportedEncodingException e) {
			log.error("RA " + "main loop, " + e.toString() + " at " + locationOf(e));
		} catch (IOException e) {
			log.error("RA " + "main loop, " + e.toString() + " at " + locationOf(e));
		} catch (Exception e) {
			log.error("RA " + "main loop, " + e.toString() + " at " + locationOf(e));
		}
		
		// Cleanup runs after every exit from the loop.
		try {
			if (reader != null) {
				reader.close();
			}
			if (writer != null) {
				writer.close();
			}
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
			log.error("RA " + "close, " + e.toString(), e);
		}
	}
	
	// escaped den Inhalt zwischen dem ersten <XML> und dem letzten </XML> für XML
	private static String escapeXmlTag(String Data, String XML) {
		try {
			String start = "<" + XML + ">";
			String end = "</" + XML + ">";
			
			int s1 = Data.indexOf(start);
			int e1 = Data.lastIndexOf(end);
			if ((s1 >= 0) && (e1 >= s1)) {
				String payload = Data.substring(s1 + start.length(), e1);
				payload = StringEscapeUtils.escapeXml10(payload);
				Data = Data.substring(0, s1 + start.length()) + payload + Data.substring(e1);
			}
		} catch (StringIndexOutOfBoundsException e) {
			log.error("escape4Xml failed ! - data=[" + Data + "], xmlTag=[" + XML + "]", e);
		}
		return Data;
	}
	
	/**
	 * Gives the throwing frame, with the package prefix removed, for short log lines.
	 */
	private static String locationOf(Exception e) {
		return e.getStackTrace()[0].toString().replace("de.lanrito.", "");
	}

	/**
	 * Both patterns must match: the first limits the whole address to 6 to 254 characters starting
	 * with a letter or digit, the second requires a local part of at most 64 characters, one to
	 * eight dot-terminated labels and a final label of 2 to 63 letters.
	 */
	private static Pattern eMailAddrPattern1 = Pattern.compile("^[A-Z0-9][A-Z0-9@._%+-]{5,253}$", Pattern.CASE_INSENSITIVE); 
	private static Pattern eMailAddrPattern2 = Pattern.compile("^[A-Z0-9._%+-]{1,64}+@(?:(?=[A-Z0-9-]{1,63}+\\.)[A-Z0-9]++(?:-[A-Z0-9]++)*+\\.){1,8}+[A-Z]{2,63}+$", Pattern.CASE_INSENSITIVE);

}
