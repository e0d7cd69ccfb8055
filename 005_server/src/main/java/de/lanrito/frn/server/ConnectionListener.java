/*
 * Accepts incoming client TCP connections and hands each one to its own thread. The constructor
 * must run first: it configures XStream and loads the password list from FRNPasswd.xml into
 * passwdList. run then binds the listening socket and loops forever on accept. Every connection
 * starts a new thread in the given ThreadGroup, running an rESse that receives the same passwdList
 * object. This makes that object state shared by all client threads.
 */
package de.lanrito.frn.server;

import com.thoughtworks.xstream.XStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * This class is the initial entry point for incoming connections.
 *  
 */
public class ConnectionListener implements Runnable
{
	protected static Log log = LogFactory.getLog(ConnectionListener.class);

	// muss auf ThreadGroup gestellt sein!
	private ThreadGroup threadGroup;

	// nur für Port
	private ServerSocket serverSocket;

    // die XStream-Instanz
    private XStream myXStream = null;

    // die Passwort-Liste
    private deBoS passwdList;
    
		public ConnectionListener(ThreadGroup threadGroup)
		{
			super();
  
			// setzt die ThreadGroup für alle neuen Threads
			this.threadGroup = threadGroup;

	        // User is aliased to rvErs and Passwd to deBoS. ignoreUnknownElements lets the file
	        // carry extra elements without failing the load.
	        XStream xStream = new XStream();
          
	        // Default security denies every type. The wildcard then admits all classes under
	        // de.lanrito.frn, which the password file maps to.
	        XStream.setupDefaultSecurity(xStream);
	        xStream.allowTypesByWildcard(new String[] { "de.lanrito.frn.**" });
          
	        xStream.alias("Passwd", de.lanrito.frn.server.deBoS.class);
	        xStream.processAnnotations(deBoS.class);
	        xStream.alias("User", rvErs.class);
	        xStream.processAnnotations(rvErs.class);
	        xStream.ignoreUnknownElements();
	        myXStream = xStream;
	        log.debug("DSS " + "xStream prepared.");
	        
	        BufferedReader inputStream = null;
	    	try 
	    	{
	    		// The file is FRNPasswd.xml inside the directory Server.FOriL, decoded as UTF-8.
	    		InputStream inputStream2 = new FileInputStream(Server.FOriL+ File.separatorChar + "FRNPasswd.xml");
				inputStream = new BufferedReader(
												 new InputStreamReader(inputStream2, "UTF-8"));
				passwdList = (deBoS)myXStream.fromXML(inputStream);
				log.info("DSS " + "PasswdList loaded.");
	        } catch (FileNotFoundException e) {
				log.error("DSS " + "loadPasswdList, " + e.toString() + " at " + stackLocation(e));
				// A missing file or an unsupported encoding does not abort startup; the listener
				// continues with an empty deBoS instead. Other exceptions thrown while parsing are
				// not caught here.
				passwdList = new deBoS();
			} catch (UnsupportedEncodingException e) {
				log.error("DSS " + "loadPasswdList, " + e.toString() + " at " + stackLocation(e));
				passwdList = new deBoS();
			}  finally {
	            if (inputStream != null) {
	                try {
	                	inputStream.close();
	                } catch (IOException ignore) {
	                }
	            } 
	    	}
			// When the loaded or newly created list holds no rvErs collection, an empty
			// CopyOnWriteArrayList is set through ONEss before sEsSE is called.
			if (passwdList.inGic() == null) {
				passwdList.ONEss(
									new CopyOnWriteArrayList<rvErs>()
								);
				passwdList.sEsSE();
			}

	        return;
	    }

	// Listener for incoming FRN Client connection 
	public void run()
	{
		try
		{
			// setReuseAddress is called before bind, which it must be to take effect, so a restart
			// can rebind the port. The performance preferences rank bandwidth above latency above
			// connection time.
			this.serverSocket = new ServerSocket();
			this.serverSocket.setReuseAddress(true);
			this.serverSocket.setPerformancePreferences(0, 1, 2);

			InetSocketAddress serverAddr =
			   new InetSocketAddress(Server.ecTAx);

			// The single-argument InetSocketAddress binds all local addresses on port
			// Server.ecTAx, with a backlog of 50 pending connections.
			this.serverSocket.bind(serverAddr, 50);

			Socket incomingClientSocket = null;
	
			log.info("DSS " + "listening on port " + Server.ecTAx);
			while(true)
			{
				incomingClientSocket = this.serverSocket.accept();
				log.info("DSS " + "socket connect from ip " + incomingClientSocket.getInetAddress().getHostAddress());

				// hier kommt es zu einem Erzeugen von Threads
				Thread clientThread = new Thread(this.threadGroup, new rESse(threadGroup, incomingClientSocket, passwdList));
				// The thread name combines the thread id with a fixed tag, so log lines can be
				// traced to one connection.
				clientThread.setName("T" + clientThread.getId() + " " + "DSS " + "RA");
				clientThread.start();
			}
		} catch (IOException ex) {
				// Any IOException, from bind or from accept, ends the whole listener: the socket
				// is closed and run returns, so no further clients are accepted.
				log.error("DSS " + "main loop, " + ex.toString() + " at " + stackLocation(ex));
				if (this.serverSocket != null) {
					try {
						this.serverSocket.close();
					} catch (IOException ignore) {
					}
				}
				return;
		}		
	}
	
	public static String PROTOCOL_VERSION = "2014000";
	public static String SERVER_VERSION 	= "2014004";
	public static String CLIENT_VERSION 	= "2014003";
	public static String MANAGER_VERSION 	= "2022001";

	private static String stackLocation(Exception ex)
	{
		// Uses the top stack frame with the package prefix cut off, so
		// "de.lanrito.frn.server.X.m(X.java:10)" logs as "frn.server.X.m(X.java:10)".
		return (ex.getStackTrace()[0].toString().replace("de.lanrito.", ""));
	}
}
