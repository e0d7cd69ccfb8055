package de.lanrito.frn.client;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One connection of the console to the local proxy LocalProxy: reads the console's SOCKS4 (or 4a)
 * connect request, connects to the voice server it names (the local server of the settings by its
 * internal address) and grants the request; then the
 * console's traffic goes to the server through MitmFromClientToServer and the server's traffic to
 * the console through MitmFromServerToClient. When either side closes, both are closed.
 */
public class ProxySession implements Runnable {

	private static Log log = LogFactory.getLog(ProxySession.class);

	private static final int CONNECT_TIMEOUT = 10000;
	private static final int PIPE_SIZE = 65536;

	private Socket client;
	private Socket server = null;
	private WoRTa clientListener;
	private hyPhe serverListener;
	private MitmFromClientToServer toServer = null;
	private MitmFromServerToClient toClient = null;
	private volatile boolean closed = false;

	public ProxySession(Socket client, WoRTa clientListener, hyPhe serverListener) {
		this.client = client;
		this.clientListener = clientListener;
		this.serverListener = serverListener;
	}

	/**
	 * @return the relay of the console's traffic to the server
	 */
	public final MitmFromClientToServer NTeDI() {
		return toServer;
	}

	/**
	 * @return the relay of the server's traffic to the console
	 */
	public final MitmFromServerToClient NTeDI_2() {
		return toClient;
	}

	@Override
	public void run() {
		String host;
		int port;
		try {
			DataInputStream in = new DataInputStream(client.getInputStream());
			int version = in.readUnsignedByte();
			int command = in.readUnsignedByte();
			port = in.readUnsignedShort();
			byte[] address = new byte[4];
			in.readFully(address);
			readString(in); // user id
			if (version != 4 || command != 1) {
				throw new IOException("no SOCKS4 connect request (" + version + "/" + command + ")");
			}
			// SOCKS4a: the address 0.0.0.x (x not 0) means the host name follows the user id.
			if (address[0] == 0 && address[1] == 0 && address[2] == 0 && address[3] != 0) {
				host = readString(in);
			} else {
				host = InetAddress.getByAddress(address).getHostAddress();
			}
		} catch (IOException ex) {
			log.error("console connection: " + ex.getMessage());
			clientListener.RtHER(ex.getMessage());
			close();
			return;
		}
		// the local server (Settings): its external address is reached by its internal one
		IniFile settings = IniFile.NTeDI();
		if (host.equalsIgnoreCase(settings.OXYsT()) && port == settings.eRsHe_2()) {
			log.info(host + ":" + port + " is the local server: connecting to its internal address " + settings.nessu() + ":"
					+ settings.TRayS_2());
			host = settings.nessu();
			port = settings.TRayS_2();
		}
		log.info("connecting to " + host + ":" + port + " ...");
		try {
			server = new Socket();
			server.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
		} catch (IOException ex) {
			log.error("connecting to " + host + ":" + port + ": " + ex);
			reply(91);
			serverListener.ecTAx(ex instanceof UnknownHostException ? "Unknown Host" : ex.getMessage());
			close();
			return;
		}
		try {
			PipedInputStream fromClient = new PipedInputStream(PIPE_SIZE);
			PipedOutputStream clientSide = new PipedOutputStream(fromClient);
			PipedOutputStream mitmToServer = new PipedOutputStream();
			PipedInputStream serverSide = new PipedInputStream(mitmToServer, PIPE_SIZE);
			PipedInputStream fromServer = new PipedInputStream(PIPE_SIZE);
			PipedOutputStream serverInput = new PipedOutputStream(fromServer);
			PipedOutputStream mitmToClient = new PipedOutputStream();
			PipedInputStream clientOutput = new PipedInputStream(mitmToClient, PIPE_SIZE);
			toServer = new MitmFromClientToServer(host, port, fromClient, mitmToServer);
			toClient = new MitmFromServerToClient(host, port, fromServer, mitmToClient);
			reply(90);
			pump(client.getInputStream(), clientSide);
			new Thread(toServer, "MitmFromClientToServer").start();
			pump(serverSide, server.getOutputStream());
			pump(server.getInputStream(), serverInput);
			new Thread(toClient, "MitmFromServerToClient").start();
			pump(clientOutput, client.getOutputStream());
		} catch (IOException ex) {
			log.error(ex);
			close();
		}
	}

	/**
	 * Ends the relays and closes both connections.
	 */
	public final synchronized void close() {
		if (closed) {
			return;
		}
		closed = true;
		log.info("closing the proxy session.");
		if (toServer != null) {
			toServer.stop();
		}
		if (toClient != null) {
			toClient.stop();
		}
		try {
			client.close();
		} catch (IOException ex) {
		}
		if (server != null) {
			try {
				server.close();
			} catch (IOException ex) {
			}
		}
	}

	/**
	 * Answers the connect request: 90 granted, 91 rejected.
	 */
	private void reply(int code) {
		try {
			client.getOutputStream().write(new byte[] { 0, (byte) code, 0, 0, 0, 0, 0, 0 });
			client.getOutputStream().flush();
		} catch (IOException ex) {
			log.error(ex);
		}
	}

	/**
	 * Copies in to out in its own thread until in ends, then closes the session.
	 */
	private void pump(final InputStream in, final OutputStream out) {
		new Thread(new Runnable() {
			@Override
			public final void run() {
				byte[] buffer = new byte[4096];
				int count;
				try {
					while ((count = in.read(buffer)) != -1) {
						out.write(buffer, 0, count);
						out.flush();
					}
				} catch (IOException ex) {
					if (!closed) {
						log.debug(ex);
					}
				}
				close();
			}
		}, "ProxySession pump").start();
	}

	private static String readString(DataInputStream in) throws IOException {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		int b;
		while ((b = in.readUnsignedByte()) != 0) {
			text.write(b);
		}
		return text.toString("ISO-8859-1");
	}
}
