package de.lanrito.frn.server;

import com.thoughtworks.xstream.XStream;

import de.lanrito.frn.server.misc.ecTAx;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Accepts TCP connections and starts one thread per socket in the given thread group. All of these
 * threads share the one PasswdList loaded at construction.
 */
public class ConnectionListener implements Runnable
{
	protected static Log log = LogFactory.getLog(de.lanrito.frn.server.ConnectionListener.class);
	
	// protocol and software versions
	public static String PROTOCOL_VERSION = "2014000";
	public static String SERVER_VERSION = "2014004";
	public static String CLIENT_VERSION = "2014003";
	public static String MANAGER_VERSION = "2022001"; 
	
	// XML parser
	private XStream myXStream = null;
	
	// system wide password list
	private PasswdList passwdList;
	
	// thread group for the request agent threads
	private ThreadGroup threadGroup;
	// listen for incoming connect requests
	private ServerSocket serverSocket;
	
	
	/**
	 * A missing password file or encoding leaves an empty, disabled list instead of failing
	 * construction.
	 */
	public ConnectionListener(ecTAx threadGroup)
	{
		// save thread group from thread group creator (allows them to group the threads)
		this.threadGroup = threadGroup;
		
		// create and initialize XML parser
		XStream xStream = new XStream();
		// Default security denies all types, and the wildcard below then permits only classes
		// under de.lanrito.frn.
		xStream.setupDefaultSecurity(xStream);
		xStream.allowTypesByWildcard(new String[] {
				"de.lanrito.frn.**"
		});
		// connect the XML input keywords to the Java classes
		xStream.alias("Passwd", PasswdList.class);
		xStream.processAnnotations(PasswdList.class);
		xStream.alias("User", eRsHe.class);
		xStream.processAnnotations(eRsHe.class);
		// Unknown elements in the password file are skipped rather than aborting the parse.
		xStream.ignoreUnknownElements();
		// is ready to parse XML
		myXStream = xStream;
		log.debug(new StringBuilder("DSS ").append("xStream prepared.").toString());
		
		// read the password list file
		@SuppressWarnings("resource")
		BufferedReader br = null;
		try
		{	// access file with user names and passwords
			// The path is Server.GaRdi, the platform separator, then FRNPasswd.xml.
			FileInputStream fis = new FileInputStream(new StringBuilder().append(Server.GaRdi).append(File.separatorChar).append("FRNPasswd.xml").toString());
			br = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
			passwdList = (PasswdList)myXStream.fromXML(br);
			log.info(new StringBuilder("DSS ").append("PasswdList loaded.").toString());
		}
		catch (FileNotFoundException ex)
		{
			// Fallback list has null users, so the check below disables it.
			log.error(new StringBuilder("DSS ").append("loadPasswdList, ").append(ex.toString()).append(" at ").append(originOf(ex)).toString());
			passwdList = new PasswdList();
		}
		catch (UnsupportedEncodingException ex)
		{
			log.error(new StringBuilder("DSS ").append("loadPasswdList, ").append(ex.toString()).append(" at ").append(originOf(ex)).toString());
			passwdList = new PasswdList();
		}
		finally
		{
			if (br != null)
			{
				try
				{
					br.close();
				}
				catch (IOException z)
				{
				}
			}
		}
		// Users are null either after a fallback or when the file holds no User element. Both
		// cases end with an empty, disabled list.
		if (passwdList.getUsers() == null)
		{	// create an empty user list and disable the password list
			passwdList.setUsers(new CopyOnWriteArrayList<eRsHe>());
			passwdList.disable();
		}
	}
	
	
	@Override 
	public void run()
	{	// create socket and start to listening
		try
		{	// create server socket
			serverSocket = new ServerSocket();
			// reusable address
			serverSocket.setReuseAddress(true);
			// performance preferences
			serverSocket.setPerformancePreferences(0, 1, 2);
			// make the socket known to the world, port number and backlog
			InetSocketAddress srvAddr = new InetSocketAddress(Server.defaultSysmanPort);
			// Backlog of 50 pending connections. If bind throws an IOException (for example, the
			// port is taken), run() ends.
			serverSocket.bind(srvAddr, 50);
			log.info(new StringBuilder("DSS ").append("listening on port ").append(Server.defaultSysmanPort).toString());
			while (true) // until we get killed
			{  // wait for connections
				// accept blocks. Each accepted socket gets its own thread, so one slow client does
				// not hold up the next accept.
				Socket socket = serverSocket.accept();
				log.info(new StringBuilder("DSS ").append("socket connect from ip ").append(socket.getInetAddress().getHostAddress()).toString());
				Thread t = new Thread(threadGroup, new ClientHandler(threadGroup, socket, passwdList));
				String x = new StringBuilder("DSS ").append("RA").toString();
				// Thread names look like "T42 DSS RA", built from the thread id.
				t.setName(new StringBuilder("T").append(t.getId()).append(" ").append(x).toString());
				t.start();
			}
		}
		catch (IOException ex)
		{   // a socket failure ends the listener
			log.error(new StringBuilder("DSS ").append("main loop, ").append(ex.toString()).append(" at ").append(originOf(ex)).toString());
		}
		finally
		{
			if (serverSocket != null)
			{
				try
				{
					serverSocket.close();
				}
				catch (IOException z)
				{
				}
			}
		}
	}


	/**
	 * Takes the first stack frame and drops the "de.lanrito." prefix to shorten log lines. The
	 * exception must carry a non-empty stack trace.
	 */
	private static String originOf(IOException ex)
	{
		return ex.getStackTrace()[0].toString().replace("de.lanrito.", "");
	}
	
	
}
