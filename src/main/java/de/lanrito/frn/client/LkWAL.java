/*
 * Polls a monitor server over TCP every 30 seconds for a nested list of clients, their connections
 * and each connection's entries. It builds that list into a YaNpr tree and hands the tree to
 * ClientFrameController. Creating the single instance configures XStream and downloads a zipped
 * server list once; its lines later mark client identities as connected. run() starts the
 * schedule, av() triggers one extra request and au() stops the schedule. Each request runs on a
 * new thread of its own, and any IOException or RuntimeException during it ends in a call to D().
 */
package de.lanrito.frn.client;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import de.lanrito.frn.client.gui.ClientFrameController;
import de.lanrito.frn.client.values.MonitorClientListRow;
import de.lanrito.frn.commons.FRNUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LkWAL implements Runnable {
	
	private final static Log log = LogFactory.getLog(LkWAL.class);

	private static LkWAL instance = null;

	/**
	 * Lazily creates the shared instance, so the first caller also pays for the blocking HTTPS
	 * download in the constructor.
	 */
	public static LkWAL NTeDI() {
		if (instance == null)
			instance = new LkWAL();
		return instance;
	}

	private XStream xstream;
	
	private ScheduledExecutorService scheduler;
	
	/**
	 * Stays null when the download fails, the archive has no entry or the entry has no lines;
	 * isValidIdentity checks for that null.
	 */
	private ArrayList<String> servers = null; // Server-Liste

	private LkWAL() {
		xstream = new XStream();
		// XStream starts by denying every type, then allows only null, primitives and classes
		// under de.lanrito.frn.client.values to be built from the incoming XML.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypesByWildcard(new String[] { "de.lanrito.frn.client.values.**" });
		xstream.alias("MCLR", MonitorClientListRow.class);
		xstream.processAnnotations(MonitorClientListRow.class);
		// Loaded only here, so identities are matched against the list as it was when the instance
		// was created.
		servers = loadServerList();
	}

	// load list of possible stations, in order to find System-Clients
	private ArrayList<String> loadServerList() {
		
		// Only the first zip entry is read, one server per line. If an IOException occurs
		// mid-read, the lines collected so far are still returned, because servers is assigned
		// before the loop finishes.
		HttpsURLConnection conn = null;
		InputStream in = null;
		ZipInputStream zis = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		ArrayList<String> servers = null;
		
		try {
			URL url = new URL("https://server-list.example/jsrvlst.dat");
			conn = (HttpsURLConnection) url.openConnection();
			in = conn.getInputStream();
			zis = new ZipInputStream(in);
			if (zis.getNextEntry() != null) {
				isr = new InputStreamReader(zis);
				br = new BufferedReader(isr);
				String str = null;
				while ( (str = br.readLine()) != null) {
					if (servers == null) {
						servers = new ArrayList<String>();
					}
					servers.add(str);
				}
				br.close();
				isr.close();
			}
			zis.close();
			in.close();
			conn.disconnect();
		} catch (MalformedURLException ex) {
			log.error("Reading the file jsrvlst.dat failed due to " + ex.getClass().getName(), ex);
		} catch (IOException ex) {
			log.error("Reading the file jsrvlst.dat failed due to " + ex.getClass().getName(), ex);
		} finally {
			// Closing the ZipInputStream also closes the connection stream it wraps, so in is
			// closed directly only when the zip wrapper was never created.
			try {
				if (zis != null)
					zis.close();
				else if (in != null)
					in.close();
			} catch (IOException e2) {
			}
			if (conn != null)
				conn.disconnect();
		}
		return servers;
	}
		
	public void run() {
		// Every call builds a new scheduler, and au() can only stop the one created most recently.
		scheduler = Executors.newScheduledThreadPool(5);
		// The first request fires at once, then every 30 seconds. Because requestMonitorList
		// returns as soon as it starts its thread, a slow request can still be running when the
		// next one starts.
		scheduler.scheduleAtFixedRate(new Runnable() {
			public final void run() {
				requestMonitorList();
			}
		}, 0, 30, TimeUnit.SECONDS);
	}
	
	public final void au() {
		// Does nothing before run() has been called. shutdownNow does not reach request threads
		// that are already running, so they finish on their own.
		if (scheduler != null) {
			scheduler.shutdownNow();
			log.debug("stopped.");
		}
	}
	
	/*
	 * Requests the monitor list immediately instead of waiting for the next scheduled run
	 */
	public final void av() {
		requestMonitorList();
	}
		
	private boolean flag = false;
	
	private void requestMonitorList() {
		new Thread(new Runnable() {
			public final void run() {
				// When DouNT_2() is false, the request returns without opening a socket and
				// without calling D().
				if (!ClientFrameController.NTeDI().DouNT_2()) {
					if (log.isTraceEnabled()) {
						log.trace("Monitor.__requestMonitorList(): skipping action because FRN Monitor view not visible");
					}
					return;
				}
				Socket s = null;
				BufferedReader r = null;
				PrintStream p = null;
				try {
					s = new Socket();
					// Connecting waits up to 2 s and each read up to 3 s; a timeout ends in D(),
					// which marks the tree's root as unreachable.
					s.connect(new InetSocketAddress(IniFile.NTeDI().OnOpe(), IniFile.NTeDI().icani_3()), 2000);
					s.setSoTimeout(3000);
					r = new BufferedReader(new InputStreamReader(s.getInputStream(), IniFile.NTeDI().sEsSE()));
					p = new PrintStream(s.getOutputStream(), true, IniFile.NTeDI().sEsSE());
					// The reply is read as nested counts. Example: "1", an identity line, "1", a
					// connection line, "2", then two entry lines makes seven reads in total.
					p.println("SM");
					p.flush();
					String line;
					if ((line = r.readLine()) == null) {
						throw new IOException("EOS");
					}
					YaNpr list = new YaNpr();
					// A non-numeric count throws NumberFormatException, which the RuntimeException
					// branch handles. A zero or negative count adds no clients.
					int numberOfClients = new Integer(line).intValue();
					for (int i = 0; i < numberOfClients; ++i) {
						auDGE client = new auDGE();
						if ((line = r.readLine()) == null) {
							throw new IOException("EOS");
						}
						client.rvErs(line);
						String monitorClientIdentity = line;
						// An identity counts as connected if it contains either literal or any
						// line from the downloaded server list.
						boolean connectedToFrn = monitorClientIdentity.contains("FRN_System") || monitorClientIdentity.contains("FRN System") || isValidIdentity(monitorClientIdentity);
						if (connectedToFrn) {
							client.ax();
						}
						if ((line = r.readLine()) == null) {
							throw new IOException("EOS");
						}
						int connections4Client = new Integer(line).intValue();
						for (int j = 0; j < connections4Client; ++j) {
							RablY connection4Client = new RablY();
							if ((line = r.readLine()) == null) {
								throw new IOException("EOS");
							}
							connection4Client.deBoS(line);
							// This uses a narrower test than connectedToFrn: it matches
							// "FRN_System" but not "FRN System", and it ignores the server list.
							if (monitorClientIdentity.contains("FRN_Sys")) {
								connection4Client.aw();
							}
							if ((line = r.readLine()) == null) {
								throw new IOException("EOS");
							}
							int clients4MyClient = new Integer(line).intValue();
							for (int k = 0; k < clients4MyClient; ++k) {
								ClientEntry clients4MyClientEntry = new ClientEntry();
								if ( (line = r.readLine()) == null) {
									throw new IOException("EOS");
								}
								clients4MyClientEntry.rvErs(line);
								String xml = null;
								// rvErs already has the raw line; only the copy is passed through
								// escape4Xml for ON, BC, DS and CT before it is wrapped.
								String lineCopy = line;
								lineCopy = FRNUtils.escape4Xml(lineCopy, "ON");
								lineCopy = FRNUtils.escape4Xml(lineCopy, "BC");
								lineCopy = FRNUtils.escape4Xml(lineCopy, "DS");
								lineCopy = FRNUtils.escape4Xml(lineCopy, "CT");
								xml = "<MCLR>" + lineCopy + "</MCLR>";
								if (log.isTraceEnabled()) {
									log.trace("xml=[" + xml + "]");
								}
								// Types outside the permitted set are rejected, and a root that is
								// not MCLR fails the cast. Both surface as RuntimeException and
								// end in D().
								MonitorClientListRow mclr = (MonitorClientListRow) xstream.fromXML(xml);
								if (mclr.q().startsWith("[jCL") || mclr.q().startsWith("[gCL")) {
									clients4MyClientEntry.av();
								}
								clients4MyClientEntry.NTeDI(mclr);
								
								connection4Client.WoRTa().add(clients4MyClientEntry);
							}
							client.inGic().add(connection4Client);
						}
						list.ONEss().add(client);
					}
					if (log.isTraceEnabled())
						log.trace(list);
					// The tree is delivered only after every line has parsed, so the controller
					// never receives a partial list.
					ClientFrameController.NTeDI().NTeDI(list);
				} catch (UnknownHostException e) {
					log.error("Monitor.__requestMonitorList(): " + e.toString());
					ClientFrameController.NTeDI().D();
				} catch (SocketTimeoutException e) {
					log.error("Monitor.__requestMonitorList(): " + e.toString());
					ClientFrameController.NTeDI().D();
				} catch (IOException | RuntimeException e) {
					log.error("Monitor.__requestMonitorList(): " + e.toString());
					ClientFrameController.NTeDI().D();
				} finally {
					// Close errors are ignored, because the request has already either succeeded
					// or marked the tree's root as unreachable through D().
					if (p != null)
						p.close();
					if (r != null)
						try {
							r.close();
						} catch (IOException e2) {
						}
					if (s != null)
						try {
							s.close();
						} catch (IOException e2) {
						}
				}
			}

			// A linear substring scan over the server list that returns at the first match. It is
			// false when the list is null.
			private boolean isValidIdentity(String identity) {
				if (servers != null) {
					for (String s : servers) {
						if (identity.contains(s)) {
							return true;
						}
					}
				}
				return false;
			}
		}).start();
	}
}
