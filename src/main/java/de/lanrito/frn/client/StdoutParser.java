/*
 * Reads a started process's standard output one line at a time, looks for fixed text markers in
 * each line, and turns a match into a numeric event code. Each code is sent to every registered
 * atiMe listener. The marker tests sit in consecutive blocks that each check the parsed flag
 * first. The two notifyEvent overloads and notifyMessage then map each code to a single listener
 * callback. A chat message spans two lines: the sender line is stored in publicSender or
 * privateSender, and the next line that no earlier block takes is delivered as the message text.
 */
package de.lanrito.frn.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * StdoutParser parses the stdout outputs of the FRN client process, then notifies the defined Listeners about event,
 * or message.
 */
public class StdoutParser implements Runnable {

    private static Log LOG = LogFactory.getLog(StdoutParser.class);

    /**
     * Only getInputStream is used on the process here. This class neither waits for the process
     * nor destroys it.
     */
    private Process process = null;
    
    /**
     * Filled by NTeDI(listener) and read by all three notify methods. Duplicates are kept, so a
     * listener registered twice gets every callback twice.
     */
    private ArrayList<atiMe> listeners = new ArrayList<atiMe>();
    
    /**
     * Set from a sender line and cleared once the following line has been delivered as the
     * message.
     */
    private String publicSender = null;
    
    /**
     * The private counterpart of publicSender. If both are pending, the next unmatched line goes
     * to the public sender first, because that branch is tested first. The private sender then
     * waits for the line after it.
     */
    private String privateSender = null;
    
    /**
     * Holds the trimmed text of the latest general "FRN server answer: " line, or null when that
     * text is blank. It is assigned only in run().
     */
    private String serverAnswer = null;
    
    /**
     * Only stores the process; no output is read until run() is called.
     */
    public StdoutParser(Process process) {
        this.process = process;
    }
    

	/**
	 * Reads the process output line by line until end of stream, on the thread that runs this. The
	 * blocks below run in order and each line raises at most one notification, so a marker tested
	 * earlier wins over any marker tested later on the same line.
	 */
	public void run() {
        LOG.debug("StdoutParser Thread started.");    
        // Declared before the try so that the finally block can close it. Closing the
        // BufferedReader also closes the process stream it wraps.
        BufferedReader reader = null;
        try {
            String charset;
            // A non-empty charset name returned here decodes the output; otherwise the platform
            // default is used. An unsupported name throws UnsupportedEncodingException, which is
            // an IOException, so the loop is never entered.
            if((charset = IniFile.NTeDI().ysEse()) != null && !charset.isEmpty()) {
            	reader = new BufferedReader(new InputStreamReader(process.getInputStream(), charset));
            }
            else {
            	reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            }
            String line;
            // readLine blocks until a whole line or end of stream arrives. The loop therefore ends
            // only when the process closes its output or a read fails.
            while ((line = reader.readLine()) != null) {
                    // Set by whichever block consumes the line, including blocks that raise
                    // nothing, such as the protocol-error and sender lines. Once it is true, every
                    // later block skips the line.
                    boolean parsed = false; 

                    // Tested first, so a console line is never examined for any other marker.
                    if(line.contains("FRNClient-console ")) {
                        // Every matched line is logged at debug with this same prefix, so the
                        // debug log does not show which event was raised. The trace lines in the
                        // notify methods show the event code.
                        LOG.debug("FrnClientConsole: ["+ line+"]");
                        
                        // Each number added to indexOf equals the length of its marker, here 18
                        // for "FRNClient-console ". Changing a marker's text means changing its
                        // number too.
                        String pureLine = line.substring(line.indexOf("FRNClient-console ")+18);

                        parsed = true;
                        // For the line "x FRNClient-console hello", indexOf returns 2 and 2 + 18 =
                        // 20, so the listener gets "hello".
                        notifyEvent(EVENT_FRN_CONSOLE, pureLine);
                    } 
                     
                    
                    if(!parsed) {
                    	if(line.contains("Connecting to proxy-server: ")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");                    		
                    		// The text after the marker is passed on untrimmed and unchecked.
                    		// Nothing here checks whether it holds a host, a port or anything
                    		// else.
                    		String pureLine = line.substring(line.indexOf("Connecting to proxy-server: ")+28);
                    		parsed = true;
                    		notifyEvent(EVENT_CONNECTING_TO_PROXY, pureLine);               		
                    	}                     	
                    	else if(line.contains("Error of connecting to proxy-server: ")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");                    		
                    		// This marker does not contain the earlier "Connecting to
                    		// proxy-server: ", because contains is case-sensitive and the earlier
                    		// marker starts with a capital C. The else-if order therefore does not
                    		// hide this branch.
                    		String pureLine = line.substring(line.indexOf("Error of connecting to proxy-server: ")+37);
                    		parsed = true;
                    		notifyEvent(EVENT_ERROR_OF_CONN_TO_PROXY, pureLine);               		
                    	}
                    	else if(line.contains("Reconnect pause (ms): ")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");                    		
                    		// For "x Reconnect pause (ms): 5000", indexOf returns 2 and 2 + 22 =
                    		// 24, so the listener gets "5000" as text, not as a number.
                    		String pureLine = line.substring(line.indexOf("Reconnect pause (ms): ")+22);
                    		parsed = true;
                    		notifyEvent(EVENT_RECONNECT_PAUSE, pureLine);               		
                    	}
                    }                    
                    
                    if(!parsed) {
                    	if(line.contains("Connecting to FRN Server: ")) {
                           LOG.debug("FrnClientConsole: ["+ line+"]");
                           String serverinfo = line.substring(line.indexOf("Connecting to FRN Server: ")+26);
                           // Drops the last four characters of the remainder, so the remainder
                           // must be at least four characters long.
                           serverinfo = serverinfo.substring(0, serverinfo.length()-4);
                           parsed = true;
                           notifyEvent(EVENT_CONNECTING_TO_FRN, serverinfo);
                    	} 
                    	else if(line.contains("Error of connecting to FRN Server: ")) {
                            LOG.debug("FrnClientConsole: ["+ line+"]");
                            // As with the proxy markers, the capital C keeps "Connecting to FRN
                            // Server: " from matching this line, so this branch is reached.
                            String errorInfo = line.substring(line.indexOf("Error of connecting to FRN Server: ")+35);
                            errorInfo = errorInfo.substring(0, errorInfo.length());
                            parsed = true;
                            notifyEvent(EVENT_ERROR_OF_CONNECTING_TO_FRN, errorInfo);
                        }
                    	else if(line.contains("Logged in at phase 1")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		// For "Logged in at phase 1 as X" the trimmed rest is "as X" and X is
                    		// passed on. Without a leading "as " the listener gets null.
                    		String userinfo = line.substring(line.indexOf("Logged in at phase 1")+20);
                    		String userName = null;
                    		// the user name follows after "as "
                    		if(userinfo != null && !line.trim().isEmpty()) {
                    		    userinfo = userinfo.trim(); 
                    		    if(userinfo.startsWith("as ")) {
                    		        userName = userinfo.substring(3);
                    		    }
                    		}
                    		parsed = true;
                    		notifyEvent(EVENT_LOGGED_IN_AT_PHASE_1,  userName);
                    	}
                    	else if(line.contains("Logged in at phase 2")) {
                    		// Phases 2 and 3 carry no text and go through the one-argument
                    		// notifyEvent. Phase 1 is the only login phase that passes a user
                    		// name.
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    		notifyEvent(EVENT_LOGGED_IN_AT_PHASE_2);
                    	}
                    	else if(line.contains("Logged in at phase 3")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    		notifyEvent(EVENT_LOGGED_IN_AT_PHASE_3);
                    	}
                    	else if(line.contains("FRN protocol is initiated: ")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		// Passed on untrimmed, unlike the blocked, access-info and server-info
                    		// texts, which are trimmed and turned into null when blank.
                    		String initializationInfo = line.substring(line.indexOf("FRN protocol is initiated: ")+27);
                    		parsed = true;
                    		notifyEvent(EVENT_FRN_PROTOCOL_INITIALIZED, initializationInfo);
                    	}
                    	else if(line.contains("Disconnecting ...")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    		notifyEvent(EVENT_DISCONNECTING);
                    	}
                    	else if(line.contains("Disconnected OK")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    		notifyEvent(EVENT_DISCONNECTED);
                    	}
                    	else if(line.contains("Peer disconnected")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    		notifyEvent(EVENT_PEER_DISCONNECTED);
                    	}
                    	else if(line.contains("RX is started: ")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		String rxInfo = line.substring(line.indexOf("RX is started: ")+15);
                    		parsed = true;
                    		notifyEvent(EVENT_RX_START, rxInfo);
                    	}
                    	else if(line.contains("RX is stopped")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		// The marker has no trailing separator, so for "RX is stopped 12" the
                    		// info is " 12" with its leading space. "RX is started: " above
                    		// includes its ": ".
                    		String rxInfo = line.substring(line.indexOf("RX is stopped")+13);
                    		parsed = true;
                    		notifyEvent(EVENT_RX_STOP, rxInfo);
                    	}
                    	else if(line.contains("FRN server answer: WRONG AUTH DATA OR PASSWORD")) {
                    		// This must stay ahead of the general "FRN server answer: " branch at
                    		// the end of this chain. Otherwise that branch would take the line and
                    		// only store it in serverAnswer, with no event.
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    		notifyEvent(EVENT_WRONG_LOGIN_DATA);
                    	}
                    	else if(line.contains("FRN server protocol error: WRONG AUTH DATA OR PASSWORD")) {
                    		// Consumed without a notification; only the matching "FRN server
                    		// answer" line raises the event.
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    	}
                    	else if(line.contains("FRN server answer: ACCOUNT IS BLOCKED")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");                    		
                    		// 37 is the length of the whole marker. The text is trimmed before the
                    		// ": " test, so a rest of " : reason" yields "reason". Any rest not
                    		// starting with ": " gives a null message.
                    		String blockInfo = line.substring(line.indexOf("FRN server answer: ACCOUNT IS BLOCKED")+37);
                    		LOG.trace("account is blocked, info=[" + blockInfo+"]");
                    		String message = null;
                    		if(blockInfo != null && !line.trim().isEmpty()) {
                    			blockInfo = blockInfo.trim(); 
                    			if(blockInfo.startsWith(": ")) {
                    				message = blockInfo.substring(2);
                    			}
                    		}
                    		parsed = true;
                    		notifyEvent(EVENT_ACCOUNT_BLOCKED, message);
                    	}
                    	else if(line.contains("FRN server protocol error: ACCOUNT IS BLOCKED")) {
                    		// Consumed silently like the matching wrong-auth protocol-error line.
                    		// Only the "FRN server answer" form of a blocked account reaches a
                    		// listener.
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    	}	
                    	else if(line.contains("FRN server answer: ")) {
                    		// Last in its chain, so it only sees answers that neither the
                    		// wrong-auth nor the blocked-account marker matched.
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		// Any other server answer is only stored in serverAnswer and raises no
                    		// event. Blank text is stored as null.
                    		String accupationMessage = line.substring(line.indexOf("FRN server answer: ")+19);
                    		LOG.trace("server answer, info=[" + accupationMessage+"]");
                    		if(accupationMessage != null && !line.trim().isEmpty() ) {
                    			accupationMessage = accupationMessage.trim();
                    			if(accupationMessage.isEmpty()) {
                    				accupationMessage = null;
                    			}
                    		}
                    		// Overwritten by each such line, so only the latest answer is kept. A
                    		// blank answer resets the field to null.
                    		serverAnswer = accupationMessage;
                    		parsed = true;
                    	}
                    	
                                                
                    }
                    
                    // the message text follows on the line after the sender line
                    if(!parsed) {
                    	// The sender name ends at the first ';', which must be present. A new
                    	// sender line replaces a pending sender of the same kind.
                    	if(line.contains("Public message from: ")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		// For "Public message from: ABC; more", the remainder is "ABC; more"
                    		// and the stored sender is "ABC". A remainder without ';' makes
                    		// substring throw StringIndexOutOfBoundsException, which is not caught
                    		// and ends the thread.
                    		publicSender = line.substring(line.indexOf("Public message from: ")+21);  
                    		publicSender = publicSender.substring(0, publicSender.indexOf(";"));
                    		parsed = true;
                    	}
                    	else if(line.contains("Private message from: ")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		privateSender = line.substring(line.indexOf("Private message from: ")+22);
                    		privateSender =   privateSender.substring(0,privateSender.indexOf(";")); 
                    		parsed = true;
                    	}
                    	else if(publicSender != null) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		// The body follows ": > ". If that is missing, indexOf gives -1 and
                    		// the text starts at index 3.
                    		String message = line.substring(line.indexOf(": > ")+4);
                    		// The body is delivered here only if no earlier block matched it. A
                    		// body containing "Carrier ON" still arrives here, because the carrier
                    		// block comes later. A body containing "Disconnected OK" is consumed
                    		// as an event instead, and the sender stays pending.
                    		notifyMessage(EVENT_PUBLIC_MESSAGE, publicSender, message);
                    		// Clearing the sender lets the following lines be parsed as normal
                    		// output again.
                    		publicSender = null;                    		
                    		parsed = true;
                    	}
                    	else if(privateSender != null) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		// Same extraction as the public branch: for "ABC: > hi", indexOf
                    		// returns 3 and the body starts at 3 + 4 = 7, giving "hi".
                    		String message = line.substring(line.indexOf(": > ")+4);
                    		notifyMessage(EVENT_PRIVATE_MESSAGE, privateSender, message);
                    		privateSender = null;
                    		parsed = true;
                    	} 
                    }
                    
                    if(!parsed) {
                    	if(line.contains("TX is requested")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    		notifyEvent(EVENT_TX_IS_REQUESTED);
                    	}                        
						else if(line.contains("TX request is discarded")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    		notifyEvent(EVENT_TX_REQUEST_DISCARDED);
                    	}                        
						else if(line.contains("TX is approved and started")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    		notifyEvent(EVENT_TX_APPROVED_AND_STARTED);
                    	}
                    	else if(line.contains("TX is stopped")) { 
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		// "TX is stopped" is 13 characters and has no separator, so any text
                    		// after it, including a leading space or colon, is passed on as is.
                    		String info = line.substring(line.indexOf("TX is stopped")+13);
                    		parsed = true;
                    		notifyEvent(EVENT_TX_IS_STOPPED, info);
                    	}                        
                    	else if(line.contains("TX have been aborted by server")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		// The marker is 30 characters long. Whatever follows it is passed on
                    		// untrimmed as the abort info.
                    		String info = line.substring(line.indexOf("TX have been aborted by server")+30);
                    		parsed = true;
                    		notifyEvent(EVENT_TX_ABORTED_BY_SERVER, info);
                    	}
						else if(line.contains("Carrier ON")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    		notifyEvent(EVENT_CARRIER_ON);
                    	}                        						
						else if(line.contains("Carrier OFF")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    		notifyEvent(EVENT_CARRIER_OFF);
                    	}
						else if(line.contains("ERROR: AUDIO: ")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		// The audio error text is passed on untrimmed. Only the general
                    		// "ERROR: " branch further down trims its text and turns blank text
                    		// into null.
                    		String errInfo = line.substring(line.indexOf("ERROR: AUDIO: ")+14);
                    		errInfo = errInfo.substring(0,errInfo.length());
                    		parsed = true;
                    		notifyEvent(EVENT_AUDIO_ERROR, errInfo);
                    	}
                    	
                    }
                    
                    if(!parsed) {
                    	if(line.contains("Checking FRN server: ")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		String serverInfo = line.substring(line.indexOf("Checking FRN server: ")+21);
                    		// only the second and third ':'-separated parts are passed on
                    		String[] items = serverInfo.split(":");
                    		String server = items[0];
                    		String port = items[1].trim();
                    		String status = items[2].trim();
                    		serverInfo = port + ":" + status;  
                       		parsed = true;
                    		notifyEvent(EVENT_CHECKING_SERVER, serverInfo);                    		
                    	}
                    }
                    
                    if(!parsed) {
                    	if(line.contains("Access information: ")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");                    		
                    		// Blank access information is passed on as null; the server info,
                    		// amplitude and error branches below treat blank text the same way.
                    		String accessInfo = line.substring(line.indexOf("Access information: ")+20);
                    		LOG.trace("access info=[" + accessInfo+"]");
                    		if(accessInfo != null && !line.trim().isEmpty() ) {
                    			accessInfo = accessInfo.trim();
                    			if(accessInfo.isEmpty()) {
                    				accessInfo = null;
                    			}
                    		}
                    		parsed = true;
                    		notifyEvent(EVENT_FRN_SERVER_ACCESS_INFO, accessInfo);
                    	}
                        else if(line.contains("FRN server info: ")) {
                            LOG.debug("FrnClientConsole: ["+ line+"]");                     
                            String serverInfo = line.substring(line.indexOf("FRN server info: ")+17);
                            LOG.trace("access info=[" + serverInfo+"]");
                            if(serverInfo != null && !line.trim().isEmpty() ) {
                                    serverInfo = serverInfo.trim();
                                    if(serverInfo.isEmpty()) {
                                            serverInfo = null;
                                    }
                            }
                            parsed = true;
                            notifyEvent(EVENT_FRN_SERVER_INFO, serverInfo);
                        }
                    }
                    
                    if(!parsed) {
                    	if(line.contains("Start listening: Amplitude: ")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");                    		
                    		// For a remainder of " 350 ", trimming gives "350". Like every payload
                    		// here, it reaches the listener as a String.
                    		String amplitude = line.substring(line.indexOf("Start listening: Amplitude: ")+28);
                    		LOG.trace("amplitude info=[" + amplitude+"]");
                    		if(amplitude != null && !line.trim().isEmpty() ) {
                    			amplitude = amplitude.trim();
                    			if(amplitude.isEmpty()) {
                    				amplitude = null;
                    			}
                    		}
                    		parsed = true;
                    		notifyEvent(EVENT_LISTENING_AMPLITUDE, amplitude);
                    	}                    	
                    }
                    
                    if(!parsed) {
                        // Reached only when no earlier marker matched, so "ERROR: AUDIO: " lines
                        // never arrive here.
                        if(line.contains("ERROR: ")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");                    		
                    		String errorInfo = line.substring(line.indexOf("ERROR: ")+7);
                    		LOG.trace("error info=[" + errorInfo+"]");
                    		if(errorInfo != null && !line.trim().isEmpty() ) {
                    			errorInfo = errorInfo.trim();
                    			if(errorInfo.isEmpty()) {
                    				errorInfo = null;
                    			}
                    		}
                    		parsed = true;
                    		notifyEvent(EVENT_FRN_CLIENT_ERROR, errorInfo);
                    	}
                    }
                    
                    if(!parsed) {
                    	// The backup and PTT markers raise events without text, so any value after
                    	// the marker is dropped. The ON and OFF texts do not contain each other,
                    	// so their order does not matter.
                    	if(line.contains("Backup server mode: ON")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    		notifyEvent(EVENT_BACKUP_SERVER_MODE_ON);
                    	}
                    	else if(line.contains("Backup server mode: OFF")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    		notifyEvent(EVENT_BACKUP_SERVER_MODE_OFF);
                    	}
                    	
                    	else if(line.contains("PTT: ON")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    		notifyEvent(EVENT_PTT_ON);
                    	}
                    	else if(line.contains("PTT: OFF")) {
                    		LOG.debug("FrnClientConsole: ["+ line+"]");
                    		parsed = true;
                    		notifyEvent(EVENT_PTT_OFF);
                    	}
                    	
                    }
                    
                    if(!parsed) { 
                    	// Unmatched lines are only trace-logged, except those starting with
                    	// "Site:", "Origin:" or "E-Mail:".
                    	if(line != null && !line.startsWith("Site:") && !line.startsWith("Origin:") && !line.startsWith("E-Mail:") && LOG.isTraceEnabled()) {
                        	LOG.trace("FrnClientConsole: ["+ line+"] NOP");                        		
                        }
                    }
            }
        }
        catch (IOException e) {
                // A read error ends the loop; it is logged and the thread finishes. Other
                // exceptions, including those thrown by listeners, are not caught and end the
                // thread without the finish message.
                LOG.error(e);
        }
        finally {
            // The finally block also runs when a listener or a substring call throws an unchecked
            // exception, so the process stream is closed in every case.
            if(reader != null) {
                try {
                    reader.close();
                }
                catch (IOException e) {
                    LOG.error(e);
                }
            }
        }

        LOG.debug("StdoutParser Thread finished.");
	}
	
    /**
     * Listeners are kept in a plain ArrayList that run() iterates on its own thread, so register
     * them before starting it. Adding one during a notification can throw
     * ConcurrentModificationException.
     */
    public final void NTeDI(final atiMe listener) {
        this.listeners.add(listener);
    }
    
	
    /**
     * Notifies every listener in registration order. Codes without a branch here, including those
     * that carry text, are dropped silently, so each code must be sent through the overload that
     * handles it.
     */
    private void notifyEvent(int event) {
        LOG.trace("notifySubProcessListeners, event=" + event);
        // The event is compared again for each listener in turn. An exception thrown by one
        // listener leaves this loop, so the listeners after it miss the event.
        for(atiMe listener : listeners) {

       	 if(event == EVENT_LOGGED_IN_AT_PHASE_2) {
       		 listener.c();
       	 }
       	 else if(event == EVENT_LOGGED_IN_AT_PHASE_3) {
       		 listener.d();
       	 }
       	 else if(event == EVENT_DISCONNECTING) {
       		 listener.e();
       	 }
       	 else if(event == EVENT_DISCONNECTED) {
       		 listener.f();
       	 }
       	 else if(event == EVENT_WRONG_LOGIN_DATA) {
              listener.o();
         }
       	 else if(event == EVENT_TX_IS_REQUESTED) {
              listener.q();
         }
       	 else if(event == EVENT_TX_REQUEST_DISCARDED) {
              listener.r();
         }
       	 else if(event == EVENT_TX_APPROVED_AND_STARTED) {
              listener.s();
         }
       	 else if(event == EVENT_CARRIER_ON) {
              listener.t();
         }
       	 else if(event == EVENT_CARRIER_OFF) {
              listener.u();
         }
       	 else if(event == EVENT_PEER_DISCONNECTED) {
           	 listener.g();
           	 }
       	 else if(event == 	EVENT_BACKUP_SERVER_MODE_ON) {
            listener.w();
	   	 }
       	 else if(event == 	EVENT_BACKUP_SERVER_MODE_OFF) {
            listener.x();
	   	 }
       	else if(event == EVENT_PTT_ON) {
            listener.y();
        }
      	else if(event == EVENT_PTT_OFF) {
           listener.z();
       }  
    	}

        
        
    }   
    
	/**
	 * Same dispatch for events that carry text. The info may be null where the parser turned blank
	 * or missing text into null.
	 */
	private void notifyEvent(int event, String info) {
		
        LOG.trace("notifySubProcessListeners, event=" + event + ", info=" + info);
        for(atiMe listener : listeners) {
        	 if( event == EVENT_FRN_CONSOLE )
             {
                 // The console event uses the one-argument ONEss. Public messages use the
                 // two-argument ONEss in notifyMessage, so the two never clash.
                 listener.ONEss(info);
             }
        	 else if( event == EVENT_CONNECTING_TO_PROXY )
             {
                 listener.hyPhe(info);
             }
        	 else if( event == EVENT_ERROR_OF_CONN_TO_PROXY )
             {
                 listener.LkWAL(info);
             }
        	 else if( event == EVENT_RECONNECT_PAUSE )
             {
                 listener.YaNpr(info);
             }
        	 else if( event == EVENT_CONNECTING_TO_FRN )
             {
                 listener.WoRTa(info);
             }
        	 else if( event == EVENT_ERROR_OF_CONNECTING_TO_FRN )
             {
                 listener.tiNSL(info);
             }
        	 else if( event == EVENT_LOGGED_IN_AT_PHASE_1 )
             {
                 listener.inGic(info);
             }
        	 else if( event == EVENT_FRN_PROTOCOL_INITIALIZED )
             {
                 listener.waRIc(info);
             }
        	 else if( event == EVENT_RX_START )
             {
                 listener.DouNT(info);
             }
        	 else if( event == EVENT_RX_STOP )
             {
                 listener.ioNsh(info);
             }
        	 else if( event == EVENT_TX_IS_STOPPED )
             {
                 listener.ieRow(info);
             }
        	 else if( event == EVENT_TX_ABORTED_BY_SERVER )
             {
                 listener.ateDI(info);
             }
        	 else if( event == EVENT_AUDIO_ERROR )
             {
                 listener.IcTin(info);
             }
        	 else if( event == 	EVENT_ACCOUNT_BLOCKED )
             {
                 listener.RablY(info);
             }
        	 else if( event == EVENT_CHECKING_SERVER )
             {
                 listener.FOriL(info);
             }
        	 else if( event == EVENT_FRN_SERVER_ACCESS_INFO )
             {
                 listener.auDGE(info);
             }
        	 else if( event == EVENT_FRN_SERVER_INFO )
             {
                 listener.whiNT(info);
             }
        	 else if( event == EVENT_LISTENING_AMPLITUDE )
             {
                 listener.icani(info);
             }
        	 else if( event == EVENT_FRN_CLIENT_ERROR )
             {
                 listener.HyRAn(info);
             }
        }               
	}
	
	/**
	 * Public and private messages go to different two-argument callbacks; any other type is
	 * ignored.
	 */
	private void notifyMessage(int type, String sender, String message) {
        // Only the type is traced here. The sender and message text appear in the log only through
        // the debug line written in run().
        LOG.trace("notifySubProcessListeners, event=" + type);
        for(atiMe listener : listeners) {
            if(type == EVENT_PUBLIC_MESSAGE) {
                listener.ONEss(sender, message);
            }
            else if(type == EVENT_PRIVATE_MESSAGE) {
                listener.WoRTa(sender, message);
            }
        }
	}
	
	// --- Event names ---------------------------------------
	
	private static final int EVENT_FRN_CONSOLE = 3;

	/**
	 * These codes only tell events apart and appear in trace logs. They must stay distinct, and
	 * their numeric order has no meaning.
	 */
	private static final int EVENT_CONNECTING_TO_PROXY = 11;

	private static final int EVENT_ERROR_OF_CONN_TO_PROXY = 12;

	private static final int EVENT_RECONNECT_PAUSE = 13;

	private static final int EVENT_CONNECTING_TO_FRN = 21;

	private static final int EVENT_LOGGED_IN_AT_PHASE_1 = 22;

	private static final int EVENT_LOGGED_IN_AT_PHASE_2 = 23;
	
	private static final int EVENT_LOGGED_IN_AT_PHASE_3 = 24;
	
	private static final int EVENT_FRN_PROTOCOL_INITIALIZED = 25;
	
	private static final int EVENT_DISCONNECTING = 26;
	
	private static final int EVENT_DISCONNECTED = 27;
	
	private static final int EVENT_PEER_DISCONNECTED = 34;

	private static final int EVENT_ERROR_OF_CONNECTING_TO_FRN = 31;
	
	private static final int EVENT_TX_IS_REQUESTED = 43;
	
	private static final int EVENT_TX_REQUEST_DISCARDED = 44;

	private static final int EVENT_TX_APPROVED_AND_STARTED = 45;

	private static final int EVENT_TX_IS_STOPPED = 46;

	private static final int EVENT_TX_ABORTED_BY_SERVER = 47;
	
	private static final int EVENT_CARRIER_ON = 48;
	
	private static final int EVENT_CARRIER_OFF = 49;
	
	private static final int EVENT_AUDIO_ERROR = 50;
	
	/**
	 * Codes 51 and 52 are handled only by notifyMessage. Passed to either notifyEvent overload,
	 * they would match no branch and be dropped.
	 */
	private static final int EVENT_PUBLIC_MESSAGE = 51;
	
	private static final int EVENT_PRIVATE_MESSAGE = 52;
	
	private static final int EVENT_RX_START = 41;

	private static final int EVENT_RX_STOP = 42;
	
	private static final int EVENT_WRONG_LOGIN_DATA = 32;
	
	private static final int EVENT_BACKUP_SERVER_MODE_ON = 29;
	
	private static final int EVENT_BACKUP_SERVER_MODE_OFF = 30;
	
	private static final int EVENT_ACCOUNT_BLOCKED = 33;
	
	private static final int EVENT_CHECKING_SERVER = 28;
	
	private static final int EVENT_FRN_SERVER_ACCESS_INFO = 61; 
	
	private static final int EVENT_FRN_SERVER_INFO = 62; 
	
	private static final int EVENT_LISTENING_AMPLITUDE = 72; 
		
	/**
	 * Raised only for lines that contain "ERROR: " and matched no earlier marker, which includes
	 * "ERROR: AUDIO: " lines.
	 */
	private static final int EVENT_FRN_CLIENT_ERROR = 81; 
	
	private static final int EVENT_PTT_ON = 91; 
	
	private static final int EVENT_PTT_OFF = 92;

}
