/*
 * Periodically asks a monitor server for its tree of servers, networks and connected clients, and
 * publishes the result through WoRTa.NTeDI().NTeDI. The constructor sets up an XStream parser
 * limited to IENEL and String and downloads a list of known server names once. run starts a
 * scheduler that calls refresh every 30 seconds, while refreshNow runs refresh on the caller's
 * thread. refresh is synchronized, so a manual refresh and a scheduled one never use the socket
 * protocol at the same time. stop only works after run, because the scheduler is created there.
 */
package de.lanrito.frn.client;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import de.lanrito.frn.commons.FRNUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MonitorRefresher implements Runnable {

	private static Log log = LogFactory.getLog(MonitorRefresher.class);
	private static MonitorRefresher instance = null;

	public static MonitorRefresher getInstance() {
		if (instance == null)
			instance = new MonitorRefresher();
		return instance;
	}

	private XStream xstream;
	private ScheduledExecutorService scheduler;
	/**
	 * Holds the lines of the downloaded list, or null when loading failed or found no lines.
	 * matchesKnownServer treats null as no match.
	 */
	private ArrayList<String> knownServers = null;

	private MonitorRefresher() {
		
		XStream xstream = new XStream();

		// Maps the MCLR root element, which refresh wraps around each client line, to IENEL.
		xstream.alias("MCLR", IENEL.class);

		xstream.processAnnotations(IENEL.class);

		// NONE clears every permission first, so after these calls XStream builds only null,
		// primitives, IENEL and String, and rejects any other type named in the XML.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[] { IENEL.class, String.class });

		this.xstream = xstream;
		
		this.knownServers = this.loadServerList();

	}

	private ArrayList<String> loadServerList() {
		
		ArrayList<String> slist = null;
		HttpsURLConnection con = null;
		InputStream is = null;
		ZipInputStream in = null;
		
		try {
			
			URL jsurl = new URL("https://serverlist.example/jsrvlst.dat");
			con = (HttpsURLConnection)jsurl.openConnection();
			is = con.getInputStream();
			
			in = new ZipInputStream(is);
			// Only the first archive entry is read. Each of its text lines becomes one list
			// element, decoded with the platform default charset.
			ZipEntry ze = in.getNextEntry();
			if (ze != null) {
				InputStreamReader isr = new InputStreamReader(in);
				BufferedReader br = new BufferedReader(isr);
				String line;
				while ((line = br.readLine()) != null) {
					// The list is created only on the first line read, so a missing or empty entry
					// leaves slist null.
					if (slist == null)
						slist = new ArrayList<String>();
					slist.add(line);
				}
				br.close();
				isr.close();
			}
			in.close();
			is.close();
			
			con.disconnect();

		} catch (MalformedURLException ex) {
			log.error("Reading the file jsrvlst.dat failed due to " + ex.getClass().getName(), ex);
		} catch (IOException ex) {
			log.error("Reading the file jsrvlst.dat failed due to " + ex.getClass().getName(), ex);
		} finally {
			try {
				if (in != null)
					in.close();
				if (is != null)
					is.close();
			} catch (IOException ex) {
			}
			if (con != null)
				con.disconnect();
		}
		
		return slist;
	}
	
	@Override
	public void run() {

		this.scheduler = Executors.newScheduledThreadPool(5);

		// The initial delay of 0 makes the first refresh happen at once. A task that throws
		// cancels all later runs of scheduleAtFixedRate, so runtime exceptions are caught and
		// logged here to keep the 30 second cycle alive.
		this.scheduler.scheduleAtFixedRate(new Runnable() {
			@Override
			public final void run() {
				try {
					refresh();
				} catch (RuntimeException ex) {
					log.error("Refresh failed due to " + ex.getClass().getName(), ex);
				}
			}
		}, 0, 30, TimeUnit.SECONDS);
	}

	public final void stop() {
		this.scheduler.shutdownNow();
		log.debug("stopped.");
	}

	public final void refreshNow() {
		this.refresh();
	}

	private synchronized void refresh() {

		// When this is false nothing is fetched, and the list published last stays in place.
		if (WoRTa.NTeDI().NTeDI_3()) {

			FIEsT monitorList = new FIEsT();

			Socket socket = null;
			BufferedReader reader = null;
			PrintStream writer = null;

			try {
				socket = new Socket();
				socket.connect(new InetSocketAddress(rvErs.NTeDI().BANnE(), rvErs.NTeDI().IcTin_2()), 3000);
				reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "Cp1252"));
				writer = new PrintStream(socket.getOutputStream(), true, "Cp1252");

				// The reply is nested counts. First comes a server count, then for each server its
				// line and a network count, for each network its line and a user count, and then
				// one line per user. For example: 1, S, 1, N, 2, U1, U2.
				writer.println("SM");
				writer.flush();

				// A missing or non-numeric count line makes new Integer throw
				// NumberFormatException. That exception is not caught here, so it leaves refresh
				// once the finally block has run.
				int serverCnt = new Integer(reader.readLine());

				for (int serverIdx = 0; serverIdx < serverCnt; serverIdx++) {

					tLeSt serverItem = new tLeSt();

					String serverLine = reader.readLine();
					serverItem.BANnE(serverLine);

					if (serverLine.contains("FRN_Sys") || this.matchesKnownServer(serverLine)) {
						serverItem.J();
					}

					int netCnt = new Integer(reader.readLine());

					for (int netIdx = 0; netIdx < netCnt; netIdx++) {

						iTChi netItem = new iTChi();
						netItem.FIEsT(reader.readLine());

						if (serverLine.contains("FRN_Sys")) {
							netItem.K();
						}

						int userCnt = new Integer(reader.readLine());

						for (int userIdx = 0; userIdx < userCnt; userIdx++) {

							EWriS clientItem = new EWriS();

							String clientLine = reader.readLine();
							clientItem.GaRdi(clientLine);

							String xml = clientLine;

							// The raw client line passes through FRNUtils.escape4Xml with ON, BC,
							// DS and CT. It is then wrapped in a single MCLR root so that XStream
							// can parse it into an IENEL.
							xml = FRNUtils.escape4Xml(xml, "ON");
							xml = FRNUtils.escape4Xml(xml, "BC");
							xml = FRNUtils.escape4Xml(xml, "DS");
							xml = FRNUtils.escape4Xml(xml, "CT");

							xml = new StringBuilder("<MCLR>").append(xml).append("</MCLR>").toString();

							log.trace(new StringBuilder("xml=[").append(xml).append("]").toString());

							IENEL mclr = (IENEL) this.xstream.fromXML(xml);

							if (mclr.getDescription().startsWith("[jCL")) {
								clientItem.J();
							}

							clientItem.NTeDI(mclr);
							netItem.WoRTa().add(clientItem);

						} // users

						serverItem.inGic_2().add(netItem);

					} // networks

					monitorList.NTeDI().add(serverItem);

				} // servers

			} catch (UnknownHostException ex) {
				log.error(ex);
			} catch (IOException ex) {
				log.error(ex);
			} finally {
				try {
					if (writer != null)
						writer.close();
					if (reader != null)
						reader.close();
					if (socket != null)
						socket.close();
				} catch (IOException ex) {
				}
				// publish whatever was read, even if reading failed
				log.trace(monitorList);
				WoRTa.NTeDI().NTeDI(monitorList);
			}
			
		} else { 
			log.trace("skip refresh of frame.treeMonitor");
		}
		
	}
	
	/**
	 * Returns true as soon as serverLine contains any known entry as a substring; for example, the
	 * entry ab matches the line xaby. Returns false for a null or empty list.
	 */
	private boolean matchesKnownServer(final String serverLine) {
		
		boolean match = false;
	
		if (this.knownServers != null) {
		
			for (Iterator<String> iter = this.knownServers.iterator(); iter.hasNext(); ) {
				if (serverLine.contains(iter.next())) {
					match = true;
					break;
				}
			}
			
		}
		
		return match;
		
	}
	
}
