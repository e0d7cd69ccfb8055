/*
 * Keeps a single shared instance that polls a server for a nested listing of servers, bands and
 * clients, and hands each parsed listing, or an empty one after a failed read, to
 * WoRTa.NTeDI().NTeDI. The constructor sets up an XStream parser that accepts only Euted and
 * String, and loads a list of name fragments from a zipped HTTPS download. run then schedules
 * refresh every 30 seconds, and stop ends that schedule. Each refresh runs on a new thread of its
 * own and reads the reply line by line over a socket. Through matchesServer it uses the fragment
 * list to flag some servers.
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
import java.util.zip.ZipInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EWriS implements Runnable {
	private static Log log = LogFactory.getLog(EWriS.class);

	private static EWriS instance = null;

	private XStream xstream;

	private ScheduledExecutorService scheduler;

	/**
	 * Name fragments read by loadServerList; stays null when the download fails or yields no
	 * lines, and matchesServer then matches nothing.
	 */
	private ArrayList<String> serverList = null;

	private boolean busy = false;
	
	public static EWriS getInstance() {
		if (null == instance) {
			instance = new EWriS();
		}
		return instance;
	}

	/**
	 * The parser denies every type first, then allows null, primitives, Euted and String, so the
	 * client detail XML parsed in refresh can only produce Euted objects and their String fields.
	 */
	private EWriS() {
		XStream x = new XStream();
		x.addPermission(NoTypePermission.NONE);
		x.addPermission(NullPermission.NULL);
		x.addPermission(PrimitiveTypePermission.PRIMITIVES);
		x.allowTypes(new Class[] { Euted.class, String.class });
		x.alias("MCLR", Euted.class);
		x.processAnnotations(Euted.class);
		xstream = x;
		
		// This is a blocking network download inside the constructor, so the first getInstance
		// call waits for it to finish or fail.
		serverList = this.loadServerList();
	}
	
	/**
	 * Reads only the first zip entry, one list element per line in file order. A zip with no
	 * entries, or an empty first entry, returns null rather than an empty list. A read that fails
	 * partway logs the error and returns the lines gathered so far.
	 */
	private ArrayList<String> loadServerList() {
		ArrayList<String> slist = null;
		HttpsURLConnection conn = null;
		InputStream is = null;
		ZipInputStream zis = null;
		try {
			URL url = new URL("https://serverlist.example/jsrvlst.dat");
			conn = (HttpsURLConnection) url.openConnection();
			is = conn.getInputStream();
			zis = new ZipInputStream(is);
			if (zis.getNextEntry() != null) {
				InputStreamReader isr = new InputStreamReader(zis);
				BufferedReader br = new BufferedReader(isr);
				String line;
				while ((line = br.readLine()) != null) {
					if (slist == null) {
						slist = new ArrayList<String>();
					}
					slist.add(line);
				}
				br.close();
				isr.close();
			}
			zis.close();
			is.close();
			conn.disconnect();
		} catch (MalformedURLException ex) {
			log.error("Reading the file jsrvlst.dat failed due to "
					+ ex.getClass().getName(), ex);

		} catch (IOException ex) {
			log.error("Reading the file jsrvlst.dat failed due to "
					+ ex.getClass().getName(), ex);
		} finally {
			// Closes the streams when an exception skipped the closes above; closing an already
			// closed stream again has no effect.
			try {
				if (zis != null) {
					zis.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException ex) {
				// ignore
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return slist;
	}

	public void run() {
		// Each call creates a new pool and replaces the field, and stop only shuts down the one
		// stored last.
		this.scheduler = Executors.newScheduledThreadPool(5);
		// An initial delay of 0 triggers a refresh at once, then one every 30 seconds. refresh
		// only starts a thread, so the scheduled task returns at once and a slow socket read never
		// delays the next tick.
		this.scheduler.scheduleAtFixedRate(new Runnable() { public final void run() { refresh(); } }, 0, 30, TimeUnit.SECONDS);
	}
	
	public final void stop() {
		// Null until run has been called, so stop before run does nothing.
		if (this.scheduler != null) {
			this.scheduler.shutdownNow();
			log.debug("stopped.");
		}
	}
	
	/**
	 * Triggers the same refresh outside the schedule; it returns before the refresh thread has
	 * finished.
	 */
	public final void refreshNow() {
		this.refresh();
	}
	
	private void refresh() {
		new Thread(new Runnable() {
			public final void run() {
			EWriS server = EWriS.this;
			// When this check is false the whole poll is skipped and no listing is handed over.
			if (WoRTa.NTeDI().NTeDI_3()) {
				Socket socket = null;
				BufferedReader reader = null;
				PrintStream writer = null;
				try {
					socket = new Socket();
					// Connect and read timeouts are both one second, so a slow server ends in a
					// SocketTimeoutException, which is an IOException, and an empty listing.
					socket.connect(new InetSocketAddress(RICKN.NTeDI().MERWI(), RICKN.NTeDI()
							.icani_2()), 1 * 1000);
					socket.setSoTimeout(1 * 1000);
					reader = new BufferedReader(new InputStreamReader(
							socket.getInputStream(), RICKN.NTeDI().ieRow()));
					writer = new PrintStream(socket.getOutputStream(),
							true, RICKN.NTeDI().ieRow());
					writer.println("SM");
					writer.flush();
					String serverCount;
					if ((serverCount = reader.readLine()) != null) {
						FIEsT result = new FIEsT();
						// Counts are parsed as decimal ints; a count of 0 leaves the item with no
						// children.
						int sCount = new Integer(serverCount).intValue();
						for (int s = 0; s < sCount; s++) {
							OnOpe serverItem = new OnOpe();
							String serverName = reader.readLine();
							if (serverName == null) {
								// A reply cut short ends here. EOFException is an IOException, so
								// the catch below passes an empty listing instead of a partial
								// one.
								throw new java.io.EOFException();
							}
							serverItem.rESse(serverName);
							// A server is flagged when its name contains FRN_Sys or any fragment
							// from the downloaded list.
							if (serverName.contains("FRN_Sys")
									|| server.matchesServer(serverName)) {
								serverItem.ad();
							}
							String bandCount = reader.readLine();
							if (bandCount == null) {
								throw new java.io.EOFException();
							}
							int bCount = new Integer(bandCount).intValue();
							for (int b = 0; b < bCount; b++) {
								tLeSt bandItem = new tLeSt();
								String bandLevel = reader.readLine();
								bandItem.rvErs(bandLevel);
								if (serverName.contains("FRN_Sys")) {
									bandItem.ae();
								}
								String clientCount = reader.readLine();
								if (clientCount == null) {
									throw new java.io.EOFException();
								}
								int cCount = new Integer(clientCount).intValue();
								for (int c = 0; c < cCount; c++) {
									iTChi clientItem = new iTChi();
									String clientDetail = reader.readLine();
									if (clientDetail == null) {
										throw new java.io.EOFException();
									}
									clientItem.deBoS(clientDetail);

									// xml format:
									// <MCLR><ON>..</ON>..</MCLR>
									
									clientDetail = FRNUtils.escape4Xml(clientDetail, "ON");
									clientDetail = FRNUtils.escape4Xml(clientDetail, "BC");
									clientDetail = FRNUtils.escape4Xml(clientDetail, "DS");
									clientDetail = FRNUtils.escape4Xml(clientDetail, "CT");									
									// The detail line is a sequence of child elements with no
									// root. After its ON, BC, DS and CT values pass through
									// FRNUtils.escape4Xml, it is wrapped in MCLR, which the alias
									// maps to Euted.
									String xml = "<MCLR>" + clientDetail + "</MCLR>";
									log.trace("xml=["+xml+"]");
									
									Euted clientDetailItem = (Euted) server
											.xstream.fromXML(xml);
									// Clients whose description starts with [jCL or [gCL get ad()
									// called.
									if (clientDetailItem.getDescription().startsWith("[jCL")
											|| clientDetailItem.getDescription().startsWith("[gCL" )) {
										clientItem.ad();
									}
									clientItem.NTeDI(clientDetailItem);								
									bandItem.WoRTa().add(clientItem);
								}
								serverItem.inGic().add(bandItem);
							}
							result.getItems().add(serverItem);
						}
						log.trace(result);
						// The listing is handed over only after every line has been read.
						WoRTa.NTeDI().NTeDI(result);
					}
				} catch (java.net.UnknownHostException ex) {
					log.error(ex);
					WoRTa.NTeDI().NTeDI(new FIEsT());
				} catch (java.io.IOException ioex) {
					log.error(ioex);
					WoRTa.NTeDI().NTeDI(new FIEsT());
				} finally {
					if (writer != null) {
						writer.close();
					}
					if (reader != null) {
						try {
							reader.close();
						} catch (IOException ex9) {
							// ignore
						}
					}
					if (socket != null) {
						try {
							socket.close();
						} catch (IOException ex9) {
							// ignore
						}
					}
				}
			} else {
				log.trace("skip refresh of frame.treeMonitor");
			}
		}
	}).start();
	}
	
	/**
	 * True when serverName contains any entry as a substring, checked in list order and stopping
	 * at the first hit; false when the list is null. For example the entry abc matches the name
	 * xabcx.
	 */
	private boolean matchesServer(String serverName) {
		boolean match = false;
		if (this.serverList != null) {
			Iterator<String> iter = this.serverList.iterator();
			while (iter.hasNext()) {
				String server = iter.next();
				if (serverName.contains(server)) {
					match = true;
					break;
				}
			}
		}
		return match;
	}
}
