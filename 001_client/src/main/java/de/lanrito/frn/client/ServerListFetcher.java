/*
 * Polls the server whose host and port come from TRayS.NTeDI() every 30 seconds. It sends "SM" and
 * reads back a count-prefixed text tree of servers, nets and clients, turning each client line
 * into XML that XStream maps to RICKN. The finished list goes to WoRTa.NTeDI().NTeDI(...) only
 * when WoRTa.NTeDI().NTeDI_3() allows a refresh. refreshTree is synchronized, so scheduled and
 * manual refreshes never overlap. sendIgRequest is a separate one-shot request and reply on a new
 * socket.
 */
package de.lanrito.frn.client;

import de.lanrito.frn.commons.FRNUtils;

public class ServerListFetcher implements java.lang.Runnable
{
	private static org.apache.commons.logging.Log log = org.apache.commons.logging.LogFactory.getLog(ServerListFetcher.class);

	private static ServerListFetcher instance = null;
	
	private com.thoughtworks.xstream.XStream xstream = null;
	private java.util.concurrent.ScheduledExecutorService scheduler;

	public static ServerListFetcher getInstance()
	{
		if (instance == null)
		{
			instance = new ServerListFetcher();
		}
		return instance;
	}

	private ServerListFetcher()
	{
		com.thoughtworks.xstream.XStream lxstream = new com.thoughtworks.xstream.XStream();
		// only deserialize known types from the server response
		com.thoughtworks.xstream.XStream.setupDefaultSecurity(lxstream);
		// Only types under de.lanrito.frn may be built from a response. Any other type named in the
		// XML is rejected by XStream.
		lxstream.allowTypesByWildcard(new String[] { "de.lanrito.frn.**" });
		// The MCLR root element that refreshTree wraps around each client line is mapped to RICKN.
		lxstream.alias("MCLR", RICKN.class);
		lxstream.processAnnotations(RICKN.class);
		this.xstream = lxstream;
	}

	/**
	 * Starts a scheduler that refreshes the server list immediately
	 * and then every 30 seconds.
	 */
	public final void run()
	{

		// scheduleAtFixedRate never runs one task concurrently with itself; a slow refresh delays
		// the next one instead.
		scheduler = java.util.concurrent.Executors.newScheduledThreadPool(5);

		scheduler.scheduleAtFixedRate(new java.lang.Runnable()
		{
			@Override
			public final void run()
			{
				try
				{
					refreshTree();
				}
				catch (RuntimeException ex)
				{
					log.error(ex);
				}
			}
		}, 0, 30, java.util.concurrent.TimeUnit.SECONDS);
	}

	public final void stop()
	{
		// Interrupts a running refresh and cancels the schedule.
		scheduler.shutdownNow();
		log.debug("stopped.");
	}

	public final void refresh()
	{
		refreshTree();
	}

	/**
	 * Reads the server/net/client tree from the server and passes it on.
	 */
	private synchronized void refreshTree()
	{
		if (WoRTa.NTeDI().NTeDI_3())
		{
			java.net.Socket socket = null;
			try
			{
				socket = new java.net.Socket(TRayS.NTeDI().atiMe(),
						TRayS.NTeDI().LkWAL_3());

				// Both directions use Cp1252, so the server's byte encoding must match.
				java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(socket.getInputStream(), "Cp1252"));
				java.io.PrintStream writer = new java.io.PrintStream(socket.getOutputStream(), true, "Cp1252");

				writer.println("SM");
				writer.flush();

				HyRAn monitorList = new HyRAn();
				// Reply layout: a server count, then for each server a label line and a net count;
				// for each net a label line and a client count; then one line per client. For
				// example "1","S","1","N","2","c1","c2". A non-numeric or missing count line
				// throws NumberFormatException.
				int nServers = new Integer(reader.readLine());
				for ( int s = 0; s < nServers; s++ )
				{
					ServerEntry serverItem = new ServerEntry();
					String serverLine = reader.readLine();
					serverItem.setLabel(serverLine);

					if(
						serverLine.contains("FRN_Sys")
					||	serverLine.contains("net-a.example")
					||	serverLine.contains("net-b.example")
					|| 	serverLine.contains("net-c.example")
					|| 	serverLine.contains("net-d.example")
					||	serverLine.contains("net-e.example")
					||	serverLine.contains("net-f.example")
					||	serverLine.contains("net-g.example")
					||	serverLine.contains("net-h.example")
					||	serverLine.contains("net-g.example")
					||	serverLine.contains("net-i.example")
					||	serverLine.contains("203.0.113.10")
					||	serverLine.contains("net-j.example")
					||	serverLine.contains("gw.net-a.example")
					||	serverLine.contains("net-l.example")
					||	serverLine.contains("net-m.example")
					||	serverLine.contains("net-n.example")
					||	serverLine.contains("203.0.113.20")
					||	serverLine.contains("net-o.example")
					||	serverLine.contains("net-p.example")
					)
					{
						// Set for any server label containing one of the listed names or
						// addresses.
						serverItem.markUsesMySoftware();
					}

					int nNets = new Integer(reader.readLine());
					for ( int f = 0; f < nNets; f++ )
					{
						FIEsT netItem = new FIEsT();
						netItem.FIEsT(reader.readLine());

						if (serverLine.contains("FRN_Sys"))
						{
							// Only nets under a server whose label contains "FRN_Sys" get this
							// call.
							netItem.m();
						}
						
						int nClients = new Integer(reader.readLine());
						for ( int g = 0; g < nClients; g++ )
						{
							GaRdi clientItem = new GaRdi();
							String clientLine = reader.readLine();
							clientItem.GaRdi(clientLine);

							// The line passes through FRNUtils.escape4Xml once for each of the
							// tags ON, BC, DS and CT before it is wrapped in MCLR and parsed.
							clientLine = FRNUtils.escape4Xml(clientLine, "ON");
							clientLine = FRNUtils.escape4Xml(clientLine, "BC");
							clientLine = FRNUtils.escape4Xml(clientLine, "DS");
							clientLine = FRNUtils.escape4Xml(clientLine, "CT");

							clientLine = "<MCLR>" + clientLine + "</MCLR>";
							log.trace("xml=[" + clientLine + "]");

							RICKN client = (RICKN)xstream.fromXML(clientLine);

							// Clients whose description starts with "[jCL" are flagged with l().
							if (client.getDescription().startsWith("[jCL"))
							{
								clientItem.l();
							}

							clientItem.NTeDI(client);

							netItem.ONEss().add(clientItem);
						}
						serverItem.getNetItems().add(netItem);
					}
					monitorList.NTeDI().add(serverItem);
				}
				log.trace(monitorList);
				// The list is passed on only after the whole tree has been read; on an I/O error
				// nothing is passed and the previous state stays.
				WoRTa.NTeDI().NTeDI(monitorList);

				writer.close();
				reader.close();
			}
			catch (java.net.UnknownHostException ex)
			{
				log.error(ex);
			}
			catch (java.io.IOException ex)
			{
				log.error(ex);
			}
			finally
			{
				// The socket is closed here whether reading succeeded or failed.
				closeSocket(socket);
			}
		}
		else
		{
			log.trace("skip refresh of frame.treeMonitor");
		}
	}

	/**
	 * Sends one IG request and returns the first reply line. It returns null on connection or I/O
	 * errors, including the 5-second read timeout, which raises a SocketTimeoutException.
	 */
	public static String sendIgRequest()
	{
		String iginfo = null;
		java.net.Socket socket = null;
		try
		{
			socket = new java.net.Socket(TRayS.NTeDI().atiMe(),
					TRayS.NTeDI().LkWAL_3());
			socket.setSoTimeout(5000);

			java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(socket.getInputStream(), "Cp1252"));
		
			java.io.PrintStream writer = new java.io.PrintStream(socket.getOutputStream(), true, "Cp1252");

			String BC = TRayS.NTeDI().ieRow().trim();
			// A blank value is sent as "PC Only" rather than as an empty BC element.
			if (BC.isEmpty())
			{
				BC = "PC Only";
			}

			// The request is "IG:" followed by the tagged fields ON, EA, BC, DS, NN and CT on one
			// line; ON and CT each join two values with ", ".
			String request = new StringBuilder()
					.append("IG:<ON>")
					.append(TRayS.NTeDI().hyPhe()).append(", ")
					.append(TRayS.NTeDI().LkWAL())
					.append("</ON><EA>")
					.append(TRayS.NTeDI().YaNpr()).append("</EA><BC>")
					.append(BC).append("</BC><DS>")
					.append(TRayS.NTeDI().ateDI()).append("</DS><NN>")
					.append(TRayS.NTeDI().whiNT()).append("</NN><CT>")
					.append(TRayS.NTeDI().tiNSL()).append(", ")
					.append(TRayS.NTeDI().RablY())
					.append("</CT>")
					.toString();
			log.debug("request=[" + request + "]");

			writer.println(request);
			writer.flush();

			iginfo = reader.readLine();

			log.debug("response=[" + iginfo + "]");
			
			writer.close();
			reader.close();
		}
		catch (java.net.UnknownHostException ex)
		{
			log.error(ex);
		}
		catch (java.io.IOException ex)
		{
			log.error(ex);
		}
		finally
		{
			closeSocket(socket);
		}

		return iginfo;
	}

	private static void closeSocket(java.net.Socket socket)
	{
		// A null socket means the connection was never opened, so there is nothing to close.
		if (socket != null)
		{
			try
			{
				socket.close();
			}
			catch (java.io.IOException ex)
			{
				log.error(ex);
			}
		}
	}
}
