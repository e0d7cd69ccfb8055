/*
 * Connects over TCP to the given host and port, then reads newline-terminated text lines and
 * forwards the integer after a one-letter prefix to WoRTa.NTeDI(): "R" lines go to RtHER, "B" and
 * "C" lines go to hyPhe. connect() must succeed before run() is started on a thread, since run()
 * reads from the socket that connect() creates. The read loop ends on end of stream, an
 * IOException, or stop(). On exit, closeResources() closes the streams and socket and sets both
 * values back to 0.
 */
package de.lanrito.frn.client;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * TCP client reading audio levels from FRN client console
 */
public class AudioLevelSocketReader implements Runnable {

	private static Log log = LogFactory.getLog(AudioLevelSocketReader.class);

	private Socket socket;
	private InputStream inputStream;
	private DataInputStream dataInputStream;
	private String host;
	private int port;
	private boolean connected = false;
	private boolean running;

	/**
	 * Creates an AudioLevelSocketReader instance.
	 * @param {@link java.lang.String} host The host
	 * @param int port The port to connect to
	 */
	public AudioLevelSocketReader(final String host, final int port) {
		this.host = host;
		this.port = port;
	}

	/**
	 * Connects to the host.
	 * @return boolean true on success, false on failure
	 */
	public final boolean connect() {
		
		// Reset first so that a failed attempt returns false even after an earlier successful
		// connect.
		connected = false;
		
		try {
			
			log.info("AudioLevelSocketReader connecting to " + host + ":" + port + " ...");

			socket = new Socket();
			socket.connect(new InetSocketAddress(host, port), 1000);
			// After this, a read that waits 2000 ms without data throws SocketTimeoutException,
			// which is an IOException, so the reader loop in run() ends.
			socket.setSoTimeout(2000);
			socket.setTcpNoDelay(true);
			socket.setKeepAlive(true);
			// Linger on with a zero timeout makes close() drop unsent data and reset the
			// connection instead of waiting.
			socket.setSoLinger(true, 0);
			socket.setReuseAddress(false);
			if (socket.isConnected()) {
				log.info("AudioLevelSocketReader connection to " + host + ":" + port + " established.");
				connected = true;
			}
		} catch (UnknownHostException e) {
			log.error("AudioLevelSocketReader connecting to " + host + ":" + port + " failed! " + e.toString());
		} catch (IOException e) {
			log.error("AudioLevelSocketReader connecting to " + host + ":" + port + " failed! " + e.toString());
		}
		
		return connected;
	}

	/**
	 * Run this thread.
	 */
	public void run() {

		try {
			// If connect() failed, the socket is unconnected and this throws an IOException, which
			// the outer catch logs.
			inputStream = socket.getInputStream();
			dataInputStream = new DataInputStream(inputStream);
	
			log.info("AudioLevelSocketReader Thread for " + host + ":" + port + " started.");
	
			running = true;
			String line;
	
			try {
				while (running) {
	
					line = readLine();
	
					if (line != null) {
	
						if (line.startsWith("R")) {
							log.trace("AudioLevelSocketReader: " + line);
							// Parses the digits after the prefix, e.g. "R42" passes 42 to RtHER.
							int value = new Integer(line.substring(1)).intValue();
							WoRTa.NTeDI().RtHER(value);
						}
	
						// "B" and "C" lines are treated alike and both feed hyPhe.
						if (line.startsWith("B") || line.startsWith("C")) {
							 log.trace("AudioLevelSocketReader: " + line);
							int value = new Integer(line.substring(1)).intValue();
							WoRTa.NTeDI().hyPhe(value);
						}
	
					} else {
						// EOS
						log.debug("AudioLevelSocketReader EOS");
						// readLine() also returns null for an empty line, so a blank line ends the
						// loop just like end of stream.
						running = false;
					}
				}
			} catch (final IOException e) {
				log.error("AudioLevelSocketReader IOException in reader loop ! - " + e.getMessage());
				running = false;
			}
	
			closeResources();
	
		} catch (IOException e) {
			log.error("AudioLevelSocketReader IOException ! - " + e.getMessage());
		}

		running = false;
		closeResources();

		log.info("AudioLevelSocketReader Thread for " + host + ":" + port + " finished.");
	}

	/**
	 * Reads a line from the socket stream.
	 * @return {@link java.lang.String} The line
	 * @throws IOException
	 */
	private String readLine() throws IOException {
		int byteRead;
		StringBuffer sbuf = null;
		// Reads one byte at a time and casts each byte straight to char, so only single-byte
		// characters arrive unchanged; carriage returns are dropped.
		while (((byteRead = dataInputStream.read()) != -1) && (byteRead != '\n')) {
			if (byteRead != '\r') {
				if (sbuf == null) {
					sbuf = new StringBuffer();
				}
				sbuf.append((char) byteRead);
			}
		}
		// Null when no character was collected: at end of stream, or when the line was empty.
		if (sbuf != null) {
			return sbuf.toString();
		} else {
			return null;
		}
	}

	/**
	 * Closes this thread's socket connection.
	 */
	private void closeResources() {
		try {
			if (dataInputStream != null) {
				dataInputStream.close();
			}
		} catch (IOException ignored) {
			// ignored
		}
		try {
			if (inputStream != null) {
				inputStream.close();
			}
		} catch (IOException ignored) {
			// ignored
		}
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException ignored) {
			// ignored
		}

		// Marks the reader disconnected and drives both values to 0, so nothing keeps showing the
		// last reading.
		connected = false;
		
		// reset meters
		WoRTa.NTeDI().RtHER(0);
		WoRTa.NTeDI().hyPhe(0);
	}

	/**
	 * Stops this thread.
	 */
	public final void stop() {
		log.info("stopping AudioLevelSocketReader ...");
		// Closing the socket from this thread makes a blocked read in run() throw, so the loop
		// exits without waiting for the read timeout.
		running = false;
		closeResources();
	}

}
