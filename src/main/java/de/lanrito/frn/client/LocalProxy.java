package de.lanrito.frn.client;

import de.lanrito.frn.client.gui.ClientFrameController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The local proxy. The console connects to it as a SOCKS4 client on this machine (the port that
 * the console's config gets as ProxyPort) and names the voice server; each such connection is a
 * ProxySession, which connects on to the server and hands the traffic through the relays.
 */
public class LocalProxy implements Runnable {

	private static Log log = LogFactory.getLog(LocalProxy.class);

	private static LocalProxy instance = null;

	private ServerSocket serverSocket;

	/**
	 * The console's current connection; null until it first connects.
	 */
	private ProxySession session = null;

	public static synchronized LocalProxy NTeDI() {
		if (instance == null) {
			instance = new LocalProxy();
		}
		return instance;
	}

	/**
	 * Listens at once on a free port of the loopback address, so the port is known before the
	 * console's config is written.
	 */
	private LocalProxy() {
		try {
			serverSocket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	/**
	 * @return the port the console connects to
	 */
	public final int ONEss() {
		return serverSocket.getLocalPort();
	}

	/**
	 * @return the console's current connection, null before the first one
	 */
	public final synchronized ProxySession NTeDI_2() {
		return session;
	}

	@Override
	public void run() {
		log.info("local proxy listening on port " + ONEss());
		while (!serverSocket.isClosed()) {
			try {
				Socket client = serverSocket.accept();
				ProxySession next = new ProxySession(client, ClientFrameController.NTeDI(), ClientFrameController.NTeDI());
				synchronized (this) {
					ap();
					session = next;
				}
				new Thread(next, "ProxySession").start();
			} catch (IOException ex) {
				if (!serverSocket.isClosed()) {
					log.error(ex);
				}
			}
		}
		log.info("local proxy stopped.");
	}

	/**
	 * Stops the proxy and the console's connection.
	 */
	public final void ao() {
		ap();
		try {
			serverSocket.close();
		} catch (IOException ex) {
			log.error(ex);
		}
	}

	/**
	 * Ends the console's current connection.
	 */
	public final synchronized void ap() {
		if (session != null) {
			session.close();
		}
	}
}
